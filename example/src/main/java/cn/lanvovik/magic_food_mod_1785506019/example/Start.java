/*
 * Runs the mod inside one process from the command line. main loads the mod with
 * ModLoader.load(Dist.CLIENT) before Start is built. The constructor then sets up the server, its
 * level, one player and a Minecraft client. Next, main prints how many registry entries fall under
 * the bigeater_magic namespace, and after that feeds each input line to run. Every command works
 * on the same player and level. Entities are named by the number that summon, join and status
 * print, and look, interact and hurt take that number back.
 */
package cn.lanvovik.magic_food_mod_1785506019.example;

import cn.lanvovik.magic_food_mod_1785506019.capability.ModCapabilities;
import cn.lanvovik.magic_food_mod_1785506019.entity.ChunBuLaoEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonTyrantEntity;
import cn.lanvovik.magic_food_mod_1785506019.item.MagicFoodItem;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.server.ServerLifecycleHooks;

import top.theillusivec4.curios.api.CuriosApi;

import net.p3pp3rf1y.sophisticatedbackpacks.api.CapabilityBackpackWrapper;

/**
 * The host's part, and no more: boots the stand-in host (server and client in one process, as
 * single-player), loads the mod as Forge does, puts one player on flat ground and reads one
 * command a line from standard input. See README.md for the commands.
 */
