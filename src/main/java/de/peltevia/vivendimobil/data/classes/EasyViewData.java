/*
 * Holds the data of one key figure for one date and client, with its list of detail rows. As a
 * Comparator it sorts by date, newest first; countReferences counts detail references of a given
 * type.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EasyViewData extends ObjectDB implements Comparator<EasyViewData> {

    private static final long serialVersionUID = -8332075812372234142L;

    public int Typ = 0;
    public int MandantId = 0;
    public MyDateTime Datum = new MyDateTime();
    public List<EasyViewDataDetail> Details = new ArrayList<EasyViewDataDetail>();

    @Override
    public int compare(EasyViewData easyViewData1, EasyViewData easyViewData2) {
        int iReturn = 0;

        // Later Datum sorts first; equal times give 0.
        if (easyViewData2.Datum.afterTime(easyViewData1.Datum)) {
            iReturn = 1;
        } else if (easyViewData2.Datum.beforeTime(easyViewData1.Datum)) {
            iReturn = -1;
        } else {
            iReturn = 0;
        }

        return iReturn;
    }

    /**
     * Collects ReferenzId of each detail whose Typ matches, or of every detail when typ is
     * UNGUELTIG. With countMultipleReference false, an id already collected is skipped, so
     * references 5, 5, 7 count as 2 instead of 3; a null ReferenzId counts as its own value.
     */
    public int countReferences(KennzahlenDetailTyp typ, boolean countMultipleReference) {
        List<Integer> foundRefIds = new ArrayList<Integer>();

        for (EasyViewDataDetail detail : Details) {
            if ((countMultipleReference || !foundRefIds.contains(detail.ReferenzId))
                    && (detail.Typ == typ.getType() || KennzahlenDetailTyp.UNGUELTIG == typ)) {
                foundRefIds.add(detail.ReferenzId);
            }
        }

        return foundRefIds.size();

    }

    /**
     * Converts the int through KennzahlenDetailTyp.getByType, then counts as above.
     */
    public int countReferences(int typ, boolean countMultipleReference) {
        return countReferences(KennzahlenDetailTyp.getByType(typ), countMultipleReference);
    }

}
