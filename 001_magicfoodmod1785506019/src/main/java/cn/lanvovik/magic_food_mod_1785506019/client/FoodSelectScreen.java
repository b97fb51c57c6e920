package cn.lanvovik.magic_food_mod_1785506019.client;

import cn.lanvovik.magic_food_mod_1785506019.network.NetworkHandler;
import cn.lanvovik.magic_food_mod_1785506019.network.SelectFoodPacket;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.fml.ModList;
import net.p3pp3rf1y.sophisticatedbackpacks.api.CapabilityBackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;

import org.joml.Vector4f;

/**
 * 客户端食物选择界面，负责扇形UI渲染和输入处理。
 */
public class FoodSelectScreen extends Screen {
    private static final Vector4f BACK = new Vector4f(0.04f, 0.03f, 0.01f, 0.6f);
    private static final Vector4f HOVER = new Vector4f(0.8f, 0.7f, 0.55f, 0.7f);
    private static final Vector4f LINE = new Vector4f(1f, 0.85f, 0.7f, 1f);
    private static final double INNER_R = 20;
    private static final double OUTER_R = 80;

    private final int spellLevel;
    private final UUID targetUUID;
    private final List<FoodEntry> foods = new ArrayList<>();
    private int hovered;

    public FoodSelectScreen(int spellLevel, UUID targetUUID) {
        super(Component.m_237115_("ui.magic_food_mod_1785506019.open_wide_select"));
        this.spellLevel = spellLevel;
        this.targetUUID = targetUUID;
        // The list is collected once here and is not refreshed while the screen is open. With no
        // player it stays empty, and only the hint is drawn.
        collectFoods();
    }

