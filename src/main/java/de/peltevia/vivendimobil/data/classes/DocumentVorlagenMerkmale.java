/*
 * Defines document template attributes as bit flags.
 */
package de.peltevia.vivendimobil.data.classes;

public enum DocumentVorlagenMerkmale {
    /**
     * Every id after Nichts is a distinct power of two from 1 to 1048576, so attributes can be
     * OR-combined into one int and tested with AND, while Nichts (0) means no bit is set. Example:
     * InsoFormular | Schnellzugriff = 5, and 5 & 4 is not zero, so Schnellzugriff is included.
     */
    Nichts(0),
    InsoFormular(1),
    Abwesenheitsmeldung(2),
    Schnellzugriff(4),
    Verlegungsbericht(8),
    StiftungsAntrag(16),
    BilderExportieren(32),
    InfoBioDaten(64),
    Schreibgeschuetzt(128),
    Eingeschraenkt(256),
    Planung(512),
    EinsatzDruck(1024),
    EasyPlan(2048),
    ContentControls(4096),
    CRMKontakt(8192),
    Menueservice(16384),
    SIS(32768),
    AssessmentDaten(65536),
    FormularDaten(131072),
    VivendiEditor(262144),
    Unterschrift(524288),
    VivendiMobil(1048576);

    DocumentVorlagenMerkmale(int id) {
        this.id = id;
    }

    public int id;
}
