/*
 * Models a calendar appointment built from a string array, with helpers that turn its coded fields
 * into display values. The array constructor reads each field from a fixed position. Anzeige maps
 * the availability code to a localized label, and Ganztags decides all-day status from the start
 * time and the duration. KategorieFarbe reads an RGB colour from the category record, which
 * getKategorie loads through the session DAO on first use and caches in m_Kategorie.
 */
package de.peltevia.vivendimobil.data.classes;

import android.graphics.Color;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;

import unnamed.AppHelper;
import unnamed.AppServices;
import unnamed.TextFormatUtils;
import unnamed.BaseDao;

public class Termin extends ObjectDB implements Serializable {
    private static final long serialVersionUID = -1232919249263700608L;

    public Termin() {
    }

    /**
     * Needs at least 14 entries; with a shorter array every field except externalId keeps its
     * default. Positions 0 and 1 are not read. Numeric entries go through parseIntOrZero,
     * bGanztags is set only for "true" in any letter case, and escaped \r\n text in the content is
     * turned back into real line breaks.
     */
    public Termin(Integer extId, String[] daten) {
        externalId = extId;
        if (daten.length < 14) {
            return;
        }
        Erinnerung = daten[2];
        Beginn = daten[3];
        Dauer = AppHelper.parseIntOrZero(daten[4]);
        Betreff = daten[5];
        Ort = daten[6];
        iKategorie = AppHelper.parseIntOrZero(daten[7]);
        iPeriode = AppHelper.parseIntOrZero(daten[8]);
        iAnzeige = AppHelper.parseIntOrZero(daten[9]);
        bGanztags = daten[10].compareToIgnoreCase("true") == 0;
        iMitarbeiter = AppHelper.parseIntOrZero(daten[11]);
        Ordner = daten[12];
        Inhalt = daten[13].replace("\\r\\n", "\r\n");
    }

    /**
     * Codes 0 to 3 map to the free, busy, tentative and absent string resources; any other code
     * gives an empty string.
     */
    public String Anzeige() {
        switch (iAnzeige) {
            case 0:
                return Global.appContext.getString(R.string.termin_frei);

            case 1:
                return Global.appContext.getString(R.string.termin_belegt);

            case 2:
                return Global.appContext.getString(R.string.termin_mit_vorbehalt);

            case 3:
                return Global.appContext.getString(R.string.termin_abwesend);
        }
        return "";
    }

    /**
     * An appointment that starts at exactly 00:00 and whose duration, formatted by
     * formatMinutesAsClock, parses to 24:00 or 23:59 counts as all-day even when bGanztags is
     * false. In every other case the stored flag decides.
     */
    public boolean Ganztags() {
        MyDateTime time = new MyDateTime();
        time.parse(Beginn);
        if (time.Hour == 0 && time.Minute == 0) {
            // Clears the parsed start before the duration is parsed, so the Hour and Minute checks
            // below see only the duration.
            time.setDateTime(0, 0, 0, 0, 0);
            time.parseTime(TextFormatUtils.formatMinutesAsClock(Dauer));
            if (time.Hour == 24 && time.Minute == 0) {
                return true;
            }
            if (time.Hour == 23 && time.Minute == 59) {
                return true;
            }
        }
        return bGanztags;
    }

    /**
     * Expects the category's InitCont2 as "r,g,b"; for example, "255,0,0" gives red. A part that
     * does not parse becomes 0, but fewer than three parts throws ArrayIndexOutOfBoundsException.
     */
    public int KategorieFarbe() {
        String[] parts = getKategorie().InitCont2.split(",");
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            int x = AppHelper.parseIntOrZero(parts[i]);
            rgb[i] = x;
        }

        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    public int iKategorie;

    public int iPeriode;

    public int iAnzeige;

    public boolean bGanztags;

    public String Ordner;

    public String Erinnerung;

    public String Beginn;

    public int Dauer;

    public String Betreff;

    public String Ort;

    public int iMitarbeiter;

    public String Inhalt;

    private GlobalInit m_Kategorie;

    /**
     * Starts from super.clone and then reassigns the listed fields; Ordner and the cached
     * m_Kategorie keep whatever super.clone produced. If cloning is refused, null is returned.
     */
    @Override
    public Termin clone() {
        Termin copy = null;
        try {
            copy = (Termin) super.clone();
            copy.externalId = this.externalId;
            copy.Betreff = this.Betreff;
            copy.Ort = this.Ort;
            copy.iKategorie = this.iKategorie;
            copy.iPeriode = this.iPeriode;
            copy.iAnzeige = this.iAnzeige;
            copy.bGanztags = this.bGanztags;
            copy.iMitarbeiter = this.iMitarbeiter;
            copy.Erinnerung = this.Erinnerung;
            copy.Beginn = this.Beginn;
            copy.Dauer = this.Dauer;
            copy.Inhalt = this.Inhalt;

            return copy;
        } catch (CloneNotSupportedException e) {
            return copy;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Termin)) {
            return false;
        }

        Termin termin = (Termin) o;

        return super.equals(o)
                && isFieldEqual(this.Betreff, termin.Betreff)
                && isFieldEqual(this.Ort, termin.Ort)
                && isFieldEqual(this.Ordner, termin.Ordner)
                && this.iKategorie == termin.iKategorie
                && this.iPeriode == termin.iPeriode
                && this.iAnzeige == termin.iAnzeige
                && this.bGanztags == termin.bGanztags
                && this.iMitarbeiter == termin.iMitarbeiter
                && isFieldEqual(this.Erinnerung, termin.Erinnerung)
                && isFieldEqual(this.Beginn, termin.Beginn)
                && this.Dauer == termin.Dauer
                && isFieldEqual(this.Inhalt, termin.Inhalt);
    }

    /**
     * Looks up the category by iKategorie on the first call and keeps it. A later change to
     * iKategorie is not reflected while a cached value exists, and a null lookup result is retried
     * on the next call.
     */
    public GlobalInit getKategorie() {
        if (m_Kategorie == null) {
            BaseDao repository = AppServices.sessionDao;
            Integer kategorieId = iKategorie;
            m_Kategorie = (GlobalInit) repository.dao.findById(kategorieId);
        }

        return m_Kategorie;
    }
}
