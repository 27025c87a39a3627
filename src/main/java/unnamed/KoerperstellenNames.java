package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.List;

/**
 * The body locations (GlobalInit KOERPERSTELLE) by id, and the names of a list of them as one
 * text.
 */
public final class KoerperstellenNames extends BaseDao {
    public KoerperstellenNames(AbstractGenericDao dao) {
        super(dao);
    }

    /**
     * The names of the given body locations in list order; with lineBreaks one per line, else
     * separated by ", ". Unknown ids are left out.
     */
    public final String formatNames(List<Integer> ids, boolean lineBreaks) {
        StringBuilder text = new StringBuilder();
        if (ids != null) {
            for (Integer id : ids) {
                GlobalInit stelle = (GlobalInit) dao.findById(id);
                if (stelle == null)
                    continue;
                if (text.length() > 0)
                    text.append(lineBreaks ? "\n" : ", ");
                text.append(stelle.toString());
            }
        }
        return text.toString();
    }
}
