/*
 * Threshold row linked by PflegebedId and typed as hygiene or vital value by WarnwertTyp, with the
 * value kept as text in sWert and a code from the KNZ constants in WarnwertKennzahl.
 */
package de.peltevia.vivendimobil.data.classes;

//Wertetabelle, mit der die eigentlichen Hygiene-Warnwerte und Vitalwert-Grenzen abgebildet werden können.
public class KlientWarnwert extends Zeitraum {
    public static final int TYP_UNBEKANNT = -1;
    public static final int TYP_HYGIENE = 0;
    public static final int TYP_VITALWERT = 1;


    public static final int KNZ_UNBEKANNT = -1;
    public static final int KNZ_KEIN_EINTRAG = 0;
    public static final int KNZ_HINTER_EINTRAG = 1;
    public static final int KNZ_KLEINER = 2;
    public static final int KNZ_GROESSER = 3;

    private static final long serialVersionUID = -1405010738564480364L;

    public Integer PflegebedId = null;
    public Integer BezugArt = null;
    /**
     * At its default TYP_UNBEKANNT (-1), both isHygieneGrenzwert and isVitalGrenzwert return
     * false.
     */
    public int WarnwertTyp = TYP_UNBEKANNT; //Vitalwert oder Hygiene
    public Integer BezugKategorie = null;

    public String sWert = "";
    public int WarnwertKennzahl = KNZ_UNBEKANNT;
    public String sWertZusatz = "";
    public String sWarnText = "";

    public boolean isHygieneGrenzwert() {
        return WarnwertTyp == TYP_HYGIENE;
    }

    public boolean isVitalGrenzwert() {
        return WarnwertTyp == TYP_VITALWERT;
    }
}
