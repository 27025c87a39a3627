/*
 * An ArrayList with no added members; it only supplies a distinct type.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList extends ArrayList {

}
