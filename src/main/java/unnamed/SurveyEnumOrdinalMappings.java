/*
 * Builds two lookup tables, indexed by ordinal, that turn SurveyState and AssessmentQuestionType
 * constants into small fixed numbers starting at 1. Code can switch on table[value.ordinal()] and
 * get the same numbers however the enum constants are ordered. Slots for constants not listed stay
 * 0.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.AssessmentQuestionType;
import de.peltevia.vivendimobil.data.classes.SurveyState;

public abstract class SurveyEnumOrdinalMappings {
    /**
     * Sized from SurveyState.values().length when the class loads, so every ordinal has a slot.
     * Invalid, Impractical and Closed map to 1, 2 and 3.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$SurveyState = new int[SurveyState.values().length];
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType;

    static {
        // Each write has its own try, so a constant missing at run time raises NoSuchFieldError
        // only for that entry. The catch leaves the slot at 0, and later entries are still filled.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SurveyState[SurveyState.Invalid.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SurveyState[SurveyState.Impractical.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SurveyState[SurveyState.Closed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Must be created before the writes below; otherwise they would hit a null array, and that
        // exception is not caught by the NoSuchFieldError handlers.
        $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType = new int[AssessmentQuestionType.values().length];
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.MultipleChoice.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.IntegratedModule.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.Date.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.DateTime.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.Range.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.Text.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.YesNo.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.SingleChoice.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Invalid gets 9 here but 1 in the SurveyState table, because each table numbers its
            // own enum independently.
            $SwitchMap$de$connext$vivendimobil$data$classes$AssessmentQuestionType[AssessmentQuestionType.Invalid.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
