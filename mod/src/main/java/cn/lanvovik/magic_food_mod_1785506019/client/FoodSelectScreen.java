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
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.fml.ModList;
import net.p3pp3rf1y.sophisticatedbackpacks.api.CapabilityBackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

import org.joml.Vector4f;

/**
 * 客户端食物选择界面，负责扇形UI渲染和输入处理。
 * 食物选择轮盘界面：列出玩家背包（及精致背包）中的食物，左键选中后发送给服务端，右键关闭。
 */
public class FoodSelectScreen extends Screen {
    private static final Vector4f BUTTON_COLOR = new Vector4f(0.04f, 0.03f, 0.01f, 0.6f);
    private static final Vector4f HIGHLIGHT_COLOR = new Vector4f(0.8f, 0.7f, 0.55f, 0.7f);
    private static final Vector4f LINE_COLOR = new Vector4f(1f, 0.85f, 0.7f, 1f);

    private static final double INNER_RADIUS = 20;
    private static final double OUTER_RADIUS = 80;

    private final int spellLevel;
    private final UUID targetUUID;
    private final List<FoodEntry> foods = new ArrayList<>();
    /**
     * Index into foods. It stays 0 until the mouse leaves the inner dead zone, and it must stay
     * below foods.size() because render reads foods.get(highlighted).
     */
    private int highlighted;

    public FoodSelectScreen(int spellLevel, UUID targetUUID) {
        super(Component.m_237115_("ui.bigeater_magic.open_wide_select"));
        this.spellLevel = spellLevel;
        this.targetUUID = targetUUID;
        // The list is collected once here and is not refreshed while the screen is open. With no
        // player it stays empty, and only the hint is drawn.
        collectFoods();
    }

