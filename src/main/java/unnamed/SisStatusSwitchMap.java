/*
 * Table from SIS.SisStatus ordinals to case numbers: UNGUELTIG gives 1, ABGESCHLOSSEN 2, OFFEN 3,
 * and any other status keeps 0.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.SIS;

// Maps SIS.SisStatus ordinals to switch case labels.
public abstract class SisStatusSwitchMap {
    /**
     * Sized from the enum when the class loads, so every constant of the enum present at run time
     * has a slot.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$SIS$SisStatus = new int[SIS.SisStatus.values().length];

    static {
        // A constant missing at run time raises NoSuchFieldError, which is caught so that slot
        // stays 0 and class initialisation still completes.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SIS$SisStatus[SIS.SisStatus.UNGUELTIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SIS$SisStatus[SIS.SisStatus.ABGESCHLOSSEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SIS$SisStatus[SIS.SisStatus.OFFEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
