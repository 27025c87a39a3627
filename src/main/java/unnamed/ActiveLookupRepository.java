/*
 * Reads GlobalInit records through the inherited dao. One method runs a single query: rows whose
 * deaktiviert column is 0 and whose str2 matches a fixed LIKE pattern. The other loads every
 * record and returns the external ids of those whose first init container value equals a given
 * number.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActiveLookupRepository extends BaseDao {
   public final ArrayList queryDeactivatedTaxNumbers() {
      ArrayList args = new ArrayList();
      args.add("%119%");
      // findList takes the bound values as a String array, so the one-element list is copied into
      // one.
      String[] selectionArgs = (String[])args.toArray(new String[args.size()]);
      return this.dao.findList("deaktiviert=0 AND str2 LIKE ?", null, selectionArgs);
   }

   public final ArrayList findInitIdsByPosition(int pos) {
      ArrayList result = new ArrayList();
      ArrayList all = this.dao.findAll();
      Iterator iterator = all.iterator();

      while(iterator.hasNext()) {
         GlobalInit init = (GlobalInit)iterator.next();
         // The int is compared as text, so pos 3 matches only the value "3", not "03" or " 3".
         if(init.getInitCont2AtPos(0).equals("" + pos)) {
            result.add(init.externalId);
         }
      }

      return result;
   }

   public ActiveLookupRepository(AbstractGenericDao dao) {
      super(dao);
   }
}
