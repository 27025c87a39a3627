/*
 * ObjectPermissionChecker subclass whose static helpers read GlobalInit options through
 * globalInitPdOptionenDao to decide storno rules. It also opens the confirm dialog for a local
 * storno delete.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

public final class StornoHelper extends ObjectPermissionChecker {
    public StornoHelper(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }

    /**
     * Returns true only when the option row exists and its Bereich is exactly 1; a missing row or
     * a null Bereich gives false.
     */
    public static boolean isStornoReasonMandatory() {
        GlobalInit option = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPT_STORNO_BEGRUENDUNG_PFLICHT);
        if (option != null) {
            Integer bereich = option.Bereich;
            if (bereich != null && bereich.equals(1)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isStornoAllowedByDays(String user, MyDateTime myDateTime) {
        boolean allowed = false;
        // A user other than the current Benutzer passes only when foreignCancellationModule is
        // flagged; otherwise the result stays false.
        if (AppContext.foreignCancellationModule.isFlagSet() || (AppServices.hashFilter.getCurrentBenutzer().equals(user))) {
            MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
            MyDateTime myDateTime2 = new MyDateTime(myDateTime);
            GlobalInit option = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPT_STORNO_DAYS_BACK);
            // two days unless the option sets another value
            int daysBack = 2;
            if (option != null) {
                Integer bereich = option.Bereich;
                if (bereich != null) {
                    daysBack = bereich.intValue();
                }
            }
            // With the default of 2, the threshold is two days after the given date: a current
            // time before it gives false, and a current time at or after it gives true.
            myDateTime2.addDays(daysBack);
            // A negative option value allows the storno whatever the dates are.
            if (daysBack < 0 || currentDateTime.afterEqualTime(myDateTime2)) {
                allowed = true;
            }
        }
        return allowed;
    }

    public static void confirmLocalStornoDelete(SearchableListFragment searchableListFragment, ObjectDB objectDB, Runnable runnable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(searchableListFragment);
        builder.setTitle(R.string.storno_lokal_loeschen_title);
        builder.setMessage(searchableListFragment.getString(R.string.storno_lokal_loeschen_text));
        // Yes runs a DispatchRunnable3 built from the object and the runnable; No gets a listener
        // with no runnable at all.
        builder.setPositiveButton(R.string.yes, new RunnableDialogClickListener(new DispatchRunnable3(objectDB, runnable, 0), 0));
        builder.setNeutralButton(R.string.no, new RunnableDialogClickListener(null, 1));
        builder.create().show();
    }
}
