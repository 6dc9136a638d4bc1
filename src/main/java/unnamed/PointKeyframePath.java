/*
 * Keyframe for a moving point that also holds the Path between its start and end values. The path
 * is built once in the constructor from the source keyframe's two control points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PointKeyframePath extends Keyframe<PointF> {
    @Nullable
    public Path path;
    public final Keyframe<PointF> sourceKeyframe;

    public PointKeyframePath(CacheEntry cacheEntry, Keyframe<PointF> keyframe) {
        super(cacheEntry, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.sourceKeyframe = keyframe;
        // Runs after sourceKeyframe is set, because createPath reads the control points from it.
        this.createPath();
    }

    public void createPath() {
        boolean sameEndpoints;
        sameEndpoints = this.endValue != null && this.startValue != null && ((PointF) this.startValue).equals(((PointF) this.endValue).x, ((PointF) this.endValue).y);
        // With either end missing, or both ends equal, for example (3,4) to (3,4), no path is
        // built and getPath returns null.
        if (this.startValue == null || this.endValue == null || sameEndpoints) {
            return;
        }
        PointF start = (PointF) this.startValue;
        PointF end = (PointF) this.endValue;
        Keyframe<PointF> source = this.sourceKeyframe;
        this.path = PathUtils.createPath(start, end, source.pathCp1, source.pathCp2);
    }

    @Nullable
    public Path getPath() {
        return this.path;
    }
}
