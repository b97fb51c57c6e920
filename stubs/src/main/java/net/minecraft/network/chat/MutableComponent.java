// Stand-in for Minecraft 1.20.1 (net.minecraft.network.chat.MutableComponent): plain replacement, not the maker's code.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** Literal text or a translation key with arguments, plus appended siblings and chat formats. */
public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    MutableComponent copy() {
        MutableComponent c = new MutableComponent(text, key, args);
        c.siblings.addAll(siblings);
        c.formats.addAll(formats);
        return c;
    }

    @Override
    public String m_6111_() {
        StringBuilder sb = new StringBuilder(key == null ? text : translate());
        for (Component s : siblings) sb.append(s.m_6111_());
        return sb.toString();
    }

    /** %s, %d and %n$s take the arguments in turn or by index; %% is a percent sign; a bad format shows unformatted. */
    private String translate() {
        String format = Language.m_128107_().m_6834_(key);
        StringBuilder out = new StringBuilder();
        // A lone % at the end is not matched and stays as text; Minecraft treats it as a bad
        // format.
        Matcher m = FORMAT.matcher(format);
        int next = 0, last = 0;
        while (m.find()) {
            out.append(format, last, m.start());
            last = m.end();
            if (m.group(2).equals("%")) {
                out.append('%');
                continue;
            }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            // %d is accepted here; Minecraft's translated text accepts only %s and %%, and shows
            // the whole format unformatted for any other.
            if (!(m.group(2).equals("s") || m.group(2).equals("d")) || index < 0 || index >= args.length) return format;
            Object arg = args[index];
            out.append(arg instanceof Component c ? c.m_6111_() : String.valueOf(arg));
        }
        return out.append(format.substring(last)).toString();
    }

    @Override public String toString() { return m_6111_(); }
}
