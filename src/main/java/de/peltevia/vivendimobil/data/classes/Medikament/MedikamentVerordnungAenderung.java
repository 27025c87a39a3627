/*
 * Lists the kinds of change a medication order can go through, each with a numeric id, a display
 * label and an icon resource. Ids 0 to 7 are the changes themselves, and 100 to 106 mark the same
 * change as discontinued at the base id plus 100, so AutIdem 3 pairs with AutIdemAbgesetzt 103.
 * The 200 range and Unbestimmt carry no label.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil5.R;

public enum MedikamentVerordnungAenderung {
    Neu(0, "Neu", R.id.icon_medi),
    FolgeVerordnung(1, "Folgeverordnung", R.id.icon_medi),
    NeueDosierung(2, "Dosierung", R.id.icon_medikament_change_dosierung),
    AutIdem(3, "Aut-Idem", R.id.icon_medikament_autidem),
    Abgesetzt(4, "Abgesetzt", R.id.icon_medikament_beenden),
    PauseBeginn(5, "Pausieren", R.id.icon_medikament_pausieren),
    PauseEnde(6, "Fortsetzen", R.id.icon_medi),
    NeuerIntervall(7, "Verschieben", R.id.icon_medi),

    NeuAbgesetzt(100, "", R.id.icon_medikament_beenden),
    FolgeVerordAbgesetzt(101, "", R.id.icon_medikament_beenden),
    NeueDosierungAbgesetzt(102, "", R.id.icon_medikament_beenden),
    AutIdemAbgesetzt(103, "", R.id.icon_medikament_beenden),
    AbgesetztAbgesetzt(104, "", R.id.icon_medikament_beenden),
    PauseBeginnAbgesetzt(105, "", R.id.icon_medikament_beenden),
    PauseEndeAbgesetzt(106, "", R.id.icon_medikament_beenden),

    KorrekturZeitplan(200, "", R.id.icon_empty),
    FreigabeErteilen(201, "", R.id.icon_empty),
    Beobachten(202, "", R.id.icon_empty),
    Unbestimmt(Integer.MAX_VALUE, "", R.id.icon_empty),
    ;

    public int Id;
    String Bezeichnung;
    int iconId;

    MedikamentVerordnungAenderung(int id, String bezeichnung, int res) {
        Id = id;
        this.Bezeichnung = bezeichnung;
        iconId = res;
    }

    /**
     * Linear search over all constants. An id with no constant, such as 50, yields Neu rather than
     * Unbestimmt, while Integer.MAX_VALUE finds Unbestimmt.
     */
    public static MedikamentVerordnungAenderung getById(int id) {
        for (MedikamentVerordnungAenderung aenderung : MedikamentVerordnungAenderung.values()) {
            if (aenderung.Id == id) {
                return aenderung;
            }
        }

        return Neu;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Shows the label, which is empty for every code from 100 up.
     */
    @Override
    public String toString() {
        return Bezeichnung;
    }

}
