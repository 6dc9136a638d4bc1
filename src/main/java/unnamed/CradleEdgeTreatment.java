/*
 * Draws one edge of a shape as a straight line broken by a rounded cut-out that can hold a nested
 * shape. The setters only store fields, and getEdgePath reads them on every call, scaling the
 * cut-out by its interpolation argument. A zero cutoff, or an offset that leaves the cradle
 * circle, gives a plain line. Otherwise the path runs to a shoulder arc, through the cradle, up a
 * mirrored shoulder and on to the far end.
 */
package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * An edge treatment that draws a cradle cut out along an edge of a shape, which can accommodate
 * another shape nested within the larger shape.
 */
public class CradleEdgeTreatment extends EdgeTreatment implements Cloneable {

  public float fabCradleMargin;
  public float fabCradleRoundedCornerRadius;
  /**
   * The value -1, or one within 0.05 of half the cutoff, selects the plain cradle with no inset
   * shoulders.
   */
  public float verticalOffset;
  public float cradleVerticalOffset;
  /**
   * Shifts the cradle centre along the edge from the centre passed to getEdgePath.
   */
  public float horizontalOffset;
  /**
   * Width of the cut-out; zero makes getEdgePath draw only a straight line.
   */
  public float cutoff;

  @Override
  public void getEdgePath(
      float length, float center, float interpolation, @NonNull ShapePath shapePath) {
    if (cutoff == 0) {
      // Nothing to draw
      shapePath.lineTo(length, 0f);
      return;
    }
    // With a corner radius of 8 and a cutoff of 56 this is (16 + 56) / 2 = 36.
    float cradleRadius = (2 * fabCradleRoundedCornerRadius + cutoff) / 2f;
    float verticalIntrusion = (interpolation * fabCradleMargin);
    float cradleCenterX = center + horizontalOffset;
    // At interpolation 0 this equals cradleRadius, so the ratio below is exactly 1 and the edge
    // stays straight.
    float cradleVerticalOffsetProportion =
        (interpolation * cradleVerticalOffset) + (1 - interpolation) * cradleRadius;
    // Fail fast for cradle offsets that exceed the bounds of the cradle.
    if (cradleVerticalOffsetProportion / cradleRadius >= 1f) {
      shapePath.lineTo(length, 0f);
      return;
    }

    float rightCornerVerticalOffset = verticalOffset * interpolation;
    boolean verticalOffsetRoughlyEqualToOne =
        verticalOffset == -1f || Math.abs(verticalOffset * 2f - cutoff) < 0.1f;
    float cradleInset = verticalOffsetRoughlyEqualToOne ? 0f : 1.75f;
    // From here on verticalOffset names this local, not the field; it is zero in the inset case.
    float verticalOffset =
        verticalOffsetRoughlyEqualToOne ? cradleVerticalOffsetProportion : 0f;
    // Draw the beginning of the line up to the cradle
    float innerCradleHorizontalOffset =
        (float)
            Math.sqrt(
                (cradleRadius + verticalIntrusion)
                    * (cradleRadius + verticalIntrusion)
                    - (verticalOffset + verticalIntrusion)
                    * (verticalOffset + verticalIntrusion));

    // The square root above is where a circle of radius cradleRadius + intrusion crosses the
    // height verticalOffset + intrusion; with radius 36, margin 8, interpolation 1 and both
    // vertical offsets 0 it is sqrt(44² − 8²) ≈ 43.3 either side of the centre.
    float cradleLeftAlpha = cradleCenterX - innerCradleHorizontalOffset;
    float cradleRightAlpha = cradleCenterX + innerCradleHorizontalOffset;

    // The crossing's angle from the vertical, about 79.5 degrees in that example; it sets how far
    // each shoulder arc sweeps.
    float cradleAngle =
        (float) Math.toDegrees(
            Math.atan(
                innerCradleHorizontalOffset / (verticalOffset + verticalIntrusion)));
    // In the example, with the 1.75-degree inset, this is 90 − 79.5 + 1.75 = 12.25.
    float cradleRightAngle = 90f - cradleAngle + cradleInset;

    shapePath.lineTo(cradleLeftAlpha, 0f);
    // Left shoulder: an arc on a circle of radius verticalIntrusion sitting just below the edge,
    // starting at its top, 270 degrees.
    shapePath.addArc(
        cradleLeftAlpha - verticalIntrusion,
        0f,
        cradleLeftAlpha + verticalIntrusion,
        verticalIntrusion * 2f,
        270f,
        cradleAngle);

    // With no inset the sweep equals −2 × cradleAngle, so the arc runs from 90 + cradleAngle back
    // to 90 − cradleAngle around the cradle circle.
    if (verticalOffsetRoughlyEqualToOne) {
      // Just draw the cradle, nothing more.
      shapePath.addArc(
          cradleCenterX - cradleRadius,
          -(cradleRadius + verticalOffset),
          cradleCenterX + cradleRadius,
          cradleRadius - verticalOffset,
          180f - cradleRightAngle,
          2f * cradleRightAngle - 180f);
    } else {
      // Draw the cradle with "inset" shoulders.
      float cornerHorizontalOffset = fabCradleRoundedCornerRadius + 2 * rightCornerVerticalOffset;
      float cradleRadiusOrigin = cradleCenterX - cradleRadius;
      shapePath.addArc(
          cradleRadiusOrigin,
          -(rightCornerVerticalOffset + fabCradleRoundedCornerRadius),
          cradleRadiusOrigin + cornerHorizontalOffset,
          rightCornerVerticalOffset + fabCradleRoundedCornerRadius,
          180f - cradleRightAngle,
          (2f * cradleRightAngle - 180f) / 2f);

      // Straight run at the depth of the corner arcs to where the right corner arc begins.
      shapePath.lineTo(
          cradleCenterX + cradleRadius - (fabCradleRoundedCornerRadius / 2f
              + rightCornerVerticalOffset),
          rightCornerVerticalOffset + fabCradleRoundedCornerRadius);
      // The sweep is cradleRightAngle − 90, which is −77.75 in the example.
      shapePath.addArc(
          cradleCenterX + cradleRadius
              - (2 * rightCornerVerticalOffset + fabCradleRoundedCornerRadius),
          -(rightCornerVerticalOffset + fabCradleRoundedCornerRadius),
          cradleCenterX + cradleRadius,
          rightCornerVerticalOffset + fabCradleRoundedCornerRadius,
          90f,
          -90f + cradleRightAngle);
    }
    // Continue with the original edge treatment for drawing the rest of the line.
    shapePath.addArc(
        cradleRightAlpha - verticalIntrusion,
        0f,
        cradleRightAlpha + verticalIntrusion,
        verticalIntrusion * 2f,
        270f - cradleAngle,
        cradleAngle);
    // The mirrored shoulder arc above returns the path to the edge; this finishes the line to the
    // far end.
    shapePath.lineTo(length, 0f);
  }

