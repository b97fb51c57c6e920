// Stand-in for GeckoLib 4 (software.bernie.geckolib.renderer.GeoRenderer): plain replacement, not the maker's code.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.GeoModel;

/** Shared by the renderers: what a frame needs, without drawing. */
public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    /**
     * Loads the model's geo, texture and animation resources for the animatable from the classpath
     * (assets/ns/path; throws if one is missing or not valid JSON), runs every controller's handler once,
     * and throws if a playing animation is not named in the animation file.
     */
    default void loadResources(T animatable, long instanceId, boolean moving) {
        GeoModel<T> model = getGeoModel();
        ClassLoader loader = model.getClass().getClassLoader();
        readJson(loader, model.getModelResource(animatable));
        read(loader, model.getTextureResource(animatable));
        ResourceLocation animationFile = model.getAnimationResource(animatable);
        JsonObject animations = readJson(loader, animationFile).getAsJsonObject("animations");
        AnimationState<T> state = new AnimationState<>(animatable, 0, 0, 0, moving);
        for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values()) {
            RawAnimation playing = controller.runHandler(state) == PlayState.CONTINUE ? controller.getCurrentRawAnimation() : null;
            if (playing == null) continue;
            for (RawAnimation.Stage stage : playing.getAnimationStages())
                if (animations == null || !animations.has(stage.animationName()))
                    throw new IllegalStateException("Animation " + stage.animationName() + " of controller " + controller.getName() + " is not in " + animationFile);
        }
    }

    private static byte[] read(ClassLoader loader, ResourceLocation location) {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + path);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject readJson(ClassLoader loader, ResourceLocation location) {
        try {
            return JsonParser.parseString(new String(read(loader, location), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalStateException("Cannot load " + location + ": " + e.getMessage(), e);
        }
    }
}
