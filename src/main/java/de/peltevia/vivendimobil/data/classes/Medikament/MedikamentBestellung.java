/*
 * Order record for a client's prescribed medication that stores its status as an int. getStatus
 * turns that int into a MedikamentBestellungStatus, and equals compares all value fields on top of
 * the ObjectDB comparison.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class MedikamentBestellung extends ObjectDB
{
    private static final long serialVersionUID = 7597352887723120778L;

    public Integer KlientId = null;
    public Integer MediVerordId = null;
    public int BestellStatus = 0;
    public int AnzahlPckBestellt = 0;
    public int AnzahlPckGeliefert = 0;
    public int BestelltPckgr = 0;
    public String HDZ = "";
    public String Lieferant = "";
    public MyDateTime Zeit = new MyDateTime();
    public Integer BestandsKontoId = null;

    /**
     * An unknown BestellStatus such as 5 is reported as Vorgemerkt, not as an error.
     */
    public MedikamentBestellungStatus getStatus() {
        return MedikamentBestellungStatus.getById(BestellStatus);
    }

    /**
     * Starts from ObjectDB's own comparison, then adds each field with short-circuiting, so the
     * first mismatch decides. Nullable fields go through isFieldEqual and int counts use ==. A
     * field added to the class must be added here to take part.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof MedikamentBestellung)) return false;

        MedikamentBestellung mb = (MedikamentBestellung) obj;
        boolean equal = super.equals(mb);

        equal = equal && isFieldEqual(this.KlientId, mb.KlientId);
        equal = equal && isFieldEqual(this.MediVerordId, mb.MediVerordId);
        equal = equal && this.BestellStatus == mb.BestellStatus;
        equal = equal && this.AnzahlPckBestellt == mb.AnzahlPckBestellt;
        equal = equal && this.AnzahlPckGeliefert == mb.AnzahlPckGeliefert;
        equal = equal && this.BestelltPckgr == mb.BestelltPckgr;

        equal = equal && isFieldEqual(this.HDZ, mb.HDZ);
        equal = equal && isFieldEqual(this.Lieferant, mb.Lieferant);
        equal = equal && isFieldEqual(this.Zeit, mb.Zeit);
        equal = equal && isFieldEqual(this.BestandsKontoId, mb.BestandsKontoId);

        return equal;
    }
}
