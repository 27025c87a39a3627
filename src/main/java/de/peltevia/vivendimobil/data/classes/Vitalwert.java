/*
 * Stores one vital value of a Klient: its type (Typ, the id of a VitalwertArt), the raw value
 * text, unit, warning mark, HDZ and two timestamps. An instance also works as a Comparator whose
 * sort mode is set by the constructor. It orders readings first by the Reihenfolge of their
 * VitalwertArt, then by Datum. getEinheit and compare look up the VitalwertArt through
 * AppServices.vitalwertFilter. getWert1 and getWert2 split values of the form "a/b". The
 * UserReadStateInterface methods report Datum, HDZ and the external id under
 * ReadStateType.KlientVitalwert.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.Objects;

import unnamed.AppHelper;
import unnamed.AppServices;

public class Vitalwert extends ObjectDB implements Comparator<Vitalwert>, UserReadStateInterface
{

    private static final long serialVersionUID = 2223164955612260468L;

    public Integer KlientId = null;
    public int Typ = 0;  // VitalwertArt.Id
    /**
     * Gson reads and writes this field under the JSON key "iMessart".
     */
    @SerializedName("iMessart")
    public int Messart = 0;
    public MyDateTime Datum = new MyDateTime();   // Erfassungs-Datum
    public MyDateTimeSeconds Systemzeit = new MyDateTimeSeconds();          // Systemzeit mit Sekunden
    public String HDZ = "";
    public  String Zusatz = "";
    public String Wert = "";
    public String Einheit = "";
    public int Kennz = 0;
    public String Bemerkung = "";

    public String MediMenge = "";
    public String MediName = "";

    // Sortierung: berücksichtigt wird die Reihenfolge-Spalte des Parent-Objects
    public static final int SORT_ART_DATUM_DESC = 1; // hier: sekundär nach Datum-Desc, dh. 1) Typ 2) Datum-Desc
    public static final int SORT_ART_DATUM_ASC = 2;  // hier: sekundär nach Datum-Asc,  dh. 1) Typ 2) Datum-Asc
    /**
     * Read only by compare(); instances made with the no-argument constructor use
     * SORT_ART_DATUM_DESC.
     */
    private int iSortType = SORT_ART_DATUM_DESC;

    public static final int KZ_NORMAL = 0;
    /**
     * Marks a reading as grenzwertig in isGrenzwertig().
     */
    public static final int KZ_WARN = 4;

    public static final int NEU = 1;
    public static final int SAVED = 2;
    public static final int OLD = 3;
    public static final int MOD = 4;
    public static final int DEL = 5;

    public Vitalwert()
    {
    }

    /**
     * Pass SORT_ART_DATUM_DESC or SORT_ART_DATUM_ASC. Any value other than SORT_ART_DATUM_DESC
     * takes the second branch of compare().
     */
    public Vitalwert(int iSortType)
    {
        this.iSortType = iSortType;
    }

    /**
     * Sorts by VitalwertArt Reihenfolge, lowest first, in both modes. The two modes differ only in
     * the direction of the date ordering. It returns 0 when the Reihenfolge matches and neither
     * Datum is before or after the other. Each call does two DAO lookups, so sorting large lists
     * repeats those lookups many times.
     */
    @Override
    public int compare(Vitalwert object1, Vitalwert object2)
    {
        int iTypReihenfolge1 = 0;
        int iTypReihenfolge2 = 0;

        // A Typ with no VitalwertArt found keeps Reihenfolge 0. For example, Reihenfolge 3 against
        // 5 returns -1 whatever the dates are.
        VitalwertArt a1 = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(object1.Typ);
        if (a1!=null)
            iTypReihenfolge1 = a1.Reihenfolge;
        VitalwertArt a2 = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(object2.Typ);
        if (a2!=null)
            iTypReihenfolge2 = a2.Reihenfolge;

        if(SORT_ART_DATUM_DESC == iSortType)
        {
            if(iTypReihenfolge1 > iTypReihenfolge2)
                return 1;
            if(iTypReihenfolge1 < iTypReihenfolge2)
                return -1;
            if(object2.Datum.afterTime(object1.Datum))
                return -1;
            if(object2.Datum.beforeTime(object1.Datum))
                return 1;
        }
        else
        {
            if(iTypReihenfolge1 > iTypReihenfolge2)
                return 1;
            if(iTypReihenfolge1 < iTypReihenfolge2)
                return -1;
            if(object2.Datum.afterTime(object1.Datum))
                return 1;
            if(object2.Datum.beforeTime(object1.Datum))
                return -1;
        }

        return 0;
    }

    /**
     * Compares the stored reading fields. MediMenge, MediName and the sort mode are left out, so
     * readings that differ only there count as equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if(!(o instanceof Vitalwert))
            return false;

        Vitalwert i = (Vitalwert)o;

        return (
               super.equals(o)
            && Objects.equals(this.KlientId, i.KlientId)
            && this.Typ == i.Typ
            && this.Messart == i.Messart
            && isFieldEqual(this.Datum, i.Datum)
            && isFieldEqual(this.Systemzeit, i.Systemzeit)
            && isFieldEqual(this.Wert, i.Wert)
            && isFieldEqual(this.HDZ, i.HDZ)
            && isFieldEqual(this.Zusatz, i.Zusatz)
            && isFieldEqual(this.Einheit, i.Einheit)
            && this.Kennz == i.Kennz
            && isFieldEqual(this.Bemerkung, i.Bemerkung)
            );
    }

    /**
     * Returns the unit stored on the reading when it is non-empty. Otherwise it returns the
     * VitalwertArt's Einheit, or "" when that type is not found.
     */
    public String getEinheit()
    {
        if(Einheit.length() > 0)
            return Einheit;

        // Einheit aus Vitalwert-Art
        VitalwertArt a = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(Typ);
        if(null != a)
            return a.Einheit;
        else
            return "";
    }

    @Override
    public String getHDZ(){
        return HDZ;
    }

    @Override
    public MyDateTime getItemDate(){
        return Datum;
    }

    @Override
    public Integer getItemExternID(){
        return this.getExtId();
    }

    @Override
    public de.peltevia.vivendimobil.data.classes.ReadStateType getReadStateTyp(){
        return ReadStateType.KlientVitalwert;
    }

    public String getVitalwertArt()
    {
        return AppServices.vitalwertFilter.describeRecord(Typ);
    }

    /**
     * For example, Wert "72.5" with unit "kg" gives "72.5 kg" when mitEinheit is true, and "72.5"
     * when it is false. With an empty unit, the result ends in a trailing space.
     */
    public String getVitalwertWert(boolean mitEinheit)
    {
        StringBuilder ret = new StringBuilder();
        ret.append(Wert);
        if(mitEinheit)
        {
            ret.append(" ");
            ret.append(getEinheit());
        }
        return ret.toString();
    }

    /**
     * Splitting with limit -1 keeps empty parts, so the array always has at least one element. The
     * first part is parsed with 0 as the fallback. For example, "120/80" gives 120, and "" gives
     * 0.
     */
    public float getWert1()
    {
        String[] KennzArr = Wert.split("/", -1);
        if(KennzArr.length >= 1)
        {
            return AppHelper.parseFloatOr(KennzArr[0], 0);
        }
        return 0;
    }

    /**
     * Uses the second part only when the split gives exactly two parts. For example, "120/80"
     * gives 80, while "120" and "1/2/3" both give 0.
     */
    public float getWert2()
    {
        String[] KennArr = Wert.split("/", -1);
        if(KennArr.length == 2)
        {
            return AppHelper.parseFloatOr(KennArr[1], 0);
        }
        return 0;
    }

    /**
     * Only Kennz 4 (KZ_WARN) counts; KZ_NORMAL and every other value give false.
     */
    public boolean isGrenzwertig()
    {
        return (Kennz== KZ_WARN);
    }

    /**
     * Passes the question to the inherited isNew() check.
     */
    @Override
    public boolean isNewDBItem(){
        return isNew();
    }
}
