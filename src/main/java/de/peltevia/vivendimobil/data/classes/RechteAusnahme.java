/*
 * A rights exception valid over the inherited Zeitraum range, with scope fields, a system time and
 * text fields for Pflegebeds, users and rights groups. Kategorie starts at 1, and the int fields
 * start at 0.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

public class RechteAusnahme extends Zeitraum {
    public Integer BereichId = null;
    public Integer Kategorie = 1;
    public int Vorgang = 0;
    public MyDateTimeSeconds Systemzeit = new MyDateTimeSeconds();
    public String Hdz = "";
    public int Typ = 0;
    public Integer IndexTyp = null;
    public String Pflegebeds = "";
    public String Benutzer = "";
    public String RechteGruppen = "";
    public String Bemerkung = "";

    /**
     * The detail rows of this exception. The list starts empty, never null.
     */
    public MyArrayList<RechteAusnahmeDetail> StandardIds = new MyArrayList<RechteAusnahmeDetail>();
}
