/*
 * X and Y extremes, each starting at the opposite int limit.
 */
package unnamed;

public final class Bounds {
    public int maxX = Integer.MIN_VALUE, minX = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE, minY = Integer.MAX_VALUE;
}
