/*
 * Renders date or time text for one captured LocalDateTime through one of fifteen static
 * composables picked by kind. The time and kind are fixed at construction. Each invoke() casts its
 * arguments to Composer and Integer, forwards them with the time and returns the composable's
 * result. The targets are absence form cards in the senior-care and hospital speech UIs, wound
 * parameters, a date question slot and vital-dependent medication cards.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AbsenceFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.ComposableSingletons$WoundParametersKt;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class DateTimeComposableLambda implements Function2
{
    public final LocalDateTime time;
    // Selects which composable this instance renders.
    public final int kind;

    public DateTimeComposableLambda(final LocalDateTime time, final int kind) {
        this.kind = kind;
        this.time = time;
    }
    
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.kind) {
            // The unqualified AbsenceFormCardKt is the imported senior-care class, so kinds 0, 3
            // and 4 render its start, end and return dates. Kinds 1, 2 and 5 use the fully
            // qualified hospital class.
            case 0: {
                return AbsenceFormCardKt.startDateText(this.time, (Composer)composer, (Integer)changed);
            }
            case 1: {
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.startDateText(this.time, (Composer)composer, (Integer)changed);
            }
            case 2: {
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.endDateText(this.time, (Composer)composer, (Integer)changed);
            }
            case 3: {
                return AbsenceFormCardKt.endDateText(this.time, (Composer)composer, (Integer)changed);
            }
            case 4: {
                return AbsenceFormCardKt.returnDateText(this.time, (Composer)composer, (Integer)changed);
            }
            case 5: {
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.returnDateText(this.time, (Composer)composer, (Integer)changed);
            }
            case 6: {
                // Kinds 6 to 8 and 9 to 11 give the same date, time and date-time trio, first for
                // wound parameters and then for the date question slot. Kind 12 adds the slot's
                // selected-date text.
                return ComposableSingletons$WoundParametersKt.dateText(this.time, (Composer)composer, (Integer)changed);
            }
            case 7: {
                return ComposableSingletons$WoundParametersKt.timeText(this.time, (Composer)composer, (Integer)changed);
            }
            case 8: {
                return ComposableSingletons$WoundParametersKt.dateTimeText(this.time, (Composer)composer, (Integer)changed);
            }
            case 9: {
                return DateQuestionSlotKt.dateText(this.time, (Composer)composer, (Integer)changed);
            }
            case 10: {
                return DateQuestionSlotKt.timeText(this.time, (Composer)composer, (Integer)changed);
            }
            case 11: {
                return DateQuestionSlotKt.dateTimeText(this.time, (Composer)composer, (Integer)changed);
            }
            case 12: {
                return DateQuestionSlotKt.selectedDateText(this.time, (Composer)composer, (Integer)changed);
            }
            case 13: {
                // Kind 13 uses the imported hospital dosage card. Any other unmatched kind, such
                // as 14 or -1, falls to the senior-care dosage card's timestampText below.
                return VitalDependentMedicationFormCardKt.timestampText(this.time, (Composer)composer, (Integer)changed);
            }
            default: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.timestampText(this.time, (Composer)composer, (Integer)changed);
            }
        }
    }
}
