/*
 * A no-argument function object that holds one MutableState and, when invoked, passes it to one of
 * thirty top-level functions picked by the type given at construction. The targets come from
 * several screen and library files, so this one class can stand in for many small callbacks that
 * differ only in which function receives the state. Whatever the chosen function returns is handed
 * back unchanged.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorNoticeFormCardKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.ui.ErrorBannerKt;
import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePillKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DatePickerModalKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DropDownSelectionKt;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;

import kotlin.jvm.functions.Function0;

public final class DateStateGetter implements Function0 {
    public final int type;
    public final MutableState state;

    /**
     * The type comes second, after the state, and is stored without a range check, because invoke
     * sends any unmatched value to the last target.
     */
    public DateStateGetter(MutableState state, int i) {
        this.type = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ConversationScreenKt.R(this.state);
            case 1:
                return ConversationScreenKt.i(this.state);
            case 2:
                return DataSyncContentKt.toggleSyncDataErrorExpanded(this.state);
            case 3:
                return DatePickerKt.e(this.state);
            case 4:
                // Neighbouring types often target two functions of the same file, as 4 and 5 both
                // do here. Renumbering a case therefore moves its callers to a different function
                // even though the file stays the same.
                return DatePickerModalKt.showDatePicker(this.state);
            case 5:
                return DatePickerModalKt.hideDatePicker(this.state);
            case 6:
                return DatePickerQuestionKt.i(this.state);
            case 7:
                return DatePickerQuestionKt.f(this.state);
            case 8:
                return DateQuestionSlotKt.resetPickerState(this.state);
            case 9:
                return DateQuestionSlotKt.showPicker(this.state);
            case 10:
                return DateTimePillKt.dismissPicker(this.state);
            case 11:
                return DateTimePillKt.openPicker(this.state);
            case 12:
                return DateTimePillKt.clearStateFlag(this.state);
            case 13:
                return DateTimePillKt.setStateFlag(this.state);
            case 14:
                return DragHandleKt.d(this.state);
            case 15:
                return DragHandleKt.b(this.state);
            case 16:
                return DropDownQuestionKt.f(this.state);
            case 17:
                return DropDownQuestionKt.a(this.state);
            case 18:
                return DropDownSelectionKt.showMenu(this.state);
            case 19:
                return DropDownSelectionKt.hideMenu(this.state);
            case 20:
                return ElevatorDefectFormCardKt.toggleExpanded(this.state);
            case 21:
                return ElevatorNoticeFormCardKt.toggleNoticeExpanded(this.state);
            case 22:
                return ErrorBannerKt.toggleDetails(this.state);
            case 23:
                return ExposedDropdownMenuBoxScope.e(this.state);
            case 24:
                return FinAnswerRowKt.c(this.state);
            case 25:
                return FinAnswerRowKt.e(this.state);
            case 26:
                return FloatingActionButtonMenuKt.u(this.state);
            case 27:
                return FloatingButtonMenuKt.collapseMenu(this.state);
            case 28:
                return GenericFormCardDateSlotKt.closeDatePicker(this.state);
            // Type 29 has no case of its own and reaches openDatePicker only through this branch.
            // A new target needs a new case number rather than taking over the default, or
            // existing type 29 callers would change behaviour.
            default:
                return GenericFormCardDateSlotKt.openDatePicker(this.state);
        }
    }
}
