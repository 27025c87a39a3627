/*
 * Table from SearchType ordinals to switch case numbers 1 to 4 for the four listed constants; any
 * other constant keeps 0, the default case. Each entry sits in its own try, so a constant missing
 * at run time skips only that entry.
 */
package unnamed;

import de.peltevia.vivendimobil.sync.classes.SearchType;

public abstract class SearchTypeSwitchMap {
   public static final int[] $SwitchMap$de$connext$vivendimobil$sync$classes$SearchType = new int[SearchType.values().length];

   static {
      try {
         $SwitchMap$de$connext$vivendimobil$sync$classes$SearchType[SearchType.KONTAKE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$de$connext$vivendimobil$sync$classes$SearchType[SearchType.KOSTENTRAEGER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$de$connext$vivendimobil$sync$classes$SearchType[SearchType.KLIENTEN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$de$connext$vivendimobil$sync$classes$SearchType[SearchType.MITARBEITER.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
