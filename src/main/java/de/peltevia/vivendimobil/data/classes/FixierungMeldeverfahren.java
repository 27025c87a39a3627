/*
 * A reporting period for a restraint: two persons with their functions, a dispatch date and the
 * kind of report.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class FixierungMeldeverfahren extends Zeitraum {

    @SerializedName("Fixierung")
    public Integer FixierungVerwaltungId = null;

    public Integer VorausDauer = null;

    public Integer Person1 = null;
    public Integer FunktionPers1 = null;
    public Integer Person2 = null;
    public Integer FunktionPers2 = null;

    public MyDateTime VersandDatum = null;

    /**
     * Starts as Meldung; VersandDatum stays null until it is set.
     */
    public FixierungMeldeverfahrenArt MeldeverfahrenArt = FixierungMeldeverfahrenArt.Meldung;
}
