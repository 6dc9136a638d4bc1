/*
 * Property value with keyframes that builds its animation; getValueCallback builds a new one by
 * default.
 */
package unnamed;

import java.util.List;

public interface AnimatableValue<K, A> {
    boolean isStatic();

    List<Keyframe<K>> getKeyframes();

    Animation2<K, A> createAnimation();

    default Animation2<K, A> getValueCallback() {
        return createAnimation();
    }
}
