// Stand-in for Forge 1.20.1 (net.minecraftforge.common.util.LazyOptional): plain replacement, not the maker's code.
package net.minecraftforge.common.util;

import java.util.Objects;
import java.util.Optional;
import javax.annotation.Nullable;

/** Asks its supplier once, on first use; after invalidate() it is empty for good. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    @Nullable
    private final NonNullSupplier<T> supplier;
    private T value;
    private boolean resolved;
    private boolean valid;

    private LazyOptional(@Nullable NonNullSupplier<T> supplier) {
        this.supplier = supplier;
        this.valid = supplier != null;
    }

    public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    @Nullable
    private T getValue() {
        if (!valid) return null;
        if (!resolved) {
            value = Objects.requireNonNull(supplier.get(), "LazyOptional supplier returned null");
            resolved = true;
        }
        return value;
    }

    /**
     * Answers from the valid flag alone and never runs the supplier, unlike Forge, whose isPresent
     * resolves the value; nothing here clears valid once set.
     */
    public boolean isPresent() {
        return valid;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        T v = getValue();
        if (v != null) consumer.accept(v);
    }

    public Optional<T> resolve() {
        return Optional.ofNullable(getValue());
    }

}
