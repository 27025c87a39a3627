/*
 * Declares a single callback that receives a boxed Double, so an implementation may be passed
 * null.
 */
package unnamed;

public interface DoubleValueListener {
    void onValue(Double value);
}
