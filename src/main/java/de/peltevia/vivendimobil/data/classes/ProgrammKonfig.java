/*
 * Program configuration variants, each tied to an integer code. getValue returns the code, and
 * getByType maps a code back to its constant by a linear scan.
 */
package de.peltevia.vivendimobil.data.classes;

public enum ProgrammKonfig {

    eKombi(0),
    eAmbulant(1),
    eStationaer(2),
    eJugendhilfe(3),
    eBehindertenhilfe(4),
    eConsil(5),
    eKita(6),
    ePflege(100),
    eAUX(101);

    private int value;

    ProgrammKonfig(int value) {
        this.value = value;
    }

    public static ProgrammKonfig getByType(int typeId) {
        for (ProgrammKonfig type : ProgrammKonfig.values()) {
            if (type.value == typeId)
                return type;
        }

        // Unknown codes fall back to eKombi, so a code of 7 gives the same result as 0.
        return eKombi;
    }

    public int getValue() {
        return value;
    }

}
