/*
 * Data access object for contact rows; it builds a one-argument query on the CRMKontaktId column
 * and runs it through the inherited raw query.
 */
package unnamed;

import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;

public final class KontaktDao extends BaseDao {
   public final ArrayList findByKontaktId(int id) {
      ArrayList args = new ArrayList();
      return this.queryRaw("CRMKontaktId=?", (String[])args.toArray(new String[PathAndRequestHelpers.addNumberedEntry(id, "", args)]));
   }

   public KontaktDao(AbstractGenericDao source) {
      super(source);
   }
}
