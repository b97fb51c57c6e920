// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.backwards_compat.AttributeHelper): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.backwards_compat;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

public class AttributeHelper {
    /** A stable UUID named by the id: the same id always gives the same UUID. */
    public static UUID uuidFromId(ResourceLocation id) {
        return UUID.nameUUIDFromBytes(id.toString().getBytes(StandardCharsets.UTF_8));
    }
}
