/*
 * Enumerates recurrence periods for VerordLeist.Periode, each with an Id, a localized name and an
 * active flag. getByValue maps unknown Ids to Einmalig, the same default VerordLeist uses.
 * getEveryXPeriod builds an "every x days/weeks/months" text for the three kinds of period that
 * have such a resource. Several constants share the periode_nicht_unterstuetzt name and all are
 * marked inactive.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum VerordnungPeriode
{
    Einmalig(0, R.string.periode_einmalig, true),

    Taeglich(1, R.string.periode_taeglich, true),
    Woechentlich(2, R.string.periode_woechentlich, true),
    NachBedarf(3, R.string.periode_nach_bedarf, true),
    Monatlich(4, R.string.periode_monatlich, false),                     // im App derzeit nicht unterstützt
    TaeglichPeriodisch(5, R.string.periode_taeglich_periodisch, false),

    Jaehrlich(6, R.string.periode_nicht_unterstuetzt, false),
    Zyklisch(7, R.string.periode_zyklisch, false),
    StuendlichPeriodisch(8, R.string.periode_nicht_unterstuetzt, false),
    MinuetlichPeriodisch(9, R.string.periode_nicht_unterstuetzt, false),
    ZweiWoechentlich(10, R.string.periode_nicht_unterstuetzt, false),
    Kontinuierlich(11, R.string.periode_nicht_unterstuetzt, false),
    MonatlichAm(12, R.string.periode_monatlich, false),
    EinmalZeitraum(20, R.string.periode_einmalzeitraum, false);

    public int Id;
    private String Name = "";
    private boolean active = true;

    /**
     * The name resource is read when the enum loads, so Global.appContext has to exist by then.
     */
    VerordnungPeriode(int Id, int nameRes, boolean active)
    {
        this.Id = Id;
        this.active = active;
        if(nameRes > 0)
            Name = Global.appContext.getResources().getString(nameRes);
    }

    /**
     * Searches the constants one by one. For example, 2 gives Woechentlich, and 99 gives Einmalig.
     */
    public static VerordnungPeriode getByValue(int value)
    {
        for(VerordnungPeriode e : values())
            if(e.Id == value)
                return e;
        return VerordnungPeriode.Einmalig;
    }

    /**
     * Passes anzahl as the format argument. For example, Woechentlich.getEveryXPeriod(3) formats
     * periode_alle_x_wochen with 3. Taeglich and TaeglichPeriodisch share the days text. Every
     * other constant, including MonatlichAm, returns "".
     */
    public String getEveryXPeriod(int anzahl)
    {
        switch(this)
        {
            case Taeglich:
            case TaeglichPeriodisch:
                return Global.appContext.getResources().getString(R.string.periode_alle_x_tage, anzahl);
            case Woechentlich:
                return Global.appContext.getResources().getString(R.string.periode_alle_x_wochen, anzahl);
            case Monatlich:
                return Global.appContext.getResources().getString(R.string.periode_alle_x_monate, anzahl);
        }
        return "";
    }

    /**
     * True only for Einmalig, Taeglich, Woechentlich and NachBedarf.
     */
    public boolean isActive(){
        return active;
    }

    public String toString()
    {
        return Name;
    }
}
