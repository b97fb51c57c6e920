// Stand-in for Forge 1.20.1 (net.minecraftforge.fml.ModLoader): plain replacement, not the maker's code.
package net.minecraftforge.fml;

import java.io.*;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.*;

/** Loads the mods found on the classpath the way FML does, in one pass: scan every root holding
 *  META-INF/mods.toml, construct each @Mod class with its own mod bus (dependencies first), register its
 *  @Mod.EventBusSubscriber classes, then post the registry and setup events on every mod bus. */
public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final Pattern DEP_SECTION = Pattern.compile("^\\s*\\[\\[\\s*dependencies\\.([^\\]\\s]+)\\s*]]");
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static boolean loaded;

    private ModLoader() {}

    /**
     * Everything here runs once, in order, on the calling thread. Forge's loader constructs mods
     * in parallel and also posts setup events such as FMLCommonSetupEvent and FMLClientSetupEvent.
     * It gathers failures into one loading error rather than throwing at the first.
     */
    public static synchronized void load(Dist dist) {
        if (loaded) return;
        loaded = true;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = ModLoader.class.getClassLoader();
        Map<String, Class<?>> modClasses = new LinkedHashMap<>();
        Map<String, Set<String>> deps = new HashMap<>();
        List<Class<?>> subscribers = new ArrayList<>();
        Map<Class<?>, String> defaultModId = new HashMap<>();
        try {
            Set<Path> roots = new LinkedHashSet<>();
            for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
                Path root = rootOf(url);
                if (!roots.add(root)) continue;
                List<String> ids = readModsToml(url, deps);
                ModList.get().ids.addAll(ids);
                for (String name : scan(root)) {
                    Class<?> c = Class.forName(name, false, cl);
                    Mod mod = c.getAnnotation(Mod.class);
                    if (mod != null && modClasses.put(mod.value(), c) != null)
                        throw new IllegalStateException("Two @Mod classes for " + mod.value());
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (sub != null && Arrays.asList(sub.value()).contains(dist)) {
                        subscribers.add(c);
                        if (!ids.isEmpty()) defaultModId.put(c, ids.get(0));
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Mod scan failed", e);
        }
        for (String id : dependencyOrder(modClasses.keySet(), deps)) {
            if (!ModList.get().isLoaded(id)) throw new IllegalStateException("@Mod(\"" + id + "\") is not in any mods.toml");
            IEventBus bus = new EventBus();
            MOD_BUSES.put(id, bus);
            ModLoadingContext.setActive(id, bus);
            try {
                modClasses.get(id).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct mod " + id, e.getCause() != null ? e.getCause() : e);
            } finally {
                ModLoadingContext.setActive(null, null);
            }
            for (Class<?> c : subscribers) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (id.equals(sub.modid().isEmpty() ? defaultModId.get(c) : sub.modid()))
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        for (ForgeRegistry<?> r : registryOrder()) postModBusEvent(new RegisterEvent(r));
        Objects.requireNonNull(EntityType.f_20532_); // vanilla types are in the registry once EntityType is initialised
        postModBusEvent(new EntityAttributeCreationEvent());
        postModBusEvent(new EntityAttributeModificationEvent());
        Objects.requireNonNull(CreativeModeTabs.f_256839_); // vanilla tabs are registered by CreativeModeTabs
        // Tab contents are built eagerly here, while the game builds them when the creative
        // inventory needs them.
        for (CreativeModeTab tab : RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).getValues())
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true)); // posts BuildCreativeModeTabContentsEvent
        if (dist == Dist.CLIENT) {
            postModBusEvent(new EntityRenderersEvent.RegisterLayerDefinitions());
            postModBusEvent(new EntityRenderersEvent.RegisterRenderers());
            postModBusEvent(new RegisterGuiOverlaysEvent());
        }
    }

    /** Loads the mods if needed, posts GatherDataEvent on every mod bus and runs the generator into out. */
    public static synchronized void runData(Path out) throws IOException {
        load(Dist.CLIENT);
        DataGenerator generator = new DataGenerator(out);
        postModBusEvent(new GatherDataEvent(generator, new ExistingFileHelper()));
        generator.m_123917_();
    }

    /** Posts a lifecycle event on every mod's bus (in mod order). */
    public static void postModBusEvent(Event event) {
        MOD_BUSES.forEach((id, bus) -> {
            ModLoadingContext.setActive(id, bus);
            try {
                bus.post(event);
            } finally {
                ModLoadingContext.setActive(null, null);
            }
        });
    }

    /** sound, particle, attribute, effect (effects use attributes), entity type, the other registries (vanilla, then by
     *  name), item, tab. */
    private static List<ForgeRegistry<?>> registryOrder() {
        RegistryManager m = RegistryManager.ACTIVE;
        List<ForgeRegistry<?>> first = List.of(m.getRegistry(Registries.f_256840_), m.getRegistry(Registries.f_256890_),
                m.getRegistry(Registries.f_256728_), m.getRegistry(Registries.f_256929_), m.getRegistry(Registries.f_256939_));
        List<ForgeRegistry<?>> last = List.of(m.getRegistry(Registries.f_256913_), m.getRegistry(Registries.f_279569_));
        List<ForgeRegistry<?>> order = new ArrayList<>(first);
        m.all().stream().filter(r -> !first.contains(r) && !last.contains(r))
                .sorted(Comparator.comparing((ForgeRegistry<?> r) -> !r.getRegistryKey().m_135782_().toString().startsWith("minecraft:"))
                        .thenComparing(r -> r.getRegistryKey().m_135782_().toString()))
                .forEach(order::add);
        order.addAll(last);
        return order;
    }

    private static List<String> dependencyOrder(Set<String> ids, Map<String, Set<String>> deps) {
        List<String> order = new ArrayList<>();
        while (order.size() < ids.size()) {
            boolean progress = false;
            for (String id : ids) {
                if (order.contains(id)) continue;
                // Every [[dependencies.x]] entry counts as load-after, whatever its ordering,
                // mandatory or side field says, and a dependency that is not a @Mod here is
                // skipped; Forge orders only by BEFORE and AFTER and fails on a missing mandatory
                // dependency.
                if (deps.getOrDefault(id, Set.of()).stream().allMatch(d -> !ids.contains(d) || order.contains(d))) {
                    order.add(id);
                    progress = true;
                }
            }
            if (!progress) throw new IllegalStateException("Mod dependency cycle among " + ids);
        }
        return order;
    }

    /** The [[mods]] ids of one mods.toml, in order; records [[dependencies.x]] modIds into deps. */
    private static List<String> readModsToml(URL url, Map<String, Set<String>> deps) throws IOException {
        List<String> ids = new ArrayList<>();
        String section = "";
        try (BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (line.trim().startsWith("[")) section = line.trim();
                Matcher dep = DEP_SECTION.matcher(section), id = MOD_ID.matcher(line);
                if (!id.find()) continue;
                if (section.startsWith("[[mods]]")) ids.add(id.group(1));
                else if (dep.find()) deps.computeIfAbsent(dep.group(1), k -> new HashSet<>()).add(id.group(1));
            }
        }
        return ids;
    }

    private static Path rootOf(URL url) throws IOException {
        try {
            if (url.getProtocol().equals("jar")) return Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
            return Paths.get(url.toURI()).getParent().getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static final byte[][] MARKERS = {
            "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.ISO_8859_1),
            "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;".getBytes(StandardCharsets.ISO_8859_1)};

    /** Names of the classes under root whose bytes mention @Mod or @Mod.EventBusSubscriber (none is initialised). */
    private static List<String> scan(Path root) throws IOException {
        List<String> found = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator)
                    if (marked(Files.readAllBytes(p))) found.add(className(root.relativize(p).toString().replace(File.separatorChar, '/')));
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                for (var e : Collections.list(jar.entries())) {
                    if (!e.getName().endsWith(".class")) continue;
                    try (InputStream in = jar.getInputStream(e)) {
                        if (marked(in.readAllBytes())) found.add(className(e.getName()));
                    }
                }
            }
        }
        return found;
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    private static boolean marked(byte[] b) {
        for (byte[] m : MARKERS)
            outer:
            for (int i = 0; i + m.length <= b.length; i++) {
                for (int j = 0; j < m.length; j++) if (b[i + j] != m[j]) continue outer;
                return true;
            }
        return false;
    }
}
