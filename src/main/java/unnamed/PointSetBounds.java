/*
 * Computes the bounding box of the first pointCount points in the parallel xValues and yValues
 * arrays. It returns the extremes in a Bounds object and stores a Rect built from them in the
 * bounds field.
 */
package unnamed;

import android.graphics.Rect;

public final class PointSetBounds {
    public Rect bounds;
    public int pointCount;
    public int[] xValues;
    public int[] yValues;

    public final Bounds computeBounds() {
        int count = this.pointCount;
        Bounds emptyBounds = new Bounds();
        // With no points, the loop never runs, the bounds field is left untouched and a fresh
        // Bounds is returned.
        if (count != 0) {
            int[] xs = this.xValues;
            int[] ys = this.yValues;
            Bounds result = new Bounds();
            // Starting the minimums at MAX_VALUE and the maximums at MIN_VALUE lets the first
            // point replace all four; for points (3,8) and (5,2) this gives x from 3 to 5 and y
            // from 2 to 8.
            result.minX = Integer.MAX_VALUE;
            result.minY = Integer.MAX_VALUE;
            result.maxX = Integer.MIN_VALUE;
            result.maxY = Integer.MIN_VALUE;
            for (int index = 0; index < count; index++) {
                int x = xs[index];
                result.minX = Math.min(result.minX, x);
                result.maxX = Math.max(result.maxX, x);
                int y = ys[index];
                result.minY = Math.min(result.minY, y);
                result.maxY = Math.max(result.maxY, y);
            }
            this.bounds = new Rect(result.minX, result.minY, result.maxX - result.minX, result.maxY - result.minY);
            return result;
        }
        return emptyBounds;
    }
}
