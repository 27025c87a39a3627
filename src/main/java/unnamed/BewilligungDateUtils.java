/*
 * Builds a date window around a selected day, and uses such a window to decide whether a
 * Bewilligung ends inside it with no later Bewilligung for the same KlientId. The window from
 * createZeitraum is the kind of frame isExpiringWithoutSuccessor checks BisDatum against through
 * includesDay.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;

/**
 * Static helpers around Bewilligung date windows; the instance only passes its arguments to
 * ObjectPermissionChecker.
 */
public final class BewilligungDateUtils extends ObjectPermissionChecker {
    public static Zeitraum createZeitraum (MyDateTime selectionDate){
        // The day offset comes from getNum1 for Option_HinweisAuslaufendeBewilligungen, with 30
        // passed as the second argument, and is applied in both directions: an offset of 30 and a
        // selection of day D give AbDatum D-30 and BisDatum D+30.
        int fraumOffset = AppServices.katalogFilter.getNum1(DeviceConfig.Option_HinweisAuslaufendeBewilligungen,30);
        Zeitraum result = new Zeitraum();
        result.AbDatum.setDate(selectionDate);
        result.BisDatum.setDate(selectionDate);
        result.AbDatum.addDays(fraumOffset*-1);
        result.BisDatum.addDays(fraumOffset);
        return result;
    }

    /**
     * Returns false for a null record, a null or empty BisDatum, or a BisDatum outside the frame;
     * otherwise true only when no record for the same KlientId starts after that BisDatum.
     */
    public static boolean isExpiringWithoutSuccessor(Bewilligung bewilligung, Zeitraum selectionFrame) {
        if (bewilligung != null && !MyDateTime.isNullOrEmpty(bewilligung.BisDatum)) {

            if (selectionFrame.includesDay(bewilligung.BisDatum)) {
                //find if there is a successor
                BaseDao bewilligungDao = AppServices.bewilligungDao;
                ArrayList<String> argsL = new ArrayList<>();
                IdArgFiller.addConcatenated(bewilligung.KlientId, "", argsL);
                String bis = DaoHelper.formatDateTime(bewilligung.BisDatum, false);
                argsL.add(bis);

                // The query matches the same KlientId with AbDatum strictly after this BisDatum,
                // sorted ascending, so the first row is the nearest follower; only whether one
                // exists decides the result.
                ArrayList<Bewilligung> successorList = bewilligungDao.dao.findList("KlientId=? AND AbDatum >? ", "AbDatum asc", argsL.toArray(new String[argsL.size()]));
                Bewilligung successor = null;
                if (successorList.size() > 0) {
                    successor = successorList.get(0);
                }
                return (successor == null);
            }
        }
        return false;
    }

    public BewilligungDateUtils(Integer releaseVersion, BenutzerRecht.ActionEnum actionEnum) {
        super(releaseVersion, actionEnum);
    }
}
