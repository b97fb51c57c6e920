// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.Entity): plain replacement, not the maker's code.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    /**
     * Only two reasons exist here, while Minecraft also has unloading and dimension-change
     * reasons.
     */
    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private boolean onGround;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean silent;
    private int remainingFireTicks;
    @Nullable
    private Component customName;
    @Nullable
    private RemovalReason removalReason;
    public boolean f_19794_;
    public int f_19797_;
    public int f_19802_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.uuid = UUID.randomUUID();
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.eyeHeight = m_6380_(Pose.STANDING, dimensions);
        this.bb = dimensions.m_20393_(0, 0, 0);
        this.gatherCapabilities();
    }

    // ---- identity, type, level
    public EntityType<?> m_6095_() { return type; }

    public int m_19879_() { return id; }

    public UUID m_20148_() { return uuid; }

    public Level m_9236_() { return level; }

    public DamageSources m_269291_() { return m_9236_().m_269111_(); }

    public RandomSource m_217043_() { return f_19796_; }

    // ---- synced data and persistence hooks
    protected abstract void m_8097_();

    public void m_7350_(EntityDataAccessor<?> key) {}

    /** Client side: an entity event the server broadcast for this entity. */
    public void m_7822_(byte id) {}

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public CompoundTag m_20240_(CompoundTag tag) {
        // Position, motion and rotation use separate keys here, while Minecraft writes Pos, Motion
        // and Rotation lists, so saved tags do not carry across.
        tag.m_128347_("PosX", x);
        tag.m_128347_("PosY", y);
        tag.m_128347_("PosZ", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Silent", silent);
        tag.m_128362_("UUID", uuid);
        tag.m_128405_("TicksLived", f_19797_);
        tag.m_128365_("ForgeCaps", serializeCaps());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        yRot = tag.m_128457_("YRot");
        xRot = tag.m_128457_("XRot");
        remainingFireTicks = tag.m_128451_("Fire");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        noGravity = tag.m_128471_("NoGravity");
        silent = tag.m_128471_("Silent");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        f_19797_ = tag.m_128451_("TicksLived");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

    // ---- tick
    public void m_8119_() { m_6075_(); }

    public void m_6075_() {
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
        // The client side keeps its fire ticks here instead of clearing them as Minecraft does,
        // and burn damage is not skipped while the entity is in lava.
        if (!level.f_46443_ && remainingFireTicks > 0) {
            if (m_5825_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().onFire(), 1.0F);
                remainingFireTicks--;
            }
        }
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6673_(DamageSource source) {
        // Only removal and the invulnerable flag count here, while Minecraft also lets creative
        // players through and makes fire-immune entities ignore fire damage.
        return isRemoved() || invulnerable && !source.bypassesInvulnerability();
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // ---- removal
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public boolean m_213877_() { return removalReason != null; }

    public boolean isRemoved() { return m_213877_(); }

    public boolean m_6084_() { return !m_213877_(); }

    public boolean isAlive() { return m_6084_(); }

    // ---- position, rotation, movement
    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double getX() { return m_20185_(); }

    public double getY() { return m_20186_(); }

    public double getZ() { return m_20189_(); }

    public Vec3 m_20182_() { return new Vec3(m_20185_(), m_20186_(), m_20189_()); }

    public Vec3 position() { return m_20182_(); }

    public void m_6034_(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        this.bb = dimensions.m_20393_(x, y, z);
    }

    public void setPos(double x, double y, double z) { m_6034_(x, y, z); }

    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public void setPos(Vec3 pos) { m_146884_(pos); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    /**
     * NaN or infinite angles are stored here, for both yaw and pitch, while Minecraft keeps the
     * old value.
     */
    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /** Moves by the given offset; unless noPhysics, stops on the flat ground whose top is y = 0. */
    public void m_6478_(MoverType type, Vec3 movement) {
        double ny = y + movement.f_82480_;
        if (!f_19794_ && y >= 0 && ny < 0) {
            ny = 0;
            onGround = true;
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        } else {
            onGround = !f_19794_ && ny == 0 && movement.f_82480_ <= 0;
        }
        m_6034_(x + movement.f_82479_, ny, z + movement.f_82481_);
    }

    public boolean m_20096_() { return onGround; }

    public boolean m_20068_() { return noGravity; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    /** Unit vector of the view direction from the pitch (xRot) and yaw (yRot), in degrees. */
    public Vec3 m_20252_(float partialTicks) {
        // partialTicks is ignored here, while Minecraft uses it to blend the previous tick's
        // rotation into the current one.
        double pitch = Math.toRadians(m_146909_()), yaw = Math.toRadians(-m_146908_());
        double cp = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * cp, -Math.sin(pitch), Math.cos(yaw) * cp);
    }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    public Vec3 getLookAngle() { return m_20154_(); }

    public Vec3 m_20156_() { return m_20252_(1.0F); }

    public double m_20280_(Entity other) {
        double dx = x - other.m_20185_(), dy = y - other.m_20186_(), dz = z - other.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    // ---- size
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }

    protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85F; }

    public void m_6210_() {
        // Always the standing pose here because no pose is kept, while Minecraft uses the entity's
        // current pose.
        EntityDimensions dims = m_6972_(Pose.STANDING);
        this.dimensions = dims;
        this.eyeHeight = m_6380_(Pose.STANDING, dims);
        this.bb = dims.m_20393_(x, y, z);
    }

    public AABB m_20191_() { return bb; }

    public AABB getBoundingBox() { return m_20191_(); }

    public AABB m_142242_() { return m_20191_(); }

    public float m_20205_() { return dimensions.f_20377_; }

    public float m_20206_() { return dimensions.f_20378_; }

    public float m_20192_() { return eyeHeight; }

    public float getEyeHeight() { return m_20192_(); }

    public double m_20188_() { return y + eyeHeight; }

    // ---- fire, flags, names
    public void m_20254_(int seconds) {
        // No Fire Protection reduction is applied here, while Minecraft first shortens the time
        // for living entities by their Fire Protection enchantments.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) m_7311_(ticks);
    }

    public void m_7311_(int ticks) { remainingFireTicks = ticks; }

    public void setRemainingFireTicks(int ticks) { m_7311_(ticks); }

    public int m_20094_() { return remainingFireTicks; }

    public boolean m_5825_() { return type.m_20672_(); }

    public boolean m_6060_() { return !m_5825_() && remainingFireTicks > 0; }

    public boolean m_20147_() { return invulnerable; }

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean m_20151_() { return true; }

    public PushReaction m_7752_() { return PushReaction.NORMAL; }

    /**
     * Always false here, while Minecraft compares the two entities' scoreboard teams.
     */
    public boolean m_7307_(Entity other) { return false; }

    public void m_6593_(@Nullable Component name) { this.customName = name; }

    /**
     * Ignored here, while Minecraft keeps this flag in synced data.
     */
    public void m_20340_(boolean visible) {}

    public Component m_7755_() { return customName != null ? customName : type.m_20676_(); }

    /**
     * Returns the plain name here, while Minecraft adds team formatting and a hover event.
     */
    public Component m_5446_() { return m_7755_(); }

    // ---- sounds, players, packets
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    public void m_6457_(ServerPlayer player) {}

    public void m_6452_(ServerPlayer player) {}

    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + m_7755_() + ", id=" + id + ", " + x + ", " + y + ", " + z + "]"; }
}
