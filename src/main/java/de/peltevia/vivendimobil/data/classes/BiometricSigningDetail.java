/*
 * Summarizes one stroke segment of a signature from two or three timed points: a start point, an
 * angular middle point and an end point. It records the velocity from start to end and the path
 * length across the points. The list constructor turns the signature pad's TimedPoint values into
 * BiometricSigningPoint objects and computes both measures, and distanceBetween maps non-finite
 * distances to -1.
 */
package de.peltevia.vivendimobil.data.classes;

import com.github.gcacace.signaturepad.utils.TimedPoint;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class BiometricSigningDetail extends ObjectDB implements Serializable {
    public Integer BiometricSigningInfoID;
    public float Velocity, Distance;
    public BiometricSigningPoint StartingPoint, AngularPoint, EndPoint;

    public BiometricSigningDetail() {
    }

    public BiometricSigningDetail(
            float velocity,
            float distance,
            BiometricSigningPoint startingPoint,
            BiometricSigningPoint angularPoint,
            BiometricSigningPoint endPoint) {
        this.Velocity = velocity;
        this.Distance = distance;
        this.StartingPoint = startingPoint;
        this.AngularPoint = angularPoint;
        this.EndPoint = endPoint;
    }

    /**
     * Needs at least two points, and from three on only the first three are read. With exactly
     * two, AngularPoint and EndPoint are the same object, typed END_POINT. Each point receives
     * this object's externalId as it stands while the constructor runs.
     */
    public BiometricSigningDetail(List<TimedPoint> timedPoints) {
        TimedPoint startingPoint = timedPoints.get(0);
        TimedPoint angularPoint = timedPoints.get(1);

        this.StartingPoint = new BiometricSigningPoint(startingPoint, BiometricSigningPoint.PointType.STARTING_POINT, this.externalId);
        if (timedPoints.size() < 3) {
            final BiometricSigningPoint endPoint = new BiometricSigningPoint(angularPoint, BiometricSigningPoint.PointType.END_POINT, this.externalId);
            this.EndPoint = endPoint;

            this.AngularPoint = this.EndPoint;
            this.Velocity = angularPoint.velocityFrom(startingPoint);
            this.Distance = distanceBetween(startingPoint, angularPoint);
        } else {
            TimedPoint endPoint = timedPoints.get(2);
            this.AngularPoint = new BiometricSigningPoint(angularPoint, BiometricSigningPoint.PointType.ANGULAR_POINT, this.externalId);
            this.EndPoint = new BiometricSigningPoint(endPoint, BiometricSigningPoint.PointType.END_POINT, this.externalId);
            // The velocity spans start to end directly and skips the angular point.
            this.Velocity = endPoint.velocityFrom(startingPoint);

            final float distanceStartToAngular = distanceBetween(startingPoint, angularPoint);
            // Path length runs through the angular point: (0,0), (3,4), (6,0) gives 5 + 5 = 10,
            // where the straight line would be 6.
            this.Distance = distanceStartToAngular + distanceBetween(angularPoint, endPoint);
        }
    }

    public float distanceBetween(TimedPoint pointStart, TimedPoint pointEnd) {
        float result = pointStart.distanceTo(pointEnd);
        // Non-finite distances become -1, a negative marker that no real distance can take. With
        // three points, a -1 leg is added into the sum as it is.
        if (Float.isInfinite(result) || Float.isNaN(result)) {
            return -1.0f;
        }
        return result;
    }

    /**
     * Vergleich von Objekten dieses Typs.
     * Objekte sind identisch, wenn die verglichenen Attribute gleich sind.
     *
     * @param o Vergleichsobjekt
     * @return true wenn Objekt mit self identitisch, sonst false
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final BiometricSigningDetail that = (BiometricSigningDetail) o;
        // Floats are compared with ==, so NaN values never match; BiometricSigningInfoID is not
        // compared.
        return Velocity == that.Velocity &&
                Distance == that.Distance &&
                Objects.equals(StartingPoint, that.StartingPoint) &&
                Objects.equals(AngularPoint, that.AngularPoint) &&
                Objects.equals(EndPoint, that.EndPoint);
    }

    @Override
    public String toString() {
        return "Distance of " + this.Distance + " with Velocity of " + this.Velocity + ": " + this.StartingPoint + " -> " + this.AngularPoint + " -> " + this.EndPoint;
    }
}
