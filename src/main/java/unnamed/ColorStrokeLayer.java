/*
 * Stroke content whose paint colour comes from an animated integer and can pass through an
 * optional colour filter set at runtime. The constructor gives the stroke model's cap, join, miter
 * limit, opacity, width and dash settings to the base class, then registers the colour animation
 * with both the layer and this object. setValueCallback swaps callbacks for stroke colour or
 * colour filter. drawLayer loads the paint from both before the base class draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

public class ColorStrokeLayer extends StrokeContentBase {
    public final DrawingLayer layerModel;
    public final String layerName;
    public final boolean hidden;
    /**
     * Despite its name, this holds the colour animation from stroke.getColor(); drawLayer reads it
     * as an int colour.
     */
    public final Animation2<Integer, Integer> opacityAnimation;

    @Nullable
    public Animation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public ColorStrokeLayer(CompositionDrawable drawable, DrawingLayer layer, StrokeModel stroke) {
        super(drawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(),
                stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(),
                stroke.getLineDashPattern(), stroke.getDashOffset());

        layerModel = layer;
        layerName = stroke.getName();
        hidden = stroke.isHidden();

        opacityAnimation = stroke.getColor().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public <T> void setValueCallback(T property, @Nullable PropertyValueCallback<T> callback) {
        super.setValueCallback(property, callback);

        if (property == AnimatableProperty.STROKE_COLOR) {
            opacityAnimation.setValueCallback((PropertyValueCallback<Integer>) callback);
        } else if (property == AnimatableProperty.COLOR_FILTER) {
            // The old filter animation is taken off the layer before it is replaced, so the layer
            // stops holding a stale one.
            if (colorFilterAnimation != null) {
                layerModel.removeAnimation(colorFilterAnimation);
            }

            // A null callback removes the filter animation altogether.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new SimpleValueCallback<>((PropertyValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layerModel.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden strokes draw nothing, not even the base class content.
        if (hidden) {
            return;
        }
        // Requires the colour animation to be a ColorValue; any other type fails here with
        // ClassCastException.
        this.paint.setColor(((ColorValue)this.opacityAnimation).getIntValue());

        if (colorFilterAnimation != null) {
            this.paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.drawLayer(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return layerName;
    }
}
