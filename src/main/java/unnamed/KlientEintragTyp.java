package unnamed;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil5.R;

/**
 * The kinds of step the new-client wizard (KlientNeuanlageStepper, KlientNeuanlageStepFragment)
 * offers. value is the code a wizard step's device config carries in Num1
 * (DeviceConfig.NeuAnlageAssiSchritt); label is the step's title when nothing more specific is
 * known (KlientEntryItem.getDisplayText); iconId is the icon of its rows.
 */
public enum KlientEintragTyp {
    Klient(1, "Klient", R.id.icon_choose_klient),
    Kontakt(2, "Kontakte", R.id.icon_kontakte),
    Verordnung(3, "Verordnungen", R.id.icon_verordnung),
    Kostentraeger(4, "Kostenträger", R.id.icon_kostentraeger),
    Bemerkung(5, "Bemerkungen", R.id.icon_bemerkung),
    Infosammlung(6, "Infosammlung", R.id.icon_assessment),
    Biographie(7, "Biographie", R.id.icon_biogrphie),
    Formular(8, "Formulare", R.id.icon_formular),
    Assessment(9, "Assessments", R.id.icon_assessment),
    Merkmal(10, "Merkmale", R.id.icon_info),
    Diagnosen(11, "Diagnosen", R.id.icon_diagnoseCodeSearch),
    HNRDevice(12, "Hausnotrufgeräte", R.id.icon_hausnotruf),
    SIS(13, "SIS", R.id.icon_sis_check),
    SchluesselDepot(14, "Schlüsselverwaltung", R.id.icon_key_big),
    Bankverbindung(15, "Bankverbindung", R.id.icon_kostentraeger),
    Dokumente(16, "Dokumente", R.id.icon_dateiablage),
    Aktion(17, "Aktionen", R.id.icon_alarm);

    public final int value;
    public final String label;
    /** The icon of the step's rows (an R.id.icon_* id), the one of the same section on the client dashboard. */
    public final int iconId;

    KlientEintragTyp(int value, String label, int iconId) {
        this.value = value;
        this.label = label;
        this.iconId = iconId;
    }

    /**
     * The kind stored under value; Klient for an unknown code.
     */
    public static KlientEintragTyp fromValue(int value) {
        for (KlientEintragTyp typ : values()) {
            if (typ.value == value) {
                return typ;
            }
        }
        return Klient;
    }

    public static KlientEintragTyp fromCode(int value) {
        return fromValue(value);
    }

    /**
     * The assessment role whose rights decide whether the step may be written; UNKNOWN for the
     * kinds that are not assessments.
     */
    public final AssessmentRole getBenutzerRecht() {
        switch (this) {
            case Infosammlung:
                return AssessmentRole.INFOSAMMLUNG;
            case Biographie:
                return AssessmentRole.BIOGRAPHIE;
            case Formular:
                return AssessmentRole.FORMULAR;
            case Assessment:
                return AssessmentRole.ASSESSMENT;
            default:
                return AssessmentRole.UNKNOWN;
        }
    }
}
