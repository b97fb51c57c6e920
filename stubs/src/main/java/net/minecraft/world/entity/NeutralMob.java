// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.NeutralMob): plain replacement, not the maker's code.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;

public interface NeutralMob {
    int m_6784_();

    void m_7870_(int ticks);

    @Nullable
    UUID m_6120_();

    void m_6925_(@Nullable UUID target);

    void m_6825_();
}
