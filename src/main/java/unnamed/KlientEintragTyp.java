package unnamed;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;

/**
 * The kinds of step the new-client wizard (KlientNeuanlageStepper, KlientNeuanlageStepFragment)
 * offers. value is the code a wizard step's device config carries in Num1
 * (DeviceConfig.NeuAnlageAssiSchritt); label is the step's title when nothing more specific is
 * known (KlientEntryItem.getDisplayText).
 */
public enum KlientEintragTyp {
    Klient(1, "Klient"),
    Kontakt(2, "Kontakte"),
    Verordnung(3, "Verordnungen"),
    Kostentraeger(4, "Kostenträger"),
    Bemerkung(5, "Bemerkungen"),
    Infosammlung(6, "Infosammlung"),
    Biographie(7, "Biographie"),
    Formular(8, "Formulare"),
    Assessment(9, "Assessments"),
    Merkmal(10, "Merkmale"),
    Diagnosen(11, "Diagnosen"),
    HNRDevice(12, "Hausnotrufgeräte"),
    SIS(13, "SIS"),
    SchluesselDepot(14, "Schlüsselverwaltung"),
    Bankverbindung(15, "Bankverbindung"),
    Dokumente(16, "Dokumente"),
    Aktion(17, "Aktionen");

    public final int value;
    public final String label;

    KlientEintragTyp(int value, String label) {
        this.value = value;
        this.label = label;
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
