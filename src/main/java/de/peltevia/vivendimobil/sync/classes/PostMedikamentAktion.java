/*
 * Describes a change action on a medication prescription, built from a MedikamentVerordnung: the
 * predecessor id becomes the external id, and the action user, date, change type, predecessor end
 * date and reference id are copied over.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class PostMedikamentAktion extends ObjectDB
{
    public String UserName = "";
    public MyDateTime DateTime = null;
    public int AenderungType = 0;

    public MyDateTime LetztMaligAm = null;
    public Long RefId = null;
    PostMedikamentVerordnung FolgeMedikation = null;

    public PostMedikamentAktion(MedikamentVerordnung out)
    {
        setExtId(out.AktionVorgaengerId);
        UserName = out.AktionHDZ;
        // Both dates are wrapped in new MyDateTime objects built from the prescription's raw
        // action fields.
        DateTime = new MyDateTime(out.AktionDatum);
        AenderungType = out.AktionAenderungType;
        LetztMaligAm = new MyDateTime(out.AktionVorgaenerBisDatum);
        // The follow-up wraps the same prescription object, so building it also runs the
        // medication lookup in that constructor.
        FolgeMedikation = new PostMedikamentVerordnung(out);
        RefId = out.AktionRefId;
    }
}
