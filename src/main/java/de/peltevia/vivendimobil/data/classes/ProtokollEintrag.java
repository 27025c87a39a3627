/*
 * A log entry for a user sign-in or sign-out event. It records the user, device, short code, app
 * version and time, with Typ holding ANMELDEN (-3) or ABMELDEN (-4).
 */
package de.peltevia.vivendimobil.data.classes;

public class ProtokollEintrag extends ObjectDB {

    private static final long serialVersionUID = -3225500019253779058L;

    public static final int ANMELDEN = -3;
    public static final int ABMELDEN = -4;

    public Integer BenutzerId = null;
    /**
     * Defaults to ABMELDEN, so an entry whose type is never set records -4. Datum stays null until
     * assigned.
     */
    public int Typ = ABMELDEN;
    public String DeviceId = "";
    public String Kuerzel = "";
    public String Version = "";
    public MyDateTime Datum = null;

    public ProtokollEintrag() {}
}
