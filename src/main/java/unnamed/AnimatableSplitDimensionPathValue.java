/*
 * Describes an animated point whose x and y come from two independent float values instead of
 * shared point keyframes. isStatic and createAnimation both delegate to the two dimension values,
 * and getKeyframes throws, so callers must build the animation with createAnimation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * 当路径上的x和y有各自的动画时使用。
 * 这种情况不支持关键帧。
 */
public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {

  public final AnimatableFloatValue animatableXDimension;
  public final AnimatableFloatValue animatableYDimension;

  public AnimatableSplitDimensionPathValue(AnimatableFloatValue animatableXDimension,
      AnimatableFloatValue animatableYDimension) {
    this.animatableXDimension = animatableXDimension;
    this.animatableYDimension = animatableYDimension;
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    // The point is static only when both axes are static, so one animated axis makes the whole
    // point animated.
    return animatableXDimension.isStatic() && animatableYDimension.isStatic();
  }

  @Override
  public Animation2<PointF, PointF> createAnimation() {
    return new SplitDimensionPathAnimation(animatableXDimension.createAnimation(),
        animatableYDimension.createAnimation());
  }
}
