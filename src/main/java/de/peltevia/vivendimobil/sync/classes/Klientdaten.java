/*
 * Gathers client records in a single RequestDataBase payload. Besides the clients themselves it
 * holds notes, area assignments, hints, features, groups and warning values, keys and rituals,
 * contacts and payers. It also carries care assessments, status and reports, vital signs with
 * balance limits, prescriptions, transfers, wound data with photos, and sessions, approvals and
 * consultations. Each is an independent array field, so any one may be absent or empty without
 * affecting the others. Gson maps the fields by name, with one exception.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.Besonderes;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.BilanzierungGrenzwert;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.KlientGruppe;
import de.peltevia.vivendimobil.data.classes.KlientHinweis;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.KlientSchluessel;
import de.peltevia.vivendimobil.data.classes.KlientWarnwert;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.Wunde;

@SuppressWarnings("unused")

public class Klientdaten extends RequestDataBase {

    public Klient[] Klienten;
    public KlientBemerkung[] Bemerkungen;
    public BereichZuord[] ResidentsInSections;

    public KlientHinweis[] Hinweise;
    public KlientMerkmal[] Merkmale;
    public KlientGruppe[] Gruppen;
    public KlientWarnwert[] Warnwerte;

    public KlientSchluessel[] Schluessel;
    /**
     * The Besonderes records are held here under the name Rituale.
     */
    public Besonderes[] Rituale;

    public Kontakt[] Kontakte;
    public Kostentraeger[] Kostentraeger;

    public SIS[] SisErhebungen;
    public Pflegestatus[] Pflegestatuses;
    public Pflegebericht[] Pflegeberichte;

    public Vitalwert[] Vitalwerte;
    public BilanzierungGrenzwert[] BilanzierungGrenzwerte;
    public Verordnung[] Verordnungen;

    /**
     * Filled from the JSON key "VerlegungenNeu"; a key named "Verlegungen" does not map to this
     * field.
     */
    @SerializedName("VerlegungenNeu")
    public Verlegung[] Verlegungen;

    public Wunddaten[] Wunddaten;
    public Wunde[] Wunden;
    public WundFoto[] Wundfotos;

    public Sitzung[] Sitzungen;
    public Bewilligung[] Bewilligungen;
    public Beratung[] Beratungen;
}
