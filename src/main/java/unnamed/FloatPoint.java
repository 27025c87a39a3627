/*
 * Holds a mutable pair of x and y floats; the no-argument constructor leaves both at 0.0, and
 * toString's text starts with Point{x=.
 */
package unnamed;

public final class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float px, float py) {
        this.x = px;
        this.y = py;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Point{x=");
        sb.append(this.x);
        sb.append(", y=");
        return FieldDescriptorHelpers.appendFloatChar(sb, this.y, '}');
    }

    public FloatPoint() {
    }
}
