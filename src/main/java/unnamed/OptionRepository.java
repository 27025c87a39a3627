/*
 * Reads and writes Option records through the DAO held by the base class, matching records by
 * option type. Lookups return a stored record or a fallback. Saving pairs each incoming option
 * with a stored one of the same type, updating it under the stored external id, and inserts the
 * others.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Option;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.main.readonly.DaoOption;

import java.util.ArrayList;
import java.util.Iterator;

public final class OptionRepository extends BaseDao {
    public OptionRepository(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    /**
     * Walks every stored option in iteration order and returns the enabled flag of the first one
     * with an equal type. The default is returned only when none matches, including when the table
     * is empty.
     */
    public final boolean isOptionEnabled(Option.OptionType optionType, boolean defaultValue) {
        Iterator<?> it = this.dao.findAll().iterator();
        while (it.hasNext()) {
            Option option = (Option) it.next();
            if (option.type.equals(optionType)) {
                return option.enabled;
            }
        }
        return defaultValue;
    }

    public final Option findOptionByType(Option.OptionType optionType) {
        // Queries by the enum constant's name, so a renamed constant no longer finds rows stored
        // under its old name.
        ArrayList findList = ((DaoOption) this.dao).findList("type=?", null, new String[]{optionType.name()});
        if (findList.size() > 0) {
            // One match is returned directly. With more than one match the choice is left to
            // MiscHelpers.getFromEnd with offset 1, and no match gives null.
            return findList.size() == 1 ? (Option) findList.get(0) : (Option) MiscHelpers.getFromEnd(findList, 1);
        }
        return null;
    }

    /**
     * A null array does nothing. Otherwise any DAO cache is cleared, the stored options are read
     * once, and each incoming option is compared against that list.
     */
    public final void saveOptions(Option[] options) {
        if (options != null) {
            AbstractGenericDao abstractGenericDao = this.dao;
            if (abstractGenericDao instanceof AbstractGenericCachingDao) {
                ((AbstractGenericCachingDao) abstractGenericDao).clearCache();
            }
            ArrayList findAll = abstractGenericDao.findAll();
            for (Option option : options) {
                Iterator<?> it = findAll.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Option existing = (Option) it.next();
                    if (existing.type.equals(option.type)) {
                        option.externalId = existing.externalId;
                        abstractGenericDao.update(option);
                        break;
                    }
                }
                // Insertion depends on externalId still being null after the match loop. That
                // covers an option whose type has no stored row and that arrived without an id.
                if (option.externalId == null) {
                    abstractGenericDao.insert(option);
                }
            }
        }
    }
}
