/*
 * Turns an optional Integer key into display text by searching the static GlobalInit together with
 * every record that dao.findAll returns.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

public final class GlobalInitNameProvider extends BaseDao {

    public static final GlobalInit globalInit = new GlobalInit();

    public GlobalInitNameProvider(AbstractGenericDao dao) {
        super(dao);
    }

    @Override
    public final String describeRecord(Integer integer) {
        // A null key returns the static instance's InitCont field directly, without reading any
        // records.
        if (integer == null)
            return globalInit.InitCont;

        MyArrayList list = new MyArrayList<>();
        list.add(globalInit);
        list.addAll(dao.findAll());

        // The list is rebuilt, and the records read again, on every call. If find returns null the
        // result is the empty string; otherwise it is the record's toString.
        GlobalInit init = (GlobalInit) list.find(integer);

        return init == null ? "" : init.toString();
    }
}
