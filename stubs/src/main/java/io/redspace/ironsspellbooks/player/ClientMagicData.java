// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.player.ClientMagicData): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.player;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerCooldowns;
import net.minecraft.client.Minecraft;

/** The local player's magic data; the client player shares its UUID with the server player, so this reads the same data. */
public class ClientMagicData {
    private static MagicData data() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft == null || minecraft.f_91074_ == null ? new MagicData() : MagicData.getPlayerMagicData(minecraft.f_91074_);
    }

    public static boolean isCasting() {
        return data().isCasting();
    }

    public static int getPlayerMana() {
        return (int) data().getMana();
    }

    public static PlayerCooldowns getCooldowns() {
        return data().getPlayerCooldowns();
    }
}
