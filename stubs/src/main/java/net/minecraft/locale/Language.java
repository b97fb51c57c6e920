// Stand-in for Minecraft 1.20.1 (net.minecraft.locale.Language): plain replacement, not the maker's code.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/** en_us only: assets/<ns>/lang/en_us.json of every namespace on the classpath, read once. */
public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    private Language() {
        ClassLoader cl = Optional.ofNullable(Thread.currentThread().getContextClassLoader()).orElse(Language.class.getClassLoader());
        try {
            Set<String> namespaces = new TreeSet<>();
            for (URL root : Collections.list(cl.getResources("assets"))) {
                if (root.getProtocol().equals("file")) {
                    try (Stream<Path> dirs = Files.list(Paths.get(root.toURI()))) {
                        dirs.filter(Files::isDirectory).forEach(d -> namespaces.add(d.getFileName().toString()));
                    }
                } else if (root.openConnection() instanceof JarURLConnection jar) {
                    JarFile file = jar.getJarFile();
                    file.stream().map(e -> e.getName().split("/")).filter(p -> p.length > 2 && p[0].equals("assets"))
                            .forEach(p -> namespaces.add(p[1]));
                }
            }
            // Keys from every namespace are merged, with later namespaces in sorted order winning;
            // Minecraft's default language reads only assets/minecraft/lang/en_us.json, and a
            // client replaces it with the chosen language.
            for (String ns : namespaces) {
                for (URL lang : Collections.list(cl.getResources("assets/" + ns + "/lang/en_us.json"))) {
                    try (Reader r = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
                        Map<String, String> m = new Gson().fromJson(r, new TypeToken<Map<String, String>>() {}.getType());
                        if (m != null) entries.putAll(m);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the lang files", e);
        }
    }

    public static synchronized Language m_128107_() {
        if (instance == null) instance = new Language();
        return instance;
    }

    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }
}
