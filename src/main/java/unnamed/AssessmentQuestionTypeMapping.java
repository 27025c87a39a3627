/*
 * Gives each AssessmentQuestionType constant a fixed small number in a table indexed by the
 * constant's ordinal, running from 1 for YesNo up to 7 for Text, so that code can branch on those
 * numbers. The table is filled once, when the class is initialized, and every reader shares it.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.AssessmentQuestionType;

public abstract class AssessmentQuestionTypeMapping {
    /**
     * Sized to the number of constants, so any constant not assigned below keeps the default value
     * 0.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType = new int[AssessmentQuestionType.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError only for that entry and the other entries are still filled.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.YesNo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.Range.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.SingleChoice.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.MultipleChoice.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.Date.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.DateTime.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.Text.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
