/*
 * Bundles nine camera capture settings, the flash one as a ConfigSource and the rest as sensor,
 * mode or level settings, into a set of references fixed at construction. It also acts as a
 * ContentFactory.
 */
package app.camera2;

import content.Content;

import core.RenderTarget;
import core.SceneData;

import factory.ContentFactory;

import layer.Layer;

public final class CaptureConfigHolder implements ContentFactory {

    public final SensorSetting sensor;

    public final ConfigSource flashMode;

    public final ModeSetting focusMode;

    public final LevelSetting exposureMode;

    public final ModeSetting zoomMode;

    public final LevelSetting stabilization;

    public final LevelSetting noiseReduction;

    public final LevelSetting hotPixel;

    public final LevelSetting edgeMode;

    public boolean closed = false;

    /**
     * Every setting is null here, so callers must null-check a field before use.
     */
    public CaptureConfigHolder() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are stored as given with no null checks; final fields mean the references cannot
     * change later, though the objects they point to may.
     */
    public CaptureConfigHolder(SensorSetting sensor, ConfigSource flashMode,
                        ModeSetting focusMode, LevelSetting exposureMode, ModeSetting zoomMode,
                        LevelSetting stabilization, LevelSetting noiseReduction, LevelSetting hotPixel,
                        LevelSetting edgeMode) {
        this.sensor = sensor;
        this.flashMode = flashMode;
        this.focusMode = focusMode;
        this.exposureMode = exposureMode;
        this.zoomMode = zoomMode;
        this.stabilization = stabilization;
        this.noiseReduction = noiseReduction;
        this.hotPixel = hotPixel;
        this.edgeMode = edgeMode;
    }

    @Override
    public final Content create(RenderTarget supportlevelincompatiblecameraexception, SceneData cameraCharacteristics, Layer layer) {
        return null;
    }

}
