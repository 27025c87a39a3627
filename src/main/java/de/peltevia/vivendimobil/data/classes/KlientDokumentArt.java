/*
 * Enumerates the kinds of client documents, each with a numeric id, a display text taken from
 * string resources, and three Bezugsart values that describe how a filed document links from the
 * client to a target. Three static lookups turn a stored id, a filing reference/target pair, or a
 * VerordnungArt into a constant. Each lookup falls back to SONSTIGES when nothing matches.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum KlientDokumentArt
{
    SONSTIGES(0, R.string.shared_document_sonstige, Bezugsart.UNGUELTIG, Bezugsart.UNGUELTIG),
    VERORDNUNG(1, R.string.shared_document_verordnung, Bezugsart.VERORDNUNG, Bezugsart.VERORD_DOC_TYP),
    AUFTRAG(2, R.string.shared_document_auftrag, Bezugsart.VERORDNUNG, Bezugsart.VERORD_DOC_TYP),
    SITZUNG(3, R.string.shared_document_sitzungsdokument, Bezugsart.UNGUELTIG, Bezugsart.SITZUNG),
    ANGEBOT(4, R.string.shared_document_angebot, Bezugsart.VERORDNUNG, Bezugsart.VERORD_DOC_TYP),
    PER_LEIST(5, R.string.shared_document_periodische_leistung, Bezugsart.VERORDNUNG, Bezugsart.VERORD_DOC_TYP);

    public int Id;
    public String Description;
    public Bezugsart Bezugsart1 ;
    public Bezugsart Bezugsart2;
    public Bezugsart Bezugsart3;

    /**
     * Runs once per constant when the enum is first loaded, so Description is fixed in the app
     * language active at that moment and Global.appContext must already be set; every constant
     * gets KLIENT as Bezugsart1.
     */
    KlientDokumentArt(int id, int resId, Bezugsart referenzBezugsart, Bezugsart zielBezugsart)
    {
        Id = id;
        Description = Global.appContext.getString(resId);
        Bezugsart1 = Bezugsart.KLIENT;
        // Klient kann in Ablage verschiedene Referenzen haben:
        Bezugsart2 = referenzBezugsart;
        // je nachdem , zu welcher Ziel-Ressource (Bezugsart/Ziel-Tabelle) Referenz-1 verknuepft wird:
        Bezugsart3 = zielBezugsart;
    }

    static public KlientDokumentArt getByDateiablageZielTabelle(int referenzBezugsart, int zielBezugsart)
    {
        // Scans in declaration order and returns the first match; since VERORDNUNG, AUFTRAG,
        // ANGEBOT and PER_LEIST share the pair VERORDNUNG/VERORD_DOC_TYP, that pair always yields
        // VERORDNUNG.
        for (KlientDokumentArt type : values()) {
            if(type.Bezugsart2.Id == referenzBezugsart && type.Bezugsart3.Id == zielBezugsart)
                return type;
        }
        return KlientDokumentArt.SONSTIGES;
    }

    /**
     * Id 0 and any unknown id, such as 9, both give SONSTIGES.
     */
    static public KlientDokumentArt getById(int id) {
        if(id == VERORDNUNG.Id)
            return VERORDNUNG;
        if(id == AUFTRAG.Id)
            return AUFTRAG;
        if(id == SITZUNG.Id)
            return SITZUNG;
        if(id == ANGEBOT.Id)
            return ANGEBOT;
        if(id == PER_LEIST.Id)
            return PER_LEIST;
        else
            return KlientDokumentArt.SONSTIGES;
    }

    static public KlientDokumentArt getByVerordnungArt(VerordnungArt verordnungArt)
    {
        if (verordnungArt == VerordnungArt.Verordnung) return KlientDokumentArt.VERORDNUNG;

        if (verordnungArt == VerordnungArt.Auftrag) return KlientDokumentArt.AUFTRAG;
        else if (verordnungArt == VerordnungArt.Angebot) return KlientDokumentArt.ANGEBOT;
        else if (verordnungArt == VerordnungArt.PeriodischeLeistung) return KlientDokumentArt.PER_LEIST;
        else return KlientDokumentArt.SONSTIGES;
    }

    public String toString()
    {
        return Description;
    }
}
