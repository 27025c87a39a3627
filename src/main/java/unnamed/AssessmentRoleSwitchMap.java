/*
 * Maps each AssessmentRole constant's ordinal to a fixed case number from 1 to 5. A switch on
 * AssessmentRole can then index this table instead of relying on the ordinals themselves. The
 * array is sized to the enum's constant count at class initialization.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;

public abstract class AssessmentRoleSwitchMap {
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole = new int[AssessmentRole.values().length];

    static {
        // Each entry has its own try, so a constant missing from the enum at run time leaves only
        // its own slot at the default 0 while the other slots are still filled.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.ASSESSMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.FORMULAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.INFOSAMMLUNG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.BIOGRAPHIE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.PFLEGEVISITEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
