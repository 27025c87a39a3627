/*
 * Binds each constant to an integer id, and getById maps an id back to its constant, returning
 * KEINS when no constant matches.
 */
package de.peltevia.vivendimobil.data.classes;

public enum ModulTerminTyp {
    KEINS(0),
    FLS(1),
    SITZUNG(2),
    PROJEKT(3),
    CRM(4),
    FUHRPARK_WERKSTATT(5),
    FUHRPARK_TERMIN_INFO(6),
    FUHRPARK_TERMIN(7),
    KONTAKT(8),
    ARZTVISITE(9),
    KLIENTEN(10),
    TERMIN_TEILNEHMER_ORDNER_PRIVAT(11),
    TERMIN_TEILNEHMER_ORDNER_OEFFENTLICH(12),
    TERMIN_TEILNEHMER_ORDNER_RESSOURCE(13),
    ORGANISATOR_ORDNER(14),
    ASSESSMENT(15);

    /**
     * The field is public and not final, so reassigning it at runtime changes what getById
     * matches.
     */
    public int id;

    ModulTerminTyp(int id) {
        this.id = id;
    }
    
    /**
     * getById scans values() linearly on each call. For example, getById(9) returns ARZTVISITE,
     * while getById(99) returns KEINS, the same result as getById(0).
     */
    public static ModulTerminTyp getById(int id) {
        for (ModulTerminTyp type : ModulTerminTyp.values()) {
            if (type.id == id) {
                return type;
            }
        }
        return KEINS;
    }
}