  public float getCradleVerticalOffset() {
    return cradleVerticalOffset;
  }

  public float getVerticalOffset() {
    return verticalOffset;
  }

  public float getFabCradleRoundedCornerRadius() {
    return fabCradleRoundedCornerRadius;
  }

  public float getFabCradleMargin() {
    return fabCradleMargin;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public float getCutoff() {
    return cutoff;
  }

  public void setCradleVerticalOffset(@FloatRange(from = 0) float cradleVerticalOffset) {
    // Zero is allowed; only negative offsets are rejected.
    if (cradleVerticalOffset < 0) {
      throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
    }
    this.cradleVerticalOffset = cradleVerticalOffset;
  }

  public void setVerticalOffset(float verticalOffset) {
    this.verticalOffset = verticalOffset;
  }

  public void setFabCradleRoundedCornerRadius(float fabCradleRoundedCornerRadius) {
    this.fabCradleRoundedCornerRadius = fabCradleRoundedCornerRadius;
  }

  public void setFabCradleMargin(float fabCradleMargin) {
    this.fabCradleMargin = fabCradleMargin;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setCutoff(float cutoff) {
    this.cutoff = cutoff;
  }

  public void setHorizontalOffset(float horizontalOffset) {
    this.horizontalOffset = horizontalOffset;
  }
}
