/*
 * An appointment message with place, start and end, duration, recurrence settings, reminder data
 * and the display state Anzeige.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class NachrichtTermin extends NachrichtBase implements Serializable {
    private static final long serialVersionUID = 2530284148911355720L;

    /**
     * Codes for Periode. The default PERIODE_OHNE is -1 and the values jump from 11 to 20, so code
     * must not assume a dense range.
     */
    public static final int PERIODE_OHNE = -1;
    public static final int PERIODE_EINMAL = 0;
    public static final int PERIODE_TAEGLICH = 1;
    public static final int PERIODE_WOECHENTLICH = 2;
    public static final int PERIODE_NachBedarf = 3;
    public static final int PERIODE_MONATLICH = 4;
    public static final int PERIODE_TAEGLICH_PERIODISCH = 5;
    public static final int PERIODE_JAEHRLICH = 6;
    public static final int PERIODE_ZYKLISCH = 7;
    public static final int PERIODE_STUENDLICH = 8;
    public static final int PERIODE_MINUETLICH = 9;
    public static final int PERIODE_ZWEIWOECHENTLICH = 10;
    public static final int PERIODE_KONTINUIERLICH = 11;
    public static final int PERIODE_EINMALZEITRAUM = 20;

    /**
     * Codes for Anzeige; new appointments start with ANZEIGE_FREI.
     */
    public static final int ANZEIGE_FREI = 0;
    public static final int ANZEIGE_VORBEHALT = 1;
    public static final int ANZEIGE_BESCHAEFTIGT = 2;
    public static final int ANZEIGE_ABWESEND = 3;

    public String Ort = "";
    /**
     * The Integer fields stay null until assigned. Periode and Anzeige start at PERIODE_OHNE and
     * ANZEIGE_FREI, and the date fields start as new MyDateTime objects.
     */
    public Integer Dauer = null;
    public Integer Wochentage = null;
    public MyDateTime Beginn = new MyDateTime();
    public MyDateTime Ende = new MyDateTime();
    public Integer AlleXPeriode = null;
    public int Periode = PERIODE_OHNE;
    public MyDateTime Erinnerung = new MyDateTime();
    public Integer ErinnerungMinuten = null;
    public Integer SerienTag = null;
    public Integer SerienMonat = null;
    public Integer SerienEnde = null;
    public boolean GanzenTag = false;
    public int Anzeige = ANZEIGE_FREI;
}