public class Start {
    /**
     * All three are fixed for the whole run, and the commands in run read or change them.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.m_129783_();
    private final ServerPlayer player;

    private Start() {
        // The current server is set before the player is built and added, so code that reaches the
        // server through ServerLifecycleHooks during that step finds this one.
        ServerLifecycleHooks.setCurrentServer(server);
        player = new ServerPlayer(level, "Player");
        player.m_6034_(0.5, 0, 0.5);
        level.addPlayer(player);
        // The client is not stored here; click, close and status reach it later through
        // Minecraft.m_91087_().
        new Minecraft(new LocalPlayer(player));
    }

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        Start start = new Start();
        // Only the spell, effect, entity type and item counts are limited to the bigeater_magic
        // namespace by count. The renderer and overlay numbers are the full sizes of those
        // collections, so they also include entries from other mods.
        System.out.printf("bigeater_magic loaded: %d spells, %d effects, %d entity types (%d with renderers), %d items, %d overlays;"
                        + " player on flat ground. Commands: see README.md%n",
                count(RegistryManager.ACTIVE.getRegistry(SpellRegistry.SPELL_REGISTRY_KEY).getKeys()), count(ForgeRegistries.MOB_EFFECTS.getKeys()),
                count(ForgeRegistries.ENTITY_TYPES.getKeys()), (long) EntityRenderers.PROVIDERS.size(),
                count(ForgeRegistries.ITEMS.getKeys()), (long) GuiOverlayManager.getOverlays().size());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop ends only when standard input reaches its end and readLine returns null.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Trimming comes first, so an indented line such as "   # note" is also skipped.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // Only RuntimeException is caught, so a bad command line prints "error:" and the loop
            // goes on. That covers a missing argument (ArrayIndexOutOfBoundsException), a
            // non-numeric argument or an unknown id. A checked exception thrown by run, such as an
            // IOException from datagen, ends main.
            try {
                // The line is already trimmed, so splitting on runs of whitespace never yields an
                // empty first token.
                start.run(line.split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private void run(String[] a) throws Exception {
        switch (a[0]) {
            case "give" -> {
                // The count defaults to 1. A fourth token sets the spell level on the stack, so
                // "give bigeater_magic:x 3 2" makes a stack of 3 at spell level 2.
                ItemStack stack = new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                if (a.length > 3) MagicFoodItem.setSpellLevel(stack, Integer.parseInt(a[3]));
                // The new stack goes into the main hand; what was there moves into the inventory.
                ItemStack old = player.m_21120_(InteractionHand.MAIN_HAND);
                player.m_21008_(InteractionHand.MAIN_HAND, stack);
                if (!old.m_41619_()) player.m_150109_().m_36054_(old);
            }
            // The slot name is upper-cased for EquipmentSlot.valueOf, so "head" works. An unknown
            // name makes valueOf throw IllegalArgumentException, which main prints.
            case "equip" -> player.m_8061_(EquipmentSlot.valueOf(a[1].toUpperCase()), new ItemStack(item(a[2])));
            case "curio" -> CuriosApi.equip(player, new ItemStack(item(a[1])));
            case "backpack" -> {
                // The inventory keeps a copy of what it is given, so the carried backpack is looked up.
                if (backpack() == null) player.m_150109_().m_36054_(new ItemStack(item("sophisticatedbackpacks:backpack")));
                // The amount defaults to 1, as in give.
                ItemStack food = new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                // If the found stack has no wrapper capability, ifPresent skips the block and
                // nothing is inserted.
                backpack().getCapability(CapabilityBackpackWrapper.BACKPACK_WRAPPER_CAPABILITY).ifPresent(w -> {
                    ItemStack rest = food;
                    // Each insertItem returns what did not fit, and that remainder is offered to
                    // the next slot. The loop stops once the remainder's m_41619_ is true or the
                    // slots run out, and anything still left is not placed anywhere.
                    for (int i = 0; i < w.getInventoryHandler().getSlots() && !rest.m_41619_(); i++) {
                        rest = w.getInventoryHandler().insertItem(i, rest, false);
                    }
                });
            }
            case "use" -> System.out.println(player.m_21120_(InteractionHand.MAIN_HAND)
                    .m_41682_(level, player, InteractionHand.MAIN_HAND).m_19089_());
            case "cast" -> {
                // An id without a colon gets the bigeater_magic namespace, so "cast foo 3" looks
                // up bigeater_magic:foo at level 3.
                AbstractSpell spell = SpellRegistry.getSpell(new ResourceLocation(a[1].contains(":") ? a[1] : "bigeater_magic:" + a[1]));
                // An unknown id is detected by comparing with SpellRegistry.none() rather than
                // null.
                if (spell == SpellRegistry.none()) throw new IllegalArgumentException("unknown spell " + a[1]);
                System.out.println(spell.attemptInitiateCast(ItemStack.f_41583_, Integer.parseInt(a[2]), level, player,
                        CastSource.SPELLBOOK, true, "mainhand") ? "cast started" : "cast refused");
            }
            case "look" -> {
                Entity e = entity(a[1]);
                // d runs from the player's eye to the target's eye, since each position gets its
                // own getEyeHeight() added to y.
                Vec3 d = e.m_20182_().m_82520_(0, e.getEyeHeight(), 0).m_82546_(player.m_20182_().m_82520_(0, player.getEyeHeight(), 0));
                // The horizontal angle is atan2(-x, z) in degrees. For a target only along +x (x =
                // 1, z = 0), that gives -90.
                player.m_146922_((float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
                // The vertical angle is minus atan2(y, horizontal distance). A target 1 up and 1
                // away horizontally gives -45.
                player.m_146926_((float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_))));
            }
            case "summon" -> {
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1]));
                if (type == null) throw new IllegalArgumentException("unknown entity " + a[1]);
                Entity e = type.m_20615_(level);
                Vec3 look = player.m_20252_(1.0f);
                // The look vector's y is dropped before the offset is built, so the distance is
                // measured along the ground.
                Vec3 at = player.m_20182_().m_82549_(new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_().m_82490_(4));
                // The entity is placed at height 0 whatever the player's height.
                e.m_6034_(at.f_82479_, 0, at.f_82481_);
                // Only Mob instances go through m_6518_ with MobSpawnType.COMMAND; other entities
                // are added without it.
                if (e instanceof Mob mob) mob.m_6518_(level, level.m_6436_(null), MobSpawnType.COMMAND, null, null);
                level.m_7967_(e);
                // The printed number is what look, interact and hurt take as their argument.
                System.out.println("summoned #" + e.m_19879_());
            }
            case "join" -> {
                // Another player joins the same level, as a second player joins a server.
                ServerPlayer other = new ServerPlayer(level, a[1]);
                // Tokens 2 and 3 give the two horizontal coordinates; the height is always 0.
                other.m_6034_(Double.parseDouble(a[2]), 0, Double.parseDouble(a[3]));
                level.addPlayer(other);
                System.out.println("joined #" + other.m_19879_());
            }
            case "interact" -> System.out.println(player.interactOn(entity(a[1]), InteractionHand.MAIN_HAND));
            case "hurt" -> {
                // The word "player" picks the command's own player; anything else is parsed as an
                // entity number.
                Entity e = a[1].equals("player") ? player : entity(a[1]);
                System.out.println(e.m_6469_(level.m_269111_().generic(), Float.parseFloat(a[2])) ? "hurt" : "no damage");
            }
            case "tick" -> {
                // One tick runs by default. A count of zero or below runs none.
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) server.tick();
            }
            // The value is reduced modulo 24000, and anything under 13000 is labelled day. For
            // example, 30000 gives 6000 (day) and 37000 gives 13000 (night).
            case "time" -> System.out.println("day time " + level.m_46468_() % 24000 + (level.m_46468_() % 24000 < 13000 ? " (day)" : " (night)"));
            case "click" -> {
                // As a client does: a frame is drawn with the mouse there, then the click lands.
                Screen screen = Minecraft.m_91087_().f_91080_;
                if (screen == null) throw new IllegalStateException("no screen open");
                GuiGraphics graphics = new GuiGraphics();
                // The frame is drawn with the click position as the mouse position and partial
                // tick 0. The texts it records are printed, so the output shows what the screen
                // drew just before the click.
                screen.m_88315_(graphics, Integer.parseInt(a[1]), Integer.parseInt(a[2]), 0);
                graphics.texts.forEach(System.out::println);
                // Button 0 is passed, which the food screen treats as a left click.
                screen.m_6375_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0);
            }
            case "close" -> Minecraft.m_91087_().m_91152_(null);
            case "hud" -> {
                GuiGraphics graphics = new GuiGraphics();
                // Every registered overlay draws into one shared GuiGraphics at a fixed 427 by
                // 240. At that size, FoodHudOverlay's first line lands at x 304, y 191.
                GuiOverlayManager.getOverlays().forEach(o -> o.overlay().render(new ForgeGui(), graphics, 0, 427, 240));
                graphics.texts.forEach(System.out::println);
            }
            case "datagen" -> {
                ModLoader.runData(Path.of(a[1]));
                // The whole tree under the path is counted, so files that were there before
                // runData are included in the number.
                try (var files = Files.walk(Path.of(a[1]))) {
                    System.out.println("wrote " + files.filter(Files::isRegularFile).count() + " files under " + a[1]);
                }
            }
            case "status" -> status();
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    private static long count(java.util.Set<ResourceLocation> keys) {
        // A key counts only when its m_135827_ value is exactly the string bigeater_magic.
        return keys.stream().filter(k -> k.m_135827_().equals("bigeater_magic")).count();
    }

    /**
     * Returns the first inventory stack carrying the backpack wrapper capability, or null if there
     * is none. The backpack command calls it twice: once to test, and once after inserting, to
     * reach the stack the inventory holds.
     */
    private ItemStack backpack() {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            if (s.getCapability(CapabilityBackpackWrapper.BACKPACK_WRAPPER_CAPABILITY).isPresent()) return s;
        }
        return null;
    }

    /**
     * An unknown id throws IllegalArgumentException, which main prints as an error line.
     */
    private Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private Entity entity(String number) {
        // A non-numeric argument throws NumberFormatException from parseInt, which main also
        // catches.
        Entity e = level.m_6815_(Integer.parseInt(number));
        if (e == null) throw new IllegalArgumentException("no entity #" + number);
        return e;
    }

    /**
     * Prints the player first: position, health, food and mana, then effects, attributes,
     * cooldowns, inventory slots, screen and last message. After that it prints one block for each
     * other entity in the level.
     */
    private void status() {
        MagicData magic = MagicData.getPlayerMagicData(player);
        System.out.printf("player at (%.1f, %.1f, %.1f) health %.1f/%.1f absorption %.1f food %d saturation %.1f mana %.0f%n",
                player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_21223_(), player.m_21233_(), player.m_6103_(), player.m_36324_().m_38702_(),
                player.m_36324_().m_38722_(), magic.getMana());
        effects(player);
        for (Attribute attribute : ForgeRegistries.ATTRIBUTES.getValues()) {
            String ns = ForgeRegistries.ATTRIBUTES.getKey(attribute).m_135827_();
            // Only attributes from the bigeater_magic or irons_spellbooks namespaces are listed,
            // and only when m_22171_ is true for them on this player.
            if ((ns.equals("bigeater_magic") || ns.equals("irons_spellbooks")) && player.m_21204_().m_22171_(attribute)) {
                System.out.printf("  %s = %.3f%n", ForgeRegistries.ATTRIBUTES.getKey(attribute), player.m_21133_(attribute));
            }
        }
        System.out.println("  spell cooldowns " + magic.getPlayerCooldowns().getSpellCooldowns().keySet());
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            // Slots whose stack has m_41619_ true are skipped. "(cooldown)" is added when m_41519_
            // is true for the stack's item.
            if (!s.m_41619_()) System.out.println("  slot " + i + ": " + s.m_41613_() + " x " + s.m_41786_().getString()
                    + (player.m_36335_().m_41519_(s.m_41720_()) ? " (cooldown)" : ""));
        }
        Screen screen = Minecraft.m_91087_().f_91080_;
        System.out.println("  screen " + (screen == null ? "none" : screen.getClass().getSimpleName()) + ", last message " + player.lastActionBarMessage);
        for (Entity e : level.getAllEntities()) {
            // The command's own player is skipped, because it was already printed above.
            if (e == player) continue;
            if (e instanceof ServerPlayer other) {
                System.out.printf("#%d player %s at (%.1f, %.1f, %.1f) health %.1f/%.1f food %d saturation %.1f%n", other.m_19879_(),
                        other.getScoreboardName(), other.m_20185_(), other.m_20186_(), other.m_20189_(), other.m_21223_(),
                        other.m_21233_(), other.m_36324_().m_38702_(), other.m_36324_().m_38722_());
                effects(other);
                continue;
            }
            // No newline is printed yet, so the optional parts below join this line until println
            // ends it.
            System.out.printf("#%d %s at (%.1f, %.1f, %.1f)", e.m_19879_(), ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()),
                    e.m_20185_(), e.m_20186_(), e.m_20189_());
            if (e instanceof LivingEntity le) System.out.printf(" health %.1f/%.1f", le.m_21223_(), le.m_21233_());
            e.getCapability(ModCapabilities.ENTITY_FOOD_DATA).ifPresent(d ->
                    System.out.printf(" food_data %d/%.1f", d.getFoodLevel(), d.getSaturationLevel()));
            if (e instanceof Mob mob && mob.m_5448_() != null) System.out.print(" target #" + mob.m_5448_().m_19879_());
            if (e instanceof Projectile p && p.m_19749_() != null) System.out.print(" owner #" + p.m_19749_().m_19879_());
            // ChunBuLaoEntity's own owner and target are printed in addition to any Mob target
            // printed just above.
            if (e instanceof ChunBuLaoEntity root && root.getOwner() != null) System.out.print(" owner #" + root.getOwner().m_19879_());
            if (e instanceof ChunBuLaoEntity root && root.getTarget() != null) System.out.print(" target #" + root.getTarget().m_19879_());
            // The phase is shown one-based, so getPhase() of 0 prints "phase 1".
            if (e instanceof GluttonTyrantEntity tyrant) System.out.print(" phase " + (tyrant.getPhase() + 1));
            if (e instanceof AbstractSpellCastingMob caster && caster.isCasting()) System.out.print(" casting");
            System.out.println();
            // Effects are printed after the entity's line, indented beneath it.
            if (e instanceof LivingEntity le) effects(le);
        }
    }

    /**
     * Prints one line per instance returned by m_21220_, giving the effect's registry key, its
     * m_19564_ value and its m_19557_ value.
     */
    private static void effects(LivingEntity entity) {
        for (MobEffectInstance effect : entity.m_21220_()) {
            System.out.printf("  effect %s amplifier %d ticks %d%n", ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_()),
                    effect.m_19564_(), effect.m_19557_());
        }
    }
}
