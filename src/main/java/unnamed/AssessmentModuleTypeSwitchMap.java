/*
 * Maps each AssessmentIntegratedModuleType constant, by its ordinal, to a fixed case number from 1
 * to 5, so a switch over the enum can branch on these ints rather than on ordinals that may shift.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.AssessmentIntegratedModuleType;

public abstract class AssessmentModuleTypeSwitchMap {
    /**
     * Sized to the enum's constant count when the class loads; any slot not filled below stays 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentIntegratedModuleType = new int[AssessmentIntegratedModuleType.values().length];

    static {
        // Each entry is guarded on its own: if a constant is absent from the enum at run time,
        // NoSuchFieldError skips only that entry and leaves its slot 0.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentIntegratedModuleType[AssessmentIntegratedModuleType.Vitalwerte.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentIntegratedModuleType[AssessmentIntegratedModuleType.VitalwerteManuell.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentIntegratedModuleType[AssessmentIntegratedModuleType.Kontaktperson.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentIntegratedModuleType[AssessmentIntegratedModuleType.Institution.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentIntegratedModuleType[AssessmentIntegratedModuleType.Bankverbindung.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
