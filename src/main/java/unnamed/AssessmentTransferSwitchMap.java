/*
 * Maps each AssessmentTransferOptions constant's ordinal to a fixed case number, 1 for PROMPT, 2
 * for ALWAYS and 3 for NEVER, for switches over that enum.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.AssessmentTransferOptions;

public abstract class AssessmentTransferSwitchMap {
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentTransferOptions = new int[AssessmentTransferOptions.values().length];

    static {
        // Slots start at 0, and the separate try blocks let a constant missing at run time leave
        // only its own slot at 0.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentTransferOptions[AssessmentTransferOptions.PROMPT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentTransferOptions[AssessmentTransferOptions.ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentTransferOptions[AssessmentTransferOptions.NEVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
