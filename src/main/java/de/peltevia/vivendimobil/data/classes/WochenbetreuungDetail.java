/*
 * Weekday entry of a weekly care. Its default 0x1f sets bits 0 to 4, Monday to Friday.
 */
package de.peltevia.vivendimobil.data.classes;

public class WochenbetreuungDetail extends Zeitraum
{
    public Integer WochenbetreuungId = null;

    public int Wochentage = 0x1f; //Bit0:Montag, Bit1:Dienstag, Bit2:Mittwoch usw
}
