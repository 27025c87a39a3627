/*
 * Maps numeric country codes to country constants and back.
 */
package de.peltevia.vivendimobil.data.classes;

/**
 * Länderkennungen
 */
public enum Country
{
    eDE(0),
    eAT(1),
    eLX(2),
    eCountryMax(3);

    private int value;

    Country(int value) {
        this.value = value;
    }

    /**
     * Linear lookup by code; any code that is not listed, such as 7, falls back to eDE rather than
     * null.
     */
    public static Country getByType(int value) {
        for(Country parame : Country.values())
            if(parame.getValue() == value) return parame;
        return eDE;
    }

    public int getValue() {
        return value;
    }
}
