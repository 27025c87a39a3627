/*
 * Filters all GlobalInit entries by a wound type, matched against the comma-separated
 * WUNDDATEN_WUNDART detail of each entry.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;
import java.util.List;

public final class WoundTypeInitDao extends BaseDao {

    public WoundTypeInitDao(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }


    /**
     * For woundart of 0 or less, returns the full list unfiltered. Otherwise it keeps null
     * entries, valid entries with an empty detail, and valid entries whose detail lists woundart,
     * and drops invalid entries; for woundart 3, details "2,3" and "" are kept while "1,4" is
     * dropped.
     */
    public final List<GlobalInit> filterByWoundType(int woundart) {
        List<GlobalInit> list = dao.findAll();
        List<GlobalInit> quickfixed = new ArrayList<>();
        if (woundart > 0) {
            outer:
            for (final GlobalInit i : list) {
                if (i != null) {
                    if (!i.isValid())
                        continue;
                    final String indications = i.getDetailStr1(GlobalInitDetail.GlobalInitDetailType.WUNDDATEN_WUNDART);
                    if (!indications.isEmpty()) {
                        final List<Integer> indicationsList = new ArrayList<>();
                        for (final String indication : indications.split(",")) {
                            // Parts for which parseIntOrZero yields 0 or less are ignored, so a
                            // detail with no positive number matches nothing and its entry is
                            // dropped, unlike an empty detail, which keeps the entry.
                            int indicationInt = AppHelper.parseIntOrZero(indication);
                            if (indicationInt > 0)
                                indicationsList.add(indicationInt);
                        }
                        for (final int indication : indicationsList) {
                            if (indication == woundart) {
                                quickfixed.add(i);
                                // Jumping to the next entry skips the final add, so a matching
                                // entry is added exactly once even if woundart appears twice.
                                continue outer;
                            }
                        }
                        // Reaching here means a non-empty detail without a match, so skipping the
                        // add drops the entry.
                        continue;
                    }
                }
                quickfixed.add(i);
            }
            return quickfixed;
        } else
            return list;
    }
}