    private void collectFoods() {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        if (p == null) return;

        // 主物品栏
        var inv = p.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            var stack = inv.m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_().m_41472_()) {
                // The source tag and slot index are what SelectFoodPacket sends back to name the
                // stack.
                foods.add(new FoodEntry("main", i, stack));
            }
        }

        // 背包（可选）
        if (ModList.get().isLoaded("sophisticatedbackpacks")) {
            try {
                // Backpack slot indices restart at 0 for each backpack's own handler.
                PlayerInventoryProvider.get().runOnBackpacks((Player)(Object)p, (bp, name, id, bs) -> {
                    bp.getCapability(CapabilityBackpackWrapper.BACKPACK_WRAPPER_CAPABILITY).ifPresent(w -> {
                        var iw = (IBackpackWrapper) w;
                        var ih = iw.getInventoryHandler();
                        for (int i = 0; i < ih.getSlots(); i++) {
                            var stack = ih.getStackInSlot(i);
                            if (!stack.m_41619_() && stack.m_41720_().m_41472_()) {
                                foods.add(new FoodEntry("backpack", i, stack));
                            }
                        }
                    });
                    return false;
                });
            } catch (Throwable ignored) {}
        }
    }

    @Override protected void m_7856_() {}

    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        if (btn == 0 && !foods.isEmpty()) {
            select(hovered);
        } else if (btn == 1) {
            m_7379_();
        }
        return true;
    }

    private void select(int idx) {
        if (idx >= 0 && idx < foods.size()) {
            var f = foods.get(idx);
            NetworkHandler.CHANNEL.sendToServer(new SelectFoodPacket(f.source, f.slot, spellLevel, targetUUID));
        }
        // The screen closes even when idx is out of range and no packet is sent.
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics gr, int mx, int my, float pt) {
        gr.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x66000000);

        int cx = f_96543_ / 2;
        int cy = f_96544_ / 2;
        int n = foods.size();
        if (n > 0) {
            Vec2 center = new Vec2(f_96543_ * 0.5f, f_96544_ * 0.5f);
            Vec2 mouse = new Vec2(mx, my);
            double step = Math.toRadians(360.0 / n);

            // hovered keeps its last value while this result is below 400.
            if (!(mouse.m_165914_(center) < 400)) {
                // Adding 1.57 and half a step lines index 0 up with the slice centred straight up,
                // where icon 0 is drawn. E.g. n = 4 gives step = π/2.
                hovered = (int) Mth.m_14008_(((Utils.getAngle(mouse, center) + 1.57f + (float) step * 0.5f) % (float) (Math.PI * 2.0)) / step, 0, n - 1);
            }

            // 扇形扇区
            RenderSystem.enableBlend();
            // Sectors and dividers share one QUADS batch, so drawQuad must emit exactly four
            // vertices per call.
            RenderSystem.defaultBlendFunc();
            Tesselator tess = Tesselator.m_85913_();
            BufferBuilder buf = tess.m_85915_();
            buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            drawSectors(buf, cx, cy, n, hovered);
            drawDividers(buf, cx, cy, n);
            tess.m_85914_();
            RenderSystem.disableBlend();

            // 食物图标
            double iconR = 40 + n * 1.5;
            for (int i = 0; i < n; i++) {
                double a = step * i - (Math.PI / 2.0);
                gr.m_280480_(foods.get(i).stack, cx + (int)(Math.cos(a) * iconR) - 8, cy + (int)(Math.sin(a) * iconR) - 8);
            }

            // 悬停信息
            var hf = foods.get(hovered);
            var f = this.f_96547_;
            Component name = hf.stack.m_41786_();
            gr.m_280614_(f, name, cx - f.m_92852_(name) / 2, cy - 12, 0xFFFFFF, true);
            MutableComponent count = Component.m_237110_("ui.magic_food_mod_1785506019.open_wide_count", hf.stack.m_41779_());
            gr.m_280614_(f, count, cx - f.m_92852_(count) / 2, cy + 2, 0xF2F2F2, true);
        }

        var f = this.f_96547_;
        MutableComponent hint = Component.m_237115_("ui.magic_food_mod_1785506019.open_wide_hint");
        gr.m_280614_(f, hint, cx - f.m_92852_(hint) / 2, f_96544_ - 22, 0xAAAAAA, true);

        super.m_88315_(gr, mx, my, pt);
    }

    public boolean isPauseScreen() { return false; }

    private void drawSectors(BufferBuilder buf, double cx, double cy, int n, int hovered) {
        // Fewer than six foods are drawn in 12 or 15 slices, each a multiple of n, so every food
        // gets the same number of slices. E.g. n = 3 gives 15 slices, 5 per food.
        int ns = n < 6 ? (n % 2 == 1 ? 15 : 12) : n * 2;
        double slice = Math.PI * 2.0 / ns;
        double ha = Math.PI * 2.0 / n;
        for (int i = 0; i < ns; i++) {
            // The start is shifted back by half a sector so that sector 0 is centred on the top.
            double a1 = slice * i - (Math.PI / 2.0 + ha / 2.0);
            double a2 = slice * (i + 1) - (Math.PI / 2.0 + ha / 2.0);
            // Integer division maps slices to foods, e.g. n = 4, ns = 12 maps slices 0-2 to food
            // 0.
            int mapped = (i * n / ns);
            drawQuad(buf, cx, cy, a1, a2, INNER_R, OUTER_R, (mapped == hovered) ? HOVER : BACK);
        }
    }

    private void drawDividers(BufferBuilder buf, double cx, double cy, int n) {
        // Zero or one food has no boundary between sectors.
        if (n <= 1) return;
        double ha = Math.PI * 2.0 / n;
        for (int i = 0; i < n; i++) {
            double a = ha * i - (Math.PI / 2.0 + ha / 2.0) - (Math.PI / 180.0 * 0.5);
            // Each divider is two degrees wide and reaches 32 beyond OUTER_R.
            drawQuad(buf, cx, cy, a, a + (Math.PI / 180.0 * 2.0), INNER_R, OUTER_R + 32, LINE);
        }
    }

    private void drawQuad(BufferBuilder buf, double cx, double cy, double a1, double a2, double i, double o, Vector4f c) {
        double ax = Math.cos(a1) * i, ay = Math.sin(a1) * i;
        double bx = Math.cos(a2) * i, by = Math.sin(a2) * i;
        double cx2 = Math.cos(a1) * o, cy2 = Math.sin(a1) * o;
        double dx2 = Math.cos(a2) * o, dy2 = Math.sin(a2) * o;
        buf.m_5483_(cx + ax, cy + ay, 0).m_85950_(c.x(), c.y(), c.z(), c.w()).m_5752_();
        buf.m_5483_(cx + bx, cy + by, 0).m_85950_(c.x(), c.y(), c.z(), c.w()).m_5752_();
        // The outer corners get alpha 0, so every band fades out toward its outer radius.
        buf.m_5483_(cx + dx2, cy + dy2, 0).m_85950_(c.x(), c.y(), c.z(), 0).m_5752_();
        buf.m_5483_(cx + cx2, cy + cy2, 0).m_85950_(c.x(), c.y(), c.z(), 0).m_5752_();
    }

    private static class FoodEntry {
        final String source; final int slot; final ItemStack stack;
        FoodEntry(String s, int sl, ItemStack st) { source = s; slot = sl; stack = st; }
    }
}
