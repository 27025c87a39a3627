/*
 * Lets one Kotlin Function2 object stand in for many different composable calls. Each constructor
 * fills three untyped slots, a boolean, two ints and a kind code. invoke(composer, changedArg)
 * switches on kind, casts the slots to the parameter types of one target function, unboxes
 * changedArg as an Integer, and returns that function's result unchanged. Three constructors
 * hard-code their kind and their slot order. The four generic ones take kind from the caller and
 * differ only in argument order, so whoever builds the object must store slot types that match the
 * kind, or invoke fails with a ClassCastException.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

import de.daldaro.core.mobile.deviceregistration.RegistrationState;
import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerItemKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.NumberQuestionSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.NumberQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.TimeQuestionSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.TimeQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentCategoryKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureTimeFrameModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureTimeFrameOption;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;
import de.daldaro.core.mobile.ui.syncmodal.data.OutgoingSyncItemData;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.inspection.gate.InspectionItemGateKt;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.ui.components.prompts.BooleanPromptKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DatePromptKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DateTimePromptKt;
import de.daldaro.sdk.hospital.ui.components.prompts.LargeTextPromptKt;
import de.daldaro.sdk.hospital.ui.components.prompts.TextPromptKt;
import de.daldaro.sdk.hospital.ui.components.prompts.TimePromptKt;
import de.daldaro.sdk.hospital.ui.components.prompts.UnspecifiableBooleanPromptKt;

import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BigTicketCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxEmptyScreenKt;
import io.intercom.android.sdk.m5.preview.ui.PreviewUriKt;
import io.intercom.android.sdk.models.AiAnswerInfo;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailState;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketCardKt;
import io.intercom.android.sdk.tickets.list.ui.TicketRowData;
import io.intercom.android.sdk.tickets.list.ui.TicketRowKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Recomposition callback shared by several composables; "kind" selects which one is re-invoked. */
public final class ComposeSlotLambda implements Function2 {
    /**
     * Read once per invoke. Values 0 to 28 each select one target. Any other value, negative ones
     * included, falls into the default branch, which is the unspecifiable-boolean prompt. It is
     * fixed at 15, 6 or 25 by the dedicated constructors and taken verbatim by the generic ones.
     */
    public final int kind;
    /**
     * First slot. In kinds 4, 6, 13, 20, 23, 24 and 25 it holds the Modifier. Elsewhere it holds
     * the leading data, state or callback argument: a Function1 in kind 10, the
     * SegmentedButtonDefaults instance in kind 21, and an answer, config, option or content state
     * in most others.
     */
    public final Object first;
    /**
     * Second slot. It is usually a callback (Function0 or Function1) or a Modifier, but some kinds
     * put a value here instead, such as the Alignment in kind 4, the Uri in kind 20 or the row
     * data in kind 24.
     */
    public final Object second;
    /**
     * Third slot. It is most often the Modifier. Kinds 1, 4, 10, 12, 13, 21 and 23 put a
     * Function1, Function2 or Function3 here, and kind 0 a second Function0. Kinds 5, 6, 20, 24
     * and 25 hold an icon, block render data, content scale, padding values or focus manager.
     */
    public final Object third;
    /**
     * Forwarded untouched in every branch. It is the fifth argument of most targets, just before
     * changed2, but kind 25 passes it third, between the picker state and flag.
     */
    public final int changed;
    /**
     * Forwarded in every branch as the argument directly before the Composer. The int unboxed from
     * changedArg always comes after the Composer, as the last argument.
     */
    public final int changed2;
    /**
     * Forwarded in every branch, but its argument position varies. It is first for kinds 1, 10 and
     * 13; third for 2, 4, 6, 19 and 20; fourth for 23, 24 and 25; and second for all the rest.
     */
    public final boolean flag;

