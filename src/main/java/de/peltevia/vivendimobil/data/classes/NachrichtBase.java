/*
 * Common fields of every message kind: subject, body, sender, recipient, folder and receipt state,
 * on top of the id and change flag from ObjectDB.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class NachrichtBase extends ObjectDB implements Serializable {
    private static final long serialVersionUID = -797988352257732385L;
    /**
     * Receipt states for EmpfangenStatus; NachrichtMail treats EMPFANGEN_GELESEN as read.
     */
    public static final int EMPFANGEN_NEIN = 0;
    public static final int EMPFANGEN_JA = 1;
    public static final int EMPFANGEN_GELESEN = 2;

    public String Betreff = "";
    public String Inhalt = "";
    public String GesendetVon = "";
    public String GesendetAn = "";
    public boolean Gesendet = false;
    public Integer OrdnerId = null;
    public int EmpfangenStatus = EMPFANGEN_NEIN;

    public String toString() {
        return GesendetAn + "', " + GesendetVon + "', " + Betreff;
    }
}
