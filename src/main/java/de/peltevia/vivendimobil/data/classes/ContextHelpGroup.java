/*
 * Lists the top-level context help groups, each with a German display title. toString returns that
 * title, so the constants can go straight into UI lists. Unbekannt has an empty title.
 */
package de.peltevia.vivendimobil.data.classes;

public enum ContextHelpGroup {
    Allgemein("Allgemein"),
    Einstellungen("Einstellungen"),
    Einsaetze("Einsätze"),
    Sitzungen("Sitzungen"),
    Stammdaten("Stammdaten"),
    Einsatzplanung("Einsatzplanung"),
    MedizinischeDokumentation("Medizinische Dokumentation"),
    Menüservice("Menüservice"),
    ErweiterteDokumentation("Erweiterte Dokumentation"),
    Strukturmodell("Strukturmodell"),
    Kommuniktation("Kommuniktation"),
    Unbekannt("");

    String Title;
    ContextHelpGroup(String title) {
        Title = title;
    }

    /**
     * Returns the display title, not the constant name; for Unbekannt this is the empty string.
     */
    @Override
    public String toString() {
        return Title;
    }
}
