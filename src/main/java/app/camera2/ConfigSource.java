/*
 * Contract for anything supplying a value list, an emptiness test and a keyframe animation.
 */
package app.camera2;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public interface ConfigSource {

    List getValues();

    boolean isEmpty();

    BaseKeyframeAnimation getSettings();
}
