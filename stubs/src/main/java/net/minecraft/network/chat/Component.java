// Stand-in for Minecraft 1.20.1 (net.minecraft.network.chat.Component): plain replacement, not the maker's code.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text, translations resolved through Language, siblings appended. */
    String m_6111_();

    default String getString() { return m_6111_(); }

    default MutableComponent m_6881_() { return ((MutableComponent) this).copy(); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }

    static MutableComponent m_237119_() { return m_237113_(""); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }

    static MutableComponent translatable(String key) { return m_237115_(key); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    static MutableComponent translatable(String key, Object... args) { return m_237110_(key, args); }
}
