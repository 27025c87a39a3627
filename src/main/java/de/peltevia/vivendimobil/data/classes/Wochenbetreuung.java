/*
 * Weekly care record for a client and area over a time range, with a catering mode and weekday
 * detail entries.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

public class Wochenbetreuung extends Zeitraum
{
    /**
     * Values for VerpflegungId. A new record starts with LAUT_BETREUUNG.
     */
    public static final int KEINE_VERPFLEGUNG          = 0;
    public static final int LAUT_BETREUUNG             = 0x00000080;
    public static final int SELBSTVERPFLEGUNG          = 0x00000100;

    public Integer KlientId = null;
    public Integer BereichId = null;
    public Integer VorlageId = null; //das ist die Vorlagen-Id

    public Integer Reihenfolge = null;

    public int VerpflegungId = LAUT_BETREUUNG;

	public String Bezeichnung = null;

    public MyArrayList<WochenbetreuungDetail> Details = new MyArrayList<>();
}
