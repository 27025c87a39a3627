/*
 * Routes a Compose two-argument lambda, taking a Composer and an Integer, to one of thirty static
 * composable bodies picked by the kind given at construction. invoke() casts its first argument to
 * Composer and its second to Integer, forwards both unchanged and returns whatever the chosen body
 * returns. The targets include a microphone permission rationale, mileage, note and defect form
 * cards, material3 bottom sheets, a models screen, multi-select pickers and question slots, a
 * recordings-collection naming dialog and an empty-value row. Kind is final and is the only state,
 * so one instance always runs the same body.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$ModalBottomSheetKt;
import androidx.compose.material3.ComposableSingletons$ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$MileageFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$NoteFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$MobilityDefectFormCardKt;
import de.daldaro.core.mobile.settings.subscreens.models.ComposableSingletons$ModelsContentKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$MultiSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$NoValueRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$MultiSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.permission.ComposableSingletons$MicrophonePermissionRationaleKt;
import de.daldaro.core.mobile.ui.recordingscollection.ComposableSingletons$NameRecordingsCollectionKt;

import kotlin.jvm.functions.Function2;

/**
 * It implements the raw Function2 type, so argument types go unchecked until the casts inside
 * invoke() run.
 */
public final class ComposableSingletonLambda2 implements Function2
{
    // Selects which composable lambda body this instance runs.
    public final int kind;

    /**
     * The kind is not range-checked. Values 0 to 28 name distinct bodies, and any other value,
     * negative ones included, reaches the default branch.
     */
    public ComposableSingletonLambda2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch(this.kind) {
            case 0: {
                return ComposableSingletons$MicrophonePermissionRationaleKt.iconContent((Composer)composer, (Integer)changed);
            }
            case 1: {
                return ComposableSingletons$MicrophonePermissionRationaleKt.titleContent((Composer)composer, (Integer)changed);
            }
            case 2: {
                return ComposableSingletons$MicrophonePermissionRationaleKt.confirmButtonContent((Composer)composer, (Integer)changed);
            }
            case 3: {
                return ComposableSingletons$MileageFormCardKt.titleContent((Composer)composer, (Integer)changed);
            }
            case 4: {
                return ComposableSingletons$MileageFormCardKt.labelContent((Composer)composer, (Integer)changed);
            }
            case 5: {
                return ComposableSingletons$MileageFormCardKt.trailingIconContent((Composer)composer, (Integer)changed);
            }
            case 6: {
                return ComposableSingletons$MobilityDefectFormCardKt.titleContent((Composer)composer, (Integer)changed);
            }
            case 7: {
                return ComposableSingletons$MobilityDefectFormCardKt.labelContent((Composer)composer, (Integer)changed);
            }
            case 8: {
                return ComposableSingletons$ModalBottomSheetKt.a((Composer)composer, (Integer)changed);
            }
            case 9: {
                return ComposableSingletons$ModalBottomSheet_androidKt.a((Composer)composer, (Integer)changed);
            }
            case 10: {
                return ComposableSingletons$ModelsContentKt.titleContent((Composer)composer, (Integer)changed);
            }
            case 11: {
                return ComposableSingletons$MultiSelectPickerModalKt.titleContent((Composer)composer, (Integer)changed);
            }
            case 12: {
                return ComposableSingletons$MultiSelectPickerModalKt.confirmButtonContent((Composer)composer, (Integer)changed);
            }
            case 13: {
                return ComposableSingletons$MultiSelectPickerModalKt.dismissButtonContent((Composer)composer, (Integer)changed);
            }
            case 14: {
                return ComposableSingletons$MultiSelectQuestionSlotKt.titleContent((Composer)composer, (Integer)changed);
            }
            case 15: {
                return ComposableSingletons$MultiSelectQuestionSlotKt.labelContent((Composer)composer, (Integer)changed);
            }
            case 16: {
                return ComposableSingletons$MultiSelectQuestionSlotKt.placeholderContent((Composer)composer, (Integer)changed);
            }
            case 17: {
                return ComposableSingletons$MultiSelectQuestionSlotKt.trailingIconContent((Composer)composer, (Integer)changed);
            }
            case 18: {
                return ComposableSingletons$NameRecordingsCollectionKt.titleContent((Composer)composer, (Integer)changed);
            }
            case 19: {
                return ComposableSingletons$NameRecordingsCollectionKt.textContent((Composer)composer, (Integer)changed);
            }
            case 20: {
                return ComposableSingletons$NameRecordingsCollectionKt.confirmButtonContent((Composer)composer, (Integer)changed);
            }
            case 21: {
                return ComposableSingletons$NameRecordingsCollectionKt.dismissButtonContent((Composer)composer, (Integer)changed);
            }
            case 22: {
                // Kind 22 is the only one routed to the no-value settings row, where it supplies
                // the value slot.
                return ComposableSingletons$NoValueRowKt.valueContent((Composer)composer, (Integer)changed);
            }
            case 23: {
                // From here the NoteFormCard kinds alternate between two classes with the same
                // name. The unqualified name is the imported mobility inspection card and the
                // fully qualified one is the hospital speech-UI card. So kinds 23, 25 and 27 use
                // the first for title, label and placeholder, and kinds 24, 26 and 28 use the
                // second.
                return ComposableSingletons$NoteFormCardKt.titleContent((Composer)composer, (Integer)changed);
            }
            case 24: {
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$NoteFormCardKt.titleContent((Composer)composer, (Integer)changed);
            }
            case 25: {
                return ComposableSingletons$NoteFormCardKt.labelContent((Composer)composer, (Integer)changed);
            }
            case 26: {
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$NoteFormCardKt.labelContent((Composer)composer, (Integer)changed);
            }
            case 27: {
                return ComposableSingletons$NoteFormCardKt.placeholderContent((Composer)composer, (Integer)changed);
            }
            case 28: {
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$NoteFormCardKt.placeholderContent((Composer)composer, (Integer)changed);
            }
            default: {
                // Any kind outside 0 to 28 lands here and renders the title of a third
                // NoteFormCard, the senior-care speech-UI one. A value such as 29 or -5 therefore
                // does not fail; it shows that title.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$NoteFormCardKt.titleContent((Composer)composer, (Integer)changed);
            }
        }
    }
}
