/*
 * Persistable payment terms record: a payment kind, a day count and descriptive texts, with
 * toString showing the name.
 */
package de.peltevia.vivendimobil.data.classes;

public class ZahlungsModalitaet extends ObjectDB {

    public ZahlungsArt Zahlart = ZahlungsArt.Keine;
    /**
     * Starts at -1, while the int flags BankPflicht and Deaktiviert start at 0.
     */
    public int Tage = -1;

    public String Bezeichnung = "";
    public String Bereiche = "";

    public String Fibukennzeichen = "";
    public String TextRechnung = "";
    public String TextGutschrift = "";
    public String VerwendungsZweckLast = "";
    public String VerwendungsZweckGut = "";

    public int BankPflicht = 0;
    public int Deaktiviert = 0;

    /**
     * Returns Bezeichnung, so any string rendering of this object shows only its name.
     */
    @Override
    public String toString() {
        return Bezeichnung;
    }
}