    /**
     * Fixes kind 15. The callback is stored in second and the registration state in first, yet
     * case 15 reads second and passes it as the target's first argument, ahead of flag and the
     * state.
     */
    public ComposeSlotLambda(Function0 function0, boolean flag, RegistrationState registrationState, Modifier modifier, int changed, int changed2) {
        this.kind = 15;
        this.second = function0;
        this.flag = flag;
        this.first = registrationState;
        this.third = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 6. The render data goes into third and the callback into second, so case 6 reads
     * third before second to rebuild the order Modifier, data, flag, callback that
     * CreateTicketCardKt.a takes.
     */
    public ComposeSlotLambda(Modifier modifier, BlockRenderData blockRenderData, boolean flag, Function0 function0, int changed, int changed2) {
        this.kind = 6;
        this.first = modifier;
        this.third = blockRenderData;
        this.flag = flag;
        this.second = function0;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 25, the only constructor whose parameter order puts changed before flag. This
     * mirrors the TimePickerKt.l call in case 25, with the Modifier, picker state and focus
     * manager in first, second and third.
     */
    public ComposeSlotLambda(Modifier modifier, AnalogTimePickerState analogTimePickerState, int changed, boolean flag, FocusManager focusManager, int changed2) {
        this.kind = 25;
        this.first = modifier;
        this.second = analogTimePickerState;
        this.changed = changed;
        this.flag = flag;
        this.third = focusManager;
        this.changed2 = changed2;
    }

    /**
     * Generic constructor with first typed as Modifier. It therefore only suits kinds whose case
     * code casts first to Modifier (4, 6, 13, 20, 23, 24, 25). Nothing here checks kind against
     * the slot types; a mismatch surfaces only later, as a ClassCastException in invoke.
     */
    public ComposeSlotLambda(Modifier modifier, Object second, Object third, boolean flag, int changed, int changed2, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Generic constructor taking flag second. The seven-argument overloads store the same layout
     * and differ only in where the boolean sits (second here, third in the next, first in the
     * last), so the call site's argument order chooses the overload.
     */
    public ComposeSlotLambda(Object first, boolean flag, Object second, Object third, int changed, int changed2, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Same stored layout with flag taken third. Overload resolution separates it from the
     * constructor above only by the position of the boolean.
     */
    public ComposeSlotLambda(Object first, Object second, boolean flag, Object third, int changed, int changed2, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Flag comes first, and third is typed as kotlin.Function. This overload therefore only suits
     * kinds whose case code casts third to a function type: 0, 1, 4, 10, 12, 13, 21 and 23.
     */
    public ComposeSlotLambda(boolean flag, Object first, Object second, Function function, int changed, int changed2, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = function;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Receives the Composer and a boxed Integer and casts both without checks, so a null
     * changedArg throws a NullPointerException when unboxed. Each branch builds the full argument
     * list from the stored fields plus these two values and returns the target's result as is.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Object str;
        // Copied to locals once so every branch reads the same snapshot of the slots through short
        // names.
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each branch casts the slots to one target's parameter types. For example, kind 3 expects
        // a Boolean field answer in first, a Function1 in second and a Modifier in third, and then
        // calls BooleanPromptKt with flag as its second argument.
        switch (kind) {
            case 0:
                AiAnswerInfo aiAnswerInfo = (AiAnswerInfo) first;
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                int intValue4 = ((Integer) changedArg).intValue();
                str = AnswerInfoDialogKt.f(aiAnswerInfo, this.flag, function0, function02, this.changed, this.changed2, (Composer) composer, intValue4);
                return str;
            case 1:
                String str3 = (String) first;
                Modifier modifier5 = (Modifier) second;
                Function2 function23 = (Function2) third;
                int intValue5 = ((Integer) changedArg).intValue();
                str = AnswerItemKt.invokeAnswerItem(this.flag, str3, modifier5, function23, this.changed, this.changed2, (Composer) composer, intValue5);
                return str;
            case 2:
                TicketDetailState.TicketDetailContentState ticketDetailContentState2 = (TicketDetailState.TicketDetailContentState) first;
                Function0 function03 = (Function0) second;
                Modifier modifier6 = (Modifier) third;
                int intValue6 = ((Integer) changedArg).intValue();
                str = BigTicketCardKt.b(ticketDetailContentState2, function03, this.flag, modifier6, this.changed, this.changed2, (Composer) composer, intValue6);
                return str;
            case 3:
                HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Boolean booleanAnswer = (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Boolean) first;
                Function1 function12 = (Function1) second;
                Modifier modifier7 = (Modifier) third;
                int intValue7 = ((Integer) changedArg).intValue();
                str = BooleanPromptKt.invokeBooleanPrompt(booleanAnswer, this.flag, function12, modifier7, this.changed, this.changed2, (Composer) composer, intValue7);
                return str;
            case 4:
                Modifier boxModifier = (Modifier) first;
                Alignment alignment = (Alignment) second;
                Function3 function3 = (Function3) third;
                int intValue8 = ((Integer) changedArg).intValue();
                str = BoxWithConstraintsKt.b(boxModifier, alignment, this.flag, function3, this.changed, this.changed2, (Composer) composer, intValue8);
                return str;
            case 5:
                String title = (String) first;
                Modifier modifier8 = (Modifier) second;
                ImageVector icon = (ImageVector) third;
                int intValue9 = ((Integer) changedArg).intValue();
                str = CareAssessmentCategoryKt.invokeCareAssessmentSubCategory(title, this.flag, modifier8, icon, this.changed, this.changed2, (Composer) composer, intValue9);
                return str;
            case 6:
                Modifier cardModifier = (Modifier) first;
                // Third is read before second because the kind-6 constructor stored the render
                // data in third and the callback in second.
                BlockRenderData blockRenderData = (BlockRenderData) third;
                Function0 function04 = (Function0) second;
                int intValue10 = ((Integer) changedArg).intValue();
                str = CreateTicketCardKt.a(cardModifier, blockRenderData, this.flag, function04, this.changed, this.changed2, (Composer) composer, intValue10);
                return str;
            case 7:
                HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Date dateAnswer = (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Date) first;
                Function1 function13 = (Function1) second;
                Modifier modifier9 = (Modifier) third;
                int intValue11 = ((Integer) changedArg).intValue();
                str = DatePromptKt.DatePromptRecompose(dateAnswer, this.flag, function13, modifier9, this.changed, this.changed2, (Composer) composer, intValue11);
                return str;
            case 8:
                DateQuestionSlotConfig config = (DateQuestionSlotConfig) first;
                Function0 onClick = (Function0) second;
                Modifier modifier10 = (Modifier) third;
                int intValue12 = ((Integer) changedArg).intValue();
                str = DateQuestionSlotKt.dateQuestionSlotUpdate(config, this.flag, onClick, modifier10, this.changed, this.changed2, (Composer) composer, intValue12);
                return str;
            case 9:
                HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.DateTime dateTimeAnswer = (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.DateTime) first;
                Function1 function14 = (Function1) second;
                Modifier modifier11 = (Modifier) third;
                int intValue13 = ((Integer) changedArg).intValue();
                str = DateTimePromptKt.recomposeDateTimePrompt(dateTimeAnswer, this.flag, function14, modifier11, this.changed, this.changed2, (Composer) composer, intValue13);
                return str;
            case 10:
                Function1 function15 = (Function1) first;
                Modifier modifier12 = (Modifier) second;
                Function3 function32 = (Function3) third;
                int intValue14 = ((Integer) changedArg).intValue();
                // There is no data slot in this kind: flag leads the argument list, followed by
                // the Function1 taken from first.
                str = ExposedDropdownMenuKt.a(this.flag, function15, modifier12, function32, this.changed, this.changed2, (Composer) composer, intValue14);
                return str;
            case 11:
                EmptyState emptyState2 = (EmptyState) first;
                Function0 function05 = (Function0) second;
                Modifier modifier13 = (Modifier) third;
                int intValue15 = ((Integer) changedArg).intValue();
                str = InboxEmptyScreenKt.a(emptyState2, this.flag, function05, modifier13, this.changed, this.changed2, (Composer) composer, intValue15);
                return str;
            case 12:
                InspectionFormCardMode inspectionFormCardMode2 = (InspectionFormCardMode) first;
                Modifier modifier14 = (Modifier) second;
                Function2 function24 = (Function2) third;
                int intValue16 = ((Integer) changedArg).intValue();
                str = InspectionFormCardKt.invokeInspectionFormCard(inspectionFormCardMode2, this.flag, modifier14, function24, this.changed, this.changed2, (Composer) composer, intValue16);
                return str;
            case 13:
                Modifier modifier15 = (Modifier) first;
                GateButtonBar gateButtonBar = (GateButtonBar) second;
                Function2 function25 = (Function2) third;
                int intValue17 = ((Integer) changedArg).intValue();
                // Flag leads here as well, with the Modifier, button bar and Function2 following
                // in slot order.
                str = InspectionItemGateKt.invokeInspectionItemGate(this.flag, modifier15, gateButtonBar, function25, this.changed, this.changed2, (Composer) composer, intValue17);
                return str;
            case 14:
                HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.LargeText largeTextAnswer = (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.LargeText) first;
                Function1 function16 = (Function1) second;
                Modifier modifier17 = (Modifier) third;
                int intValue18 = ((Integer) changedArg).intValue();
                str = LargeTextPromptKt.redrawLargeTextPrompt(largeTextAnswer, this.flag, function16, modifier17, this.changed, this.changed2, (Composer) composer, intValue18);
                return str;
            case 15:
                // Second is read before first because the target takes the callback as its leading
                // argument, ahead of flag and the registration state.
                Function0 onClick2 = (Function0) second;
                RegistrationState state = (RegistrationState) first;
                Modifier modifier18 = (Modifier) third;
                int intValue19 = ((Integer) changedArg).intValue();
                str = ManualRegistrationContentKt.updateManualRegistrationButton(onClick2, this.flag, state, modifier18, this.changed, this.changed2, (Composer) composer, intValue19);
                return str;
            case 16:
                // Kinds 16 and 17 have the same shape but use MeasureTimeFrameOption types from
                // two different packages. The kind alone decides which package's
                // invokeTimeFrameItem runs, and the option in first must be of that package's
                // type.
                MeasureTimeFrameOption option = (MeasureTimeFrameOption) first;
                Function0 function06 = (Function0) second;
                Modifier modifier19 = (Modifier) third;
                int intValue20 = ((Integer) changedArg).intValue();
                str = MeasureTimeFrameModalKt.invokeTimeFrameItem(option, this.flag, function06, modifier19, this.changed, this.changed2, (Composer) composer, intValue20);
                return str;
            case 17:
                de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureTimeFrameOption option2 = (de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureTimeFrameOption) first;
                Function0 function07 = (Function0) second;
                Modifier modifier20 = (Modifier) third;
                int intValue21 = ((Integer) changedArg).intValue();
                str = de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureTimeFrameModalKt.invokeTimeFrameItem(option2, this.flag, function07, modifier20, this.changed, this.changed2, (Composer) composer, intValue21);
                return str;
            case 18:
                NumberQuestionSlotConfig config2 = (NumberQuestionSlotConfig) first;
                Function0 onClick3 = (Function0) second;
                Modifier modifier21 = (Modifier) third;
                int intValue22 = ((Integer) changedArg).intValue();
                str = NumberQuestionSlotKt.numberQuestionSlotScope(config2, this.flag, onClick3, modifier21, this.changed, this.changed2, (Composer) composer, intValue22);
                return str;
            case 19:
                OutgoingSyncItemData state2 = (OutgoingSyncItemData) first;
                Function1 function17 = (Function1) second;
                Modifier modifier22 = (Modifier) third;
                int intValue23 = ((Integer) changedArg).intValue();
                str = OutgoingRowKt.recomposeOutgoingRow(state2, function17, this.flag, modifier22, this.changed, this.changed2, (Composer) composer, intValue23);
                return str;
            case 20:
                Modifier modifier23 = (Modifier) first;
                Uri imageUri = (Uri) second;
                ContentScale contentScale = (ContentScale) third;
                int intValue24 = ((Integer) changedArg).intValue();
                str = PreviewUriKt.j(modifier23, imageUri, this.flag, contentScale, this.changed, this.changed2, (Composer) composer, intValue24);
                return str;
            case 21:
                SegmentedButtonDefaults segmentedButtonDefaults3 = (SegmentedButtonDefaults) first;
                Function2 function26 = (Function2) second;
                Function2 function27 = (Function2) third;
                int intValue25 = ((Integer) changedArg).intValue();
                // SegmentedButtonDefaults.a is called statically, with the instance from first
                // passed as its first argument rather than used as the receiver.
                str = SegmentedButtonDefaults.a(segmentedButtonDefaults3, this.flag, function26, function27, this.changed, this.changed2, (Composer) composer, intValue25);
                return str;
            case 22:
                HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Text textAnswer = (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Text) first;
                Function1 function18 = (Function1) second;
                Modifier modifier24 = (Modifier) third;
                int intValue26 = ((Integer) changedArg).intValue();
                str = TextPromptKt.recomposeTextPrompt(textAnswer, this.flag, function18, modifier24, this.changed, this.changed2, (Composer) composer, intValue26);
                return str;
            case 23:
                Modifier modifier = (Modifier) first;
                TicketDetailState.TicketDetailContentState content = (TicketDetailState.TicketDetailContentState) second;
                Function1 function19 = (Function1) third;
                int intValue27 = ((Integer) changedArg).intValue();
                // Flag comes fourth here, after the Function1 from third, which differs from most
                // prompt branches.
                str = TicketDetailContentKt.h(modifier, content, function19, this.flag, this.changed, this.changed2, (Composer) composer, intValue27);
                return str;
            case 24:
                Modifier modifier2 = (Modifier) first;
                TicketRowData ticketRowData = (TicketRowData) second;
                PaddingValues paddingValues = (PaddingValues) third;
                int intValue = ((Integer) changedArg).intValue();
                str = TicketRowKt.b(modifier2, ticketRowData, paddingValues, this.flag, this.changed, this.changed2, (Composer) composer, intValue);
                return str;
            case 25:
                Modifier timePickerModifier = (Modifier) first;
                AnalogTimePickerState analogTimePickerState = (AnalogTimePickerState) second;
                FocusManager focusManager = (FocusManager) third;
                // Unlike the other branches, changedArg is unboxed inline, and changed is placed
                // third, in line with the kind-25 constructor's order.
                str = TimePickerKt.l(timePickerModifier, analogTimePickerState, this.changed, this.flag, focusManager, this.changed2, (Composer) composer, ((Integer) changedArg).intValue());
                return str;
            case 26:
                HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Time timeAnswer = (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Time) first;
                Function1 function110 = (Function1) second;
                Modifier modifier25 = (Modifier) third;
                int intValue28 = ((Integer) changedArg).intValue();
                str = TimePromptKt.invokeTimePrompt(timeAnswer, this.flag, function110, modifier25, this.changed, this.changed2, (Composer) composer, intValue28);
                return str;
            case 27:
                TimeQuestionSlotConfig config3 = (TimeQuestionSlotConfig) first;
                Function0 onClick4 = (Function0) second;
                Modifier modifier26 = (Modifier) third;
                int intValue29 = ((Integer) changedArg).intValue();
                str = TimeQuestionSlotKt.invokeTimeQuestionSlot(config3, this.flag, onClick4, modifier26, this.changed, this.changed2, (Composer) composer, intValue29);
                return str;
            case 28:
                MeasureConfig config4 = (MeasureConfig) first;
                Function0 function08 = (Function0) second;
                Modifier modifier27 = (Modifier) third;
                int intValue30 = ((Integer) changedArg).intValue();
                str = UnmatchedMeasureSelectionModalKt.invokeMeasureItem(config4, this.flag, function08, modifier27, this.changed, this.changed2, (Composer) composer, intValue30);
                return str;
            // Reached for every kind outside 0 to 28, so a wrong kind lands here and most likely
            // fails on the cast of first.
            default:
                HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean unspecifiableBooleanAnswer = (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean) first;
                Function1 function111 = (Function1) second;
                Modifier modifier28 = (Modifier) third;
                int intValue31 = ((Integer) changedArg).intValue();
                str = UnspecifiableBooleanPromptKt.invokeUnspecifiableBooleanPrompt(unspecifiableBooleanAnswer, this.flag, function111, modifier28, this.changed, this.changed2, (Composer) composer, intValue31);
                return str;
        }
    }
}
