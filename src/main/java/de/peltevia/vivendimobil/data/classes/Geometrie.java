/*
 * Static helpers for integer screen points: squared and plain distances, the distance from a point
 * to a line segment, a ray-casting inside test, and a polygon-circle overlap test built from the
 * other two.
 */
package de.peltevia.vivendimobil.data.classes;

import android.graphics.Point;

import java.util.List;

public class Geometrie {

    public static double Square(double x) {
        return x * x;
    }

    public static double DistanceSquared(Point a, Point b) {
        return Square(a.x - b.x) + Square(a.y - b.y);
    }

    public static double MinDistanceLinesegmentPoint(Point lineA, Point lineB, Point point) {
        return Math.sqrt(MinDistanceLinesegmentPointSquared(lineA, lineB, point));
    }

    /**
     * Projects the point onto the segment; for A(0,0), B(10,0), P(5,3) the length² is 100, t is
     * 50/100 = 0.5, the closest point is (5,0) and the result is 9.
     */
    public static double MinDistanceLinesegmentPointSquared(Point lineA, Point lineB, Point point) {
        double lengthSquared = DistanceSquared(lineA, lineB);
        // A segment of near-zero length is treated as a single point, which also avoids dividing
        // by zero below.
        if (lengthSquared < 0.00001)
            return DistanceSquared(lineA, point);

        double t = ((double) ((lineB.x - lineA.x) * (point.x - lineA.x)) + (lineB.y - lineA.y) * (point.y - lineA.y)) / lengthSquared;

        // t outside 0..1 means the projection lies beyond an end, so the nearer endpoint is the
        // closest point.
        if (t < 0.0)
            return DistanceSquared(point, lineA);
        else if (t > 1.0)
            return DistanceSquared(point, lineB);

        // The closest point is rounded to int coordinates, so the result can differ slightly from
        // the exact distance.
        Point closestPoint = new Point(
                (int) Math.round(lineA.x + t * (lineB.x - lineA.x)),
                (int) Math.round(lineA.y + t * (lineB.y - lineA.y))
        );

        return DistanceSquared(point, closestPoint);
    }

    public static boolean PointInPolygon(Point point, List<Point> polygon) {
        // Ray casting: count the edges crossed to the right of the point
        int crossings = 0;

        for (int i = 0; i < polygon.size(); i++) {
            Point a = polygon.get(i);
            Point b = polygon.get((i + 1) % polygon.size());

            // The half-open test counts a vertex on the ray only once and skips horizontal edges,
            // so b.y minus a.y is never zero below.
            if ((a.y <= point.y && b.y > point.y) || (a.y > point.y && b.y <= point.y)) {
                float t = (float) (point.y - a.y) / (b.y - a.y);
                if (point.x < t * (b.x - a.x) + a.x)
                    crossings++;
            }
        }

        return crossings % 2 == 1;
    }

    /**
     * An empty polygon gives false. Otherwise the result is true when the center lies inside or
     * any edge comes closer than radius; an edge at exactly radius does not count.
     */
    public static boolean PolygonIntersectsCircle(List<Point> polygon, Point center, double radius) {
        if (PointInPolygon(center, polygon))
            return true;

        for (int i = 0; i < polygon.size(); i++)
            if (MinDistanceLinesegmentPoint(polygon.get(i), polygon.get((i + 1) % polygon.size()), center) < radius)
                return true;

        return false;
    }
}
