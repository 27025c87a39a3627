package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WundOptionen;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil5.R;

public final class WoundEditPolicy extends ObjectPermissionChecker {
    public WundOptionen options;

    public static String areaUnitLabel(int area_unit, boolean squared) {
        String unit ;
        // unit 2 is millimetres, everything else centimetres
        if (area_unit == 2)
        {
            unit = Global.appContext.getString(R.string.mm);
        }
        else
        {
            unit = Global.appContext.getString(R.string.cm);
        }
        // squared appends U+00B2, so "cm" becomes "cm²".
        return squared ? unit.concat("\u00B2") : unit ;
    }

    public WoundEditPolicy(Integer PermissionObjectType, BenutzerRecht.ActionEnum RechtFunktion) {
        super(PermissionObjectType, RechtFunktion) ;
    }

    @Override
    public final boolean isExistingObject(ObjectDB object) {
        // Throws ClassCastException for any object that is not Wunddaten.
        return isWunddatenBlocked((Wunddaten)object );
    }

    /**
     * Checks run in order and the first match decides. Null gives true and new data false, both
     * before any repository lookup.
     */
    public final boolean isWunddatenBlocked(Wunddaten wunddaten ) {

        if (wunddaten == null)
        {
            return true ;
        }

        if (wunddaten.isNew())
            return false ;

        if ( canDelete() == false)
            return true ;

        // Reached only for saved data when canDelete is true.
        Wunde wunde = (AppServices.woundRepository.loadWundeWithDetails(wunddaten.WundeId) ) ;
        if ( wunde == null || wunde.Ungueltig == true )
            return true ;

        if ( wunde.isAbgeschlossen()  )
            return true ;

        // With timed editing, the result is false until the horizon after AbDatum has passed, and
        // true (locked) after it. options must be set first or this throws NullPointerException.
        if (options.isTimedEditingEnabled())
           return ( !isEditingStillAllowed(wunde.AbDatum)) ;
        return false ;
    }

    /**
     * The date is copied into a new instance, so DokuVomDatum is left unchanged. With a horizon of
     * 7 from day 1, the limit is day 8. The result is true while editing is still allowed: while
     * that point is at or after now (MyDateTime.beforeEqual reads the other way round from Java's),
     * or when timed editing is off.
     */
    public final boolean isEditingStillAllowed(MyDateTime DokuVomDatum) {

        if (options.isTimedEditingEnabled())
        {
            int Tage = (options.getEditingHorizon());
            MyDateTime vomdatum = new MyDateTime();
            vomdatum.setDate(DokuVomDatum) ;
            vomdatum.addDays(Tage);

            if ( vomdatum.beforeEqual(MyDateTime.getCurrentDateTime())   )
            {
                return true ;
            }
            else
                return false ;
        }
        else
            return true ;
    }

    public final void resetOptions()  {
        // Replaces any previous options with fresh defaults.
        options = new WundOptionen() ;
    }
}
