/*
 * Adds a Type code to the element result; the static fields hold the numeric codes for detail
 * kinds such as medication, prescription, hygiene or planning measure.
 */
package de.peltevia.vivendimobil.sync.classes;

public class PostElementResultDetail extends PostElementResult
{
    /**
     * The codes are not contiguous, e.g. Hygiene is 70 and Inkontinenz 74.
     */
    public static int Medikament = 1;
    public static int Verordnung = 2;
    public static int LeistungZuordnung = 3;
    public static int LeistungZusatz = 6;
    public static int Pflegebericht = 7;
    public static int SchmerzBewertung = 13;
    public static int SchmerzBemerkung = 14;
    public static int Hygiene = 70;
    public static int PlanungMassnahme = 68;
    public static int VerordnungLeistung = 71;
    public static int CrmKontakt = 80;
    public static int Inkontinenz = 74;
    public static int DetailId = 73;

    public int Type;
}
