/*
 * Holds one captured signature point as integer coordinates, a timestamp and its role within a
 * detail. It is built either from a signature pad TimedPoint or from a parenthesized text triple.
 * PointType maps a stored role number back to a constant, and equality looks only at position and
 * time.
 */
package de.peltevia.vivendimobil.data.classes;

import com.github.gcacace.signaturepad.utils.TimedPoint;

import java.io.Serializable;

import unnamed.PathAndStringHelpers;

public class BiometricSigningPoint extends ObjectDB implements Serializable {
    public Integer BiometricDetailID;
    public PointType Type;
    public int X, Y;
    public long Timestamp;

    public BiometricSigningPoint() {
    }

    public BiometricSigningPoint(TimedPoint pt, PointType type, Integer biometricDetailID) {
        // The cast truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
        this.X = (int) pt.x;
        this.Y = (int) pt.y;
        this.Timestamp = pt.timestamp;
        this.Type = type;
        this.BiometricDetailID = biometricDetailID;
    }

    /**
     * Expects exactly "(X,Y,Timestamp)": the first and last characters are dropped without
     * checking, so "(12,34,1000)" gives X 12, Y 34 and Timestamp 1000. Type and BiometricDetailID
     * stay null, and the text toString writes is not in this format.
     */
    public BiometricSigningPoint(String timedPoint) {
        // timedPoint: (X,Y,Timestamp)
        String[] timedPointString = timedPoint.substring(1, timedPoint.length() - 1).split(",");
        this.X = Integer.parseInt(timedPointString[0]);
        this.Y = Integer.parseInt(timedPointString[1]);
        this.Timestamp = Long.parseLong(timedPointString[2]);
    }

    public enum PointType {
        STARTING_POINT(0), ANGULAR_POINT(1), END_POINT(2);

        public int value;

        PointType(int value) {
            this.value = value;
        }

        /**
         * A value without a matching constant, such as 5, falls back to STARTING_POINT.
         */
        public static PointType getType(int value) {
            for (PointType type : PointType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return STARTING_POINT;
        }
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

        final BiometricSigningPoint that = (BiometricSigningPoint) o;
        // Type and BiometricDetailID are ignored, so the same position and time under different
        // roles compare equal.
        return this.X == that.X &&
                this.Y == that.Y &&
                this.Timestamp == that.Timestamp;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("(X=").append(X).append(",Y=").append(Y).append(",t=");
        return PathAndStringHelpers.appendLongString(Timestamp, ")", builder);
    }
}
