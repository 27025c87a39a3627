/*
 * Immutable value of four ints, with equality on all four fields, a hash combining them in order,
 * and a labelled text form.
 */
package unnamed;

public final class IntQuadruple {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public IntQuadruple(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof also rejects null, and because the class is final no subclass can make
        // equality asymmetric.
        if (!(other instanceof IntQuadruple)) {
            return false;
        }
        IntQuadruple intQuadruple = (IntQuadruple) other;
        return this.first == intQuadruple.first && this.second == intQuadruple.second && this.third == intQuadruple.third && this.fourth == intQuadruple.fourth;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with multiplier 31, wrapping on int overflow; for example
        // (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.first * 31) + this.second) * 31) + this.third) * 31) + this.fourth;
    }

    @Override
    public final String toString() {
        Integer valueOf = Integer.valueOf(this.first);
        Integer valueOf2 = Integer.valueOf(this.second);
        Integer valueOf3 = Integer.valueOf(this.third);
        Integer valueOf4 = Integer.valueOf(this.fourth);
        Object[] objArr = {valueOf, valueOf2, valueOf3, valueOf4};
        // The labels a to d come from splitting the constant string, and the loop pairs each label
        // with the value at the same index, so labels and values must stay the same length;
        // (1,2,3,4) prints IntQuadruple[a=1, b=2, c=3, d=4].
        String[] strArr = "a;b;c;d".length() == 0 ? new String[0] : "a;b;c;d".split(";");
        StringBuilder sb = new StringBuilder();
        sb.append(IntQuadruple.class.getSimpleName());
        sb.append("[");
        int i = 0;
        while (i < strArr.length) {
            sb.append(strArr[i]);
            sb.append("=");
            sb.append(objArr[i]);
            if (i != strArr.length - 1) {
                sb.append(", ");
            }
            i++;
        }
        sb.append("]");
        return sb.toString();
    }
}