    /**
     * The list is filled once, when the screen is built, and is not refreshed while the screen is
     * open.
     */
    private void collectFoods() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // 主物品栏
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_().m_41472_()) {
                // The source tag and slot index are what SelectFoodPacket sends back to name the
                // stack.
                foods.add(new FoodEntry("main", i, stack));
            }
        }

        // 背包（可选）
        if (ModList.get().isLoaded("sophisticatedbackpacks")) {
            // Catching Throwable also catches linkage errors from the backpack API, so the wheel
            // then lists main inventory foods only.
            try {
                // Backpack slot indices restart at 0 for each backpack's own handler, so the source
                // names the backpack by its inventory and slot.
                PlayerInventoryProvider.get().runOnBackpacks(player, (backpackStack, inventoryName, identifier, slot) -> {
                    backpackStack.getCapability(CapabilityBackpackWrapper.BACKPACK_WRAPPER_CAPABILITY).ifPresent(wrapper -> {
                        InventoryHandler handler = wrapper.getInventoryHandler();
                        for (int s = 0; s < handler.getSlots(); s++) {
                            ItemStack item = handler.getStackInSlot(s);
                            if (!item.m_41619_() && item.m_41720_().m_41472_()) {
                                foods.add(new FoodEntry("backpack:" + inventoryName + ":" + slot, s, item));
                            }
                        }
                    });
                    return false;
                });
            } catch (Throwable ignored) {
                // 背包模组的 API 不可用时忽略背包中的食物
            }
        }
    }

    @Override
    protected void m_7856_() {
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        // Every click is consumed. A left click with an empty list does nothing, and a right click
        // closes the screen.
        if (pButton == 0 && !foods.isEmpty()) {
            select(highlighted);
        } else if (pButton == 1) {
            m_7379_();
        }
        return true;
    }

    /**
     * If the index is out of range, nothing is sent, but the screen still closes.
     */
    private void select(int index) {
        if (index >= 0 && index < foods.size()) {
            FoodEntry entry = foods.get(index);
            NetworkHandler.CHANNEL.sendToServer(new SelectFoodPacket(entry.source, entry.slot, spellLevel, targetUUID));
        }
        // The screen closes even when index is out of range and no packet is sent.
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x66000000);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        int count = foods.size();
        if (count > 0) {
            Vec2 center = new Vec2(this.f_96543_ * 0.5f, this.f_96544_ * 0.5f);
            Vec2 mouse = new Vec2((float) mouseX, (float) mouseY);
            double spacing = Math.toRadians(360.0 / count);
            // 鼠标离中心超过 20 像素时才更新高亮的扇区
            // highlighted keeps its last value while this result is below 400.
            if (!(mouse.m_165914_(center) < 400.0)) {
                // Adding about π/2 makes angle zero point up, and the half-sector shift centres
                // each sector on its icon. For example, 4 items give spacing π/2.
                // Adding 1.57 and half a step lines index 0 up with the slice centred straight up,
                // where icon 0 is drawn. E.g. count = 4 gives spacing = π/2.
                float angle = Utils.getAngle(mouse, center) + 1.57F + (float) spacing * 0.5F;
                // The value is reduced modulo 2π, then the clamp keeps the index within 0..count-1
                // even if the sum is negative.
                highlighted = (int) Mth.m_14008_(angle % 6.2831855F / spacing, 0, count - 1);
            }

            // 扇形扇区
            RenderSystem.enableBlend();
            // Sectors and dividers share one QUADS batch, so drawQuad must emit exactly four
            // vertices per call.
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(GameRenderer::m_172811_);
            Tesselator tesselator = Tesselator.m_85913_();
            BufferBuilder builder = tesselator.m_85915_();
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            drawSectors(builder, centerX, centerY, count, highlighted);
            drawDividers(builder, centerX, centerY, count);
            // Sectors and dividers go into one QUADS buffer and are drawn in one call. Blending
            // must be on for their alpha to show.
            tesselator.m_85914_();
            RenderSystem.disableBlend();

            // 食物图标
            // The icon ring grows with the item count: 4 items give 46 px, 20 items give 70 px,
            // still inside OUTER_RADIUS 80.
            double iconRadius = 40.0 + count * 1.5;
            for (int i = 0; i < count; i++) {
                // Icon 0 sits at the top, and the rest follow clockwise because screen y grows
                // downward. The -8 centres a 16 px item icon.
                double theta = spacing * i - Math.PI / 2;
                int ix = centerX + (int) (Math.cos(theta) * iconRadius) - 8;
                int iy = centerY + (int) (Math.sin(theta) * iconRadius) - 8;
                guiGraphics.m_280480_(foods.get(i).stack, ix, iy);
            }

            // 悬停信息
            FoodEntry entry = foods.get(highlighted);
            Font font = this.f_96547_;
            guiGraphics.m_280614_(font, entry.stack.m_41786_(), centerX - font.m_92852_(entry.stack.m_41786_()) / 2, centerY - 12, 0xFFFFFF, true);
            var countText = Component.m_237110_("ui.bigeater_magic.open_wide_count", entry.stack.m_41613_());
            guiGraphics.m_280614_(font, countText, centerX - font.m_92852_(countText) / 2, centerY + 2, 0xF2F2F2, true);
        }

        Font f = this.f_96547_;
        var hint = Component.m_237115_("ui.bigeater_magic.open_wide_hint");
        guiGraphics.m_280614_(f, hint, centerX - f.m_92852_(hint) / 2, this.f_96544_ - 22, 0xAAAAAA, true);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    private void drawSectors(BufferBuilder builder, double centerX, double centerY, int count, int highlighted) {
        // Under 6 items, the ring uses 15 slices (odd count) or 12 slices (even count), so each
        // item gets whole slices: 3 items give 5 each, 4 items give 3 each. From 6 items up, each
        // item gets 2 slices.
        // Fewer than six foods are drawn in 12 or 15 slices, each a multiple of count, so every food
        // gets the same number of slices. E.g. count = 3 gives 15 slices, 5 per food.
        int steps = count < 6 ? (count % 2 == 1 ? 15 : 12) : count * 2;
        double step = Math.PI * 2 / steps;
        double baseAngle = Math.PI * 2 / count;

        for (int i = 0; i < steps; i++) {
            // Shifting by π/2 plus half a sector puts sector 0 centred at the top, matching the
            // icon layout and the hit test in render.
            // The start is shifted back by half a sector so that sector 0 is centred on the top.
            double start = step * i - (Math.PI / 2 + baseAngle / 2);
            double end = step * (i + 1) - (Math.PI / 2 + baseAngle / 2);
            // i * count / steps maps a slice to its item. With count 3 and steps 15, slices 0 to 4
            // belong to item 0.
            // Integer division maps slices to foods, e.g. count = 4, steps = 12 maps slices 0-2 to
            // food 0.
            boolean selected = (i * count / steps) == highlighted;
            Vector4f color = selected ? HIGHLIGHT_COLOR : BUTTON_COLOR;
            drawQuad(builder, centerX, centerY, start, end, INNER_RADIUS, OUTER_RADIUS, color);
        }
    }

    private void drawDividers(BufferBuilder builder, double centerX, double centerY, int count) {
        // A single item fills the whole ring, so no dividers are drawn.
        // Zero or one food has no boundary between sectors.
        if (count <= 1) return;
        double step = Math.PI * 2 / count;
        for (int i = 0; i < count; i++) {
            // 0.008726646 is half a degree and 0.034906585 is two degrees. Each divider starts
            // half a degree before a sector boundary and reaches 32 px past the sector's outer
            // edge.
            // Each divider is two degrees wide and reaches 32 beyond OUTER_RADIUS.
            double angle = step * i - (Math.PI / 2 + step / 2) - 0.008726646;
            drawQuad(builder, centerX, centerY, angle, angle + 0.034906585, INNER_RADIUS, OUTER_RADIUS + 32, LINE_COLOR);
        }
    }

    private void drawQuad(BufferBuilder builder, double centerX, double centerY, double theta1, double theta2, double innerRadius, double outerRadius, Vector4f color) {
        double ix1 = Math.cos(theta1) * innerRadius;
        double iz1 = Math.sin(theta1) * innerRadius;
        double ix2 = Math.cos(theta2) * innerRadius;
        double iz2 = Math.sin(theta2) * innerRadius;

        double ox1 = Math.cos(theta1) * outerRadius;
        double oz1 = Math.sin(theta1) * outerRadius;
        double ox2 = Math.cos(theta2) * outerRadius;
        double oz2 = Math.sin(theta2) * outerRadius;

        // 外缘顶点透明，形成渐隐效果
        // The outer corners get alpha 0, so every band fades out toward its outer radius.
        builder.m_5483_(centerX + ix1, centerY + iz1, 0).m_85950_(color.x(), color.y(), color.z(), color.w()).m_5752_();
        builder.m_5483_(centerX + ix2, centerY + iz2, 0).m_85950_(color.x(), color.y(), color.z(), color.w()).m_5752_();
        builder.m_5483_(centerX + ox2, centerY + oz2, 0).m_85950_(color.x(), color.y(), color.z(), 0F).m_5752_();
        builder.m_5483_(centerX + ox1, centerY + oz1, 0).m_85950_(color.x(), color.y(), color.z(), 0F).m_5752_();
    }

    public boolean isPauseScreen() {
        return false;
    }

    private static class FoodEntry {
        final String source;
        final int slot;
        final ItemStack stack;

        FoodEntry(String source, int slot, ItemStack stack) {
            this.source = source;
            this.slot = slot;
            this.stack = stack;
        }
    }
}
