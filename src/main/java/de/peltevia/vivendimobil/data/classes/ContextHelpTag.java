/*
 * Lists the topics that context help can be tagged with. Each constant carries a German display
 * title that toString returns, so adapters and string joins show the readable text instead of the
 * constant name. The title can differ from the name: EinsatzAbsagen shows as "Absage", and Planung
 * as "Planungen". Unbekannt has an empty title and serves as the no-topic value. Tags are attached
 * to a ContextHelp together with a ContextHelpGroup.
 */
package de.peltevia.vivendimobil.data.classes;

public enum ContextHelpTag {
    AnAbmelden("An-/Abmelden"),
    Sprachsteuerung("Sprachsteuerung"),
    Sprachassistent("Sprachassistent"),
    Einstellung("Einstellung"),
    Konfiguration("Konfiguration"),
    Synchronisation("Synchronisation"),
    Verordnungen("Verordnungen"),
    Angebot("Angebot"),
    Auftraege("Aufräge"),
    Dateiablage("Dateiablage"),
    Vorlagen("Vorlagen"),
    Wordvorlagen("Word-Vorlagen"),
    PDFVorlagen("PDF-Vorlagen"),
    Dokumente("Dokumente"),
    Medikamente("Medikamente"),
    Medikation("Medikation"),
    MedikamenteBestellen("Medikamente bestellen"),
    EinsatzAbsagen("Absage"),
    EinsatzVerschieben("Einsatz verschieben"),
    EinsatzUnterbrechen("Einsatz unterbrechen"),
    EinsatzStart("Einsatz starten"),
    EinsatzNeu("Neuer Einsatz"),
    EinsatzNachbearbeitung("Nachbearbeitung"),
    Leistungen("Leistungen"),
    Beratungsbesuch("Beratungsbesuch"),
    MenueServiceBestellen("Menü bestellen"),
    MenueService("Mobiler Menüservice"),
    Schluesseldepots("Schlüsseldepots"),
    Berichte("Berichte"),
    Berichteblatt("Berichteblatt"),
    Vitalwerte("Vitalwerte"),
    Lagerungen("Lagerungen"),
    Hygiene("Hygiene"),
    Schmerzprotokolle("Schmerzprotokolle"),
    Bilanzierung("Bilanzierung"),
    Inkontinenz("Inkontinenz"),
    Bewilligungen("Bewilligungen"),
    Ernaehrung("Ernaehrung"),
    Protokolle("Protokolle"),
    Freiheitsbeschraenkung("Freiheitsbeschraenkung"),
    Benutzer("Benutzer"),
    Nachrichten("Nachrichten"),
    CRM("CRM"),
    Dienstplan("Dienstplan"),
    Evaluierungen("Evaluierungen"),
    Hausnotruf("Hausnotruf"),
    Impfungen("Impfungen"),
    Kita("Kita"),
    Schluessel("Schluessel"),
    Merkmale("Merkmale"),
    Unterschriften("Unterschriften"),
    Fahrtenbuch("Fahrtenbuch"),
    Tankbuch("Tankbuch"),
    Einstellungen("Einstellungen"),
    Formulare("Formulare"),
    Assessments("Assessments"),
    Diagnosen("Diagnosen"),
    Massnahmen("Maßnahmen"),
    Pflegeverlauf("Pflegeverlauf"),
    Planung("Planungen"),
    Wunden("Wunden"),
    Kontakte("Kontakte"),
    SIS("SIS"),
    MainFrm("MainFrm"),
    Unbekannt("");

    /**
     * Display text given to the constructor; it is package-visible and not final, so code in this
     * package could change it.
     */
    String Title;
    ContextHelpTag(String title) {
        Title = title;
    }

    /**
     * Overrides the enum default, so name() must be used where the constant's identifier is
     * needed, for example for persistence or valueOf lookups.
     */
    @Override
    public String toString() {
        return Title;
    }
}
