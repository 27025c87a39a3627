/*
 * Maps consultation building-block type ids to named constants, with None as the fallback for any
 * id not listed.
 */
package de.peltevia.vivendimobil.data.classes;

public enum ConsilBausteinTyp {
    None(-1),
    SitzungFallart(0),
    SitzungOrt(29),
    SitzungInteraktion(1200),
    SitzungSetting(1201),
    SitzungKontaktArt(1202),
    SitzungInhalt(1267),
    SitzungTeilnahmeGrund(1711);

    public int Id;

    ConsilBausteinTyp(int id)
    {
        Id = id;
    }

    /**
     * Scans every constant in declaration order. getById(29) returns SitzungOrt, while an unknown
     * id such as 5 returns None (-1) rather than null.
     */
    public static ConsilBausteinTyp getById(int id)
    {
        for (ConsilBausteinTyp parame : values()) {
            if(parame.Id == id)
                return parame;
        }
        return ConsilBausteinTyp.None;
    }
}
