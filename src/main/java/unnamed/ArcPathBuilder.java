/*
 * Adds a circular or oval arc to a Path. When center is set, appendArcTo first rewrites the shared
 * oval to a square around it; otherwise it uses the oval already stored.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathBuilder {
    public float startAngle;
    public float sweepAngle;
    public FloatPoint center;
    public int segments;
    public float radius;
    public RectF oval;

    public final void appendArcTo(Path dest) {
        if (dest == null) {
            dest = new Path();
        }
        RectF rectF = this.oval;
        FloatPoint point2 = this.center;
        if (point2 != null) {
            float centerX = point2.x;
            float radius = this.radius;
            float centerY = point2.y;
            // This changes this.oval itself. For example, center (10, 20) with radius 5 gives
            // bounds (5, 15, 15, 25).
            rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        }
        dest.addArc(rectF, this.startAngle, this.sweepAngle);
    }
}
