/*
 * One documented restraint event for a client: kind, measure, observation, notes, signature and
 * state, with both a recorded date and a system time. Entries sort by their recorded date.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class FixierungProtokoll extends ObjectDB {

    /**
     * Sent and received under the JSON name "ResidentId".
     */
    @SerializedName("ResidentId")
    public Integer KlientId = null;

    public int TypeId = 0;

    public Integer MassnahmeId = null;
    public String Art = null;
    public MyDateTime Datum = new MyDateTime();
    public MyDateTime Systemzeit = new MyDateTime();
    public String Bemerkung = null;
    public String BemerkungInStammdaten = null;
    public String Massnahme = null;
    public String Beobachtung = null;
    public String Signature = null;

    public Integer State = 0;

    /**
     * Ascending by Datum, with the same -1/1/0 pattern as Fahrtenbuch; Systemzeit is not used.
     */
    @Override
    public int compareTo(ObjectDB another) {
        FixierungProtokoll anotherDb = (FixierungProtokoll) another;
        if(anotherDb.Datum.afterTime(this.Datum))
            return -1;
        if(anotherDb.Datum.beforeTime(this.Datum))
            return 1;
        return 0;
    }

    /**
     * Returns Art, which is null unless it has been set.
     */
    @Override
    public String toString()
    {
        return this.Art;
    }

}
