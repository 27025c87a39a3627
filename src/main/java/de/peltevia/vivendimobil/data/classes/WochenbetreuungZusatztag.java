/*
 * Extra-day booking for a client over a time range, with a day count and a booking type.
 */
package de.peltevia.vivendimobil.data.classes;

public class WochenbetreuungZusatztag extends Zeitraum
{
    public Integer KlientId = null;
    public Integer VorlageId = null;
    public int Tage = 1;
    public BuchungstypEnum Knz = BuchungstypEnum.Unbekannt;
}
