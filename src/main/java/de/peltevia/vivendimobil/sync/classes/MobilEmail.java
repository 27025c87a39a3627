/*
 * Describes an email with optional client and employee ids, attached document ids, a subject, a
 * body and a recipient.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.List;

@SuppressWarnings("unused")
public class MobilEmail extends ObjectDB {

    public Integer KlientId;
    public Integer MitarbeiterId;
    public String HDZ;
    public List<Integer> DokumentIds;
    public String Inhalt;
    public String Betreff;
    public String Empfaenger;

    /**
     * The constructor sets every String field to empty and DokumentIds to a new MyArrayList; only
     * KlientId and MitarbeiterId start as null.
     */
    public MobilEmail() {
        this.Inhalt = "";
        this.Betreff = "";
        this.Empfaenger = "";
        this.DokumentIds = new MyArrayList<>();
        this.KlientId = null;
        this.MitarbeiterId = null;
        this.HDZ = "";
    }
}
