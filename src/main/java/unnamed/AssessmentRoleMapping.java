/*
 * Builds, once at class load, a table indexed by each AssessmentRole ordinal that gives a fixed
 * case number from 1 to 6, so switches keep working if the constants are reordered. Each entry has
 * its own try block: if the enum loaded at run time lacks a constant, NoSuchFieldError is caught
 * and that slot keeps the default 0, which matches no case.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;

// Ordinal lookup table for switches over AssessmentRole.
public abstract class AssessmentRoleMapping {
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole = new int[AssessmentRole.values().length];

    static {
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.ASSESSMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.FORMULAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.BIOGRAPHIE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.INFOSAMMLUNG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.PFLEGEVISITEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentRole[AssessmentRole.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
