/*
 * Returns the GlobalInit records from the inherited dao's findAll whose Bereich equals the given
 * number and whose isValid returns true, in the order findAll delivers them.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;

public final class GlobalInitFilter extends BaseDao {
   public GlobalInit selected;

   public final ArrayList findValidByBereich(int bereich) {
      ArrayList results = new ArrayList();

      for (GlobalInit g : (ArrayList<GlobalInit>) this.dao.findAll()) {
         Integer IdBereich = g.Bereich;
         // A null Bereich is skipped; equals compares the boxed Integer with the autoboxed int, so
         // a Bereich of 5 matches a bereich of 5.
         if (IdBereich != null && IdBereich.equals(bereich) && g.isValid()) {
            results.add(g);
         }
      }
      return results;
   }

   public GlobalInitFilter(AbstractGenericDao dao) {
      super(dao);
   }
}
