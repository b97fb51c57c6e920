// Stand-in for Forge 1.20.1 (net.minecraftforge.common.util.NonNullConsumer): plain replacement, not the maker's code.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
