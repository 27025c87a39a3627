/*
 * A callback with one method, perform, taking no arguments and returning nothing.
 */
package unnamed;

public interface ActionCallback {
    void perform();
}
