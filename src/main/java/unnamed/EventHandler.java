/*
 * Declares a single-method callback that receives a ParcelableDbObject and returns nothing.
 */
package unnamed;

public interface EventHandler {
  void handle(ParcelableDbObject e);
}
