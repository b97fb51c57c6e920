package cn.lanvovik.magic_food_mod_1785506019.event;

import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonKingEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonTyrantEntity;
import cn.lanvovik.magic_food_mod_1785506019.item.ModItems;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Uses the Forge bus because entity interaction is a game event, not a mod loading event.
 * Registered on the Forge bus because player interaction events fire on the game event bus. On the
 * mod bus this handler would never run.
 */
@Mod.EventBusSubscriber(modid = "bigeater_magic", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GluttonTyrantTransformEvents {

    /**
     * Right-clicking a GluttonKingEntity with a glutton rune replaces it with a
     * GluttonTyrantEntity at the same position and facing. The tyrant keeps the king's current
     * target.
     */
    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract interact) {
        if (!(interact.getTarget() instanceof GluttonKingEntity king)) return;
        Player player = interact.getEntity();
        // Returns on the client, so the cast to ServerLevel below only runs on the server.
        if (player.m_9236_().m_5776_()) return;
        // The event fires once per hand. Accepting only the main hand gives one conversion per
        // click and ignores runes held in the off hand.
        // Forge fires EntityInteract once for each hand. Handling only the main hand keeps one
        // click from transforming twice or using up two runes.
        if (interact.getHand() != InteractionHand.MAIN_HAND) return;

        ItemStack held = interact.getItemStack();
        if (held.m_41619_() || !held.m_150930_(ModItems.GLUTTON_RUNE.get())) return;

        // Creative players keep the rune. The rune is used up before the spawn, so a null result
        // below still costs one rune.
        // The rune is spent here, before the tyrant is created, so a null result below still costs
        // the item.
        if (!player.m_150110_().f_35937_) held.m_41774_(1);

        // Replace the king with a tyrant at the same position, keeping its target
        ServerLevel level = (ServerLevel) king.m_9236_();
        GluttonTyrantEntity tyrant = ModEntities.GLUTTON_TYRANT.get().m_20615_(level);
        if (tyrant == null) return;

        // Position and rotation are set before the entity is added, so it first appears where the
        // king stood.
        tyrant.m_7678_(king.m_20185_(), king.m_20186_(), king.m_20189_(), king.m_146908_(), king.m_146909_());
        if (king.m_5448_() != null) {
            tyrant.m_6710_(king.m_5448_());
        }
        // Position and target are set before the tyrant joins the level, and the king is removed
        // only after that.
        level.m_7967_(tyrant);
        king.m_146870_();

        level.m_6263_(null, tyrant.m_20185_(), tyrant.m_20186_(), tyrant.m_20189_(),
                SoundEvents.f_11894_, SoundSource.HOSTILE, 1.5f, 0.7f);
        level.m_6263_(null, tyrant.m_20185_(), tyrant.m_20186_(), tyrant.m_20189_(),
                SoundEvents.f_12287_, SoundSource.HOSTILE, 1.0f, 0.6f);

        // Spawns 60 particles in a box twice the tyrant's width and its full height. Each drifts
        // up at 0.3, with up to ±0.2 sideways.
        // Sixty passes with a count of 0 each, so the three offsets times speed 1 are the
        // particle's motion. (r - 0.5) * 2 centres the horizontal spread on the tyrant; for
        // example, r = 0.75 with a size of 1.2 gives an offset of 0.6.
        for (int i = 0; i < 60; i++) {
            double px = tyrant.m_20185_() + (tyrant.m_217043_().m_188500_() - 0.5) * tyrant.m_20205_() * 2;
            double py = tyrant.m_20186_() + tyrant.m_217043_().m_188500_() * tyrant.m_20206_();
            double pz = tyrant.m_20189_() + (tyrant.m_217043_().m_188500_() - 0.5) * tyrant.m_20205_() * 2;
            level.m_8767_(ParticleTypes.f_123760_, px, py, pz, 0,
                    (tyrant.m_217043_().m_188500_() - 0.5) * 0.4, 0.3,
                    (tyrant.m_217043_().m_188500_() - 0.5) * 0.4, 1.0);
        }
    }
}
