// Stand-in for Forge 1.20.1 (net.minecraftforge.common.capabilities.AutoRegisterCapability): plain replacement, not the maker's code.
package net.minecraftforge.common.capabilities;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoRegisterCapability {
}
