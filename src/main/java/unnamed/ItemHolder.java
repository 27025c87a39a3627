/*
 * Keeps an untyped item list, an index and an extra value, and reads stepper pages from the list
 * by position.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
   public Object extra;
   public Object items;
   public int index;

   public AbstractStepperPage getItem(int position) {
      return (AbstractStepperPage)((ArrayList)this.items).get(position);
   }
}
