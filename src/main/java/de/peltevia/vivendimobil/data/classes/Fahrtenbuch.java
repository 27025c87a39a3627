/*
 * A logbook trip with vehicle, tour and employee references, odometer readings at start and
 * destination, start and destination places, trip kind, number of passengers and approval state.
 * getKM works out the distance according to Typ, either from a stored distance or from the
 * difference of the odometer readings. compareTo orders trips by their AbDatum, and equals
 * compares the trip content together with the base class fields.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import java.util.Objects;
import unnamed.AppServices;

import unnamed.FilterDefaults;

public class Fahrtenbuch extends Zeitraum
{
    private static final long serialVersionUID = 7119848977807114134L;

    /**
     * Mode constants; the value 1 is not used.
     */
    public static final int MODE_NONE = -1;
    public static final int MODE_AUFGABE = 0;
    public static final int MODE_1_PATIENT = 2;
    public static final int MODE_AUFGABE_ENDE = 3;

    public static final int ART_EINSATZ = 0;
    public static final int ART_PRIVAT = 1;
    public static final int ART_SONTIGES = 2;

    /**
     * The numeric order does not follow the declaration order: STATE_START is 1 and STATE_FAHRT is
     * 2.
     */
    public static final int STATE_UNBEKANNT = 0;
    public static final int STATE_FAHRT = 2;
    public static final int STATE_START = 1;
    public static final int STATE_ZIEL = 3;

    public static final int ZUSTAND_BEGONNEN = 0;
    public static final int ZUSTAND_FREIGEGEBEN = 1;

    public Integer FahrzeugId = null;
    public Integer TourId = null;
    public Integer MitarbeiterId = null;
    public int KMStart = 0;
    public int KMZiel = 0;

    public Integer StartId;
    public String StartText = "";

    public Integer ZielId;
    public String ZielText = "";

    public int Art = 0;
    public int Mitfahrer = 0;
    /**
     * Defaults to the continuous-odometer mode (id 2); only MODE_KM_STRECKE changes how getKM
     * works.
     */
    public int Typ = FahrtenbuchOption.MODE_KM_STAND_FORTLAUFEND.getId();
    public int KM = 0;
    public String Bemerkung = "";

    public int Status = 0;

    public int Zustand = 0;


    /**
     * Orders by AbDatum in ascending order. If the other trip starts later this gives -1, if
     * earlier 1, and equal times give 0. A non-Fahrtenbuch argument throws ClassCastException at
     * the cast.
     */
    @Override
    public int compareTo(ObjectDB another)
    {
        Fahrtenbuch fahrt = (Fahrtenbuch)another;
        if (fahrt.AbDatum.afterTime(this.AbDatum))
            return -1;
        if (fahrt.AbDatum.beforeTime(this.AbDatum))
            return 1;
        return 0;
    }

    /**
     * Compares only the fields listed below plus the base class. StartId, ZielId, Bemerkung,
     * Status and Zustand do not affect equality.
     */
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof Fahrtenbuch))
            return false;

        Fahrtenbuch compare = (Fahrtenbuch)o;

        return super.equals(o)
                && Objects.equals(this.FahrzeugId, compare.FahrzeugId)
                && Objects.equals(this.TourId, compare.TourId)
                && Objects.equals(this.MitarbeiterId, compare.MitarbeiterId)
                && this.KMStart == compare.KMStart
                && this.KMZiel == compare.KMZiel
                && isFieldEqual(this.StartText, compare.StartText)
                && isFieldEqual(this.ZielText, compare.ZielText)
                && this.Art == compare.Art
                && this.Mitfahrer == compare.Mitfahrer
                && this.Typ == compare.Typ
                && this.KM == compare.KM;
    }

    /**
     * Looks up the configuration entry for the trip kind Art. It returns true when there is no
     * entry, or when the entry's InitCont2 is anything other than "0".
     */
    public boolean hasOrt()
    {
        GlobalInit init = DaoHolderMain.globalInitFahrtenbuchartDao.findById(Art);
        return (init == null || !init.InitCont2.equalsIgnoreCase("0"));
    }

    /**
     * A value of 0 is stored as null. The value is unboxed for the comparison, so callers must
     * pass a non-null value.
     */
    public void setStartId(Integer value)
    {
        this.StartId = (value == 0) ? null : value;
    }

    public void setZielId(Integer value)
    {
        this.ZielId = (value == 0) ? null : value;
    }

    /**
     * In MODE_KM_STRECKE the stored KM is returned as is. Otherwise the result is destination
     * minus start, for example 1250 - 1200 = 50. When the destination reading is not greater than
     * the start, the result is 0.
     */
    public long getKM()
    {
        if (this.Typ == FahrtenbuchOption.MODE_KM_STRECKE.getId())
            return this.KM;
        else
        {
            if (this.KMZiel > this.KMStart)
            {
                return this.KMZiel - this.KMStart;
            }
            return 0;
        }
    }

    public boolean isFreigegeben()
    {
        return this.Zustand == ZUSTAND_FREIGEGEBEN;
    }

    public String getStartOrt()
    {
        return this.StartText;
    }

    public String getZielOrt()
    {
        return this.ZielText;
    }


}
