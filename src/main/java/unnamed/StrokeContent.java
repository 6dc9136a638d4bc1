/*
 * Turns a StrokeSpec into three keyframe animations, for start, width and opacity, registers them
 * on the owning layer and listens to all three. A change in any of them is forwarded to each
 * listener added through addUpdateListener, so this object is one relay point for the stroke's
 * animated values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StrokeContent implements Content, BaseKeyframeAnimation.AnimationListener {
  public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  public final StrokeSpec.StrokeType type;
  public final String name;
  public final boolean hidden;

  public final BaseKeyframeAnimation<?, Float> widthAnimation;
  public final BaseKeyframeAnimation<?, Float> opacityAnimation;
  public final BaseKeyframeAnimation<?, Float> startAnimation;

  public StrokeContent(BaseLayer layer, StrokeSpec strokeSpec) {
    name = strokeSpec.getName();
    hidden = strokeSpec.isHidden();
    type = strokeSpec.getType();

    startAnimation = strokeSpec.getStart().createAnimation();
    widthAnimation = strokeSpec.getWidth().createAnimation();
    opacityAnimation = strokeSpec.getOpacity().createAnimation();

    // Each animation is both handed to the layer and observed here, so a value change reaches this
    // object and, from it, its own listeners.
    layer.addAnimation(startAnimation);
    layer.addAnimation(widthAnimation);
    layer.addAnimation(opacityAnimation);

    startAnimation.addUpdateListener(this);
    widthAnimation.addUpdateListener(this);
    opacityAnimation.addUpdateListener(this);
  }

  public void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }

  /**
   * Exposes the start animation under the name offset.
   */
  public BaseKeyframeAnimation<?, Float> getOffset() {
    return startAnimation;
  }

  public BaseKeyframeAnimation<?, Float> getWidth() {
    return widthAnimation;
  }

  public BaseKeyframeAnimation<?, Float> getOpacity() {
    return opacityAnimation;
  }

  public StrokeSpec.StrokeType getType() {
    return type;
  }

  @Override
  public void onValueChanged() {
    // Indexed loop over the live list, with size read each pass, so a listener added during
    // dispatch is also called in this round.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

  }

  public boolean isHidden() {
    return hidden;
  }
}
