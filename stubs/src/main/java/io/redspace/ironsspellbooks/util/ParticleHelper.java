// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.util.ParticleHelper): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.util;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import org.joml.Vector3f;

public class ParticleHelper {
    public static final ParticleOptions ACID = new DustParticleOptions(new Vector3f(0.55F, 0.85F, 0.15F), 1.0F);
    public static final ParticleOptions ACID_BUBBLE = new DustParticleOptions(new Vector3f(0.75F, 1.0F, 0.35F), 0.6F);
}
