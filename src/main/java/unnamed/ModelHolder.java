/*
 * A mutable holder for one AppVariant value, which starts as null.
 */
package unnamed;

public final class ModelHolder {
    public AppVariant value;
}
