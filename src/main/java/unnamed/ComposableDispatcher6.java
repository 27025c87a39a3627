/*
 * Packs the arguments for one of twenty-two Compose functions, from survey questions and ticket
 * rows to scaffold, pane and form cards, into a single Function2 so that only a Composer and an
 * Integer are needed at call time. A constructor stores up to six object values, two int values
 * and a case index in final fields. invoke then switches on that index, casts each field back to
 * the type its target expects, appends the two invoke arguments and returns the target's result.
 * Field names fix neither the target's parameter position nor its type: each case reads the fields
 * in its own order, and the constructors are laid out to match those orders.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.adaptive.layout.ExtendedPaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.layout.PaneKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorInspectionFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.components.pickers.SearchablePickerListKt;
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetKt;
import de.daldaro.core.mobile.ui.dropdownmenu.DaldaroDropdownMenuKt;
import de.daldaro.core.mobile.ui.helpmodal.AppUpdateStatus;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalAppUpdateSectionKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureActionModalKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction;

import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TicketStatusRowKt;
import io.intercom.android.sdk.m5.preview.data.IntercomPreviewArgs;
import io.intercom.android.sdk.m5.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.m5.preview.viewmodel.PreviewViewModel;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.datetime.LocalDateTime;

public final class ComposableDispatcher6 implements Function2 {
    // Selects which composable invoke forwards the captured arguments to.
    public final int caseIndex;
    /**
     * First captured object, whose runtime type depends on the case: for example a String for case
     * 18, a CameraInputType for case 1 and a ColumnScope for case 2. The generic constructors take
     * it as Object, so a value of the wrong kind is not caught at construction and only fails with
     * ClassCastException when invoke casts it.
     */
    public final Object firstArg;
    /**
     * Despite its name this field is not always a Modifier: case 14 reads it as a Function2, case
     * 6 as a Function0 and case 3 as a Function1, while every other case casts it to Modifier.
     */
    public final Object modifier;
    /**
     * Most cases read this as a Function1 callback. The exceptions are case 18 and case 7 (a
     * String), cases 15 and 14 (a Function2), case 11 (a FiniteAnimationSpec), case 6 (a
     * SpeechUIMode) and the default branch (an ImageVector).
     */
    public final Object fourthArg;
    public final Object secondArg;
    /**
     * Typed per case, from SurveyUiColors to a Map or LocalDateTime; cases 3 and 19 pass it ahead
     * of fourthArg.
     */
    public final Object fifthArg;
    /**
     * Forwarded unchanged as an int. In every case but 14 it is the first of the two ints placed
     * just before the Composer, while case 14 passes it as ScaffoldKt.d's very first argument.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged in every case as the int immediately before the Composer.
     */
    public final int changedFlagsHigh;
    /**
     * Case 2 passes this value with no cast, so any object is accepted there; other cases cast it,
     * for example to Boolean in case 19.
     */
    public final Object thirdArg;

    /**
     * Casts p1 to Composer and p2 to Integer and passes them as the last two arguments after the
     * captured values, returning the target's result as is. A field holding the wrong kind of
     * value for its case raises ClassCastException from this method.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each index from 0 to 20 has its own branch; any other value, negative ones included,
        // falls to the default branch and calls the dropdown menu item content function.
        switch (this.caseIndex) {
            // Five of the six object fields are Strings here, with modifier fourth in the call;
            // the constructor taking five Strings and a Modifier stores them in exactly this
            // order.
            case 18 -> {
                return TicketStatusRowKt.b(
                        (String) this.firstArg,
                        (String) this.secondArg,
                        (String) this.thirdArg,
                        (Modifier) this.modifier,
                        (String) this.fourthArg,
                        (String) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // Argument order runs modifier first, then the other five fields in name order. The
            // constructor with a Function0 third parameter and a Function1 fourth parameter
            // matches this layout, as it does for case 4.
            case 17 -> {
                return SurveyCtaButtonComponentKt.b(
                        (Modifier) this.modifier,
                        (String) this.firstArg,
                        (List) this.secondArg,
                        (Function0) this.thirdArg,
                        (Function1) this.fourthArg,
                        (SurveyUiColors) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // fourthArg (the Function1) is passed before thirdArg (the SurveyUiColors), matching
            // the constructor whose parameter list also puts fourthArg before thirdArg. Cases 10,
            // 9 and 5 read the same layout with a different question model in firstArg.
            case 16 -> {
                return SingleChoiceQuestionKt.g(
                        (Modifier) this.modifier,
                        (SurveyData.Step.Question.SingleChoiceQuestionModel) this.firstArg,
                        (Answer) this.secondArg,
                        (Function1) this.fourthArg,
                        (SurveyUiColors) this.thirdArg,
                        (Function2) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // Modifier is passed fifth, after the four leading fields, and fifthArg holds a
            // Function4; the constructor with Modifier and Function as its fifth and sixth
            // parameters lines up with this order.
            case 15 -> {
                return SearchablePickerListKt.invokeSearchablePickerList(
                        (List) this.firstArg,
                        (Integer) this.secondArg,
                        (UiText) this.thirdArg,
                        (Function2) this.fourthArg,
                        (Modifier) this.modifier,
                        (Function4) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // Unlike every other case, changedFlags comes first and the modifier field is read as
            // a Function2, the last one before changedFlagsHigh. Only the constructor that begins
            // with an int stores values this way, and it fixes caseIndex to 14.
            case 14 -> {
                return ScaffoldKt.d(
                        this.changedFlags,
                        (Function2) this.firstArg,
                        (Function3) this.secondArg,
                        (Function2) this.thirdArg,
                        (Function2) this.fourthArg,
                        (WindowInsets) this.fifthArg,
                        (Function2) this.modifier,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // fourthArg is passed before thirdArg, and both are Function1. Exchanging them at
            // construction would therefore silently swap the two callbacks, since the casts cannot
            // tell them apart.
            case 13 -> {
                return SISConversationCardKt.updateResultContent(
                        (SISConversationState.Result) this.firstArg,
                        (SISConversationManager) this.secondArg,
                        (Function1) this.fourthArg,
                        (Function1) this.thirdArg,
                        (Function0) this.fifthArg,
                        (Modifier) this.modifier,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // Three Function1 values go in the order fourthArg, thirdArg, fifthArg. Because they
            // share one cast type, a mix-up in field assignment would not fail; each callback
            // would just reach the wrong parameter.
            case 12 -> {
                return PreviewRootScreenKt.g(
                        (Modifier) this.modifier,
                        (IntercomPreviewArgs) this.firstArg,
                        (PreviewViewModel) this.secondArg,
                        (Function1) this.fourthArg,
                        (Function1) this.thirdArg,
                        (Function1) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // modifier is passed second, right after the pane scope; the constructor taking an
            // ExtendedPaneScaffoldPaneScope first fixes caseIndex to 11 and stores the fields for
            // this order.
            case 11 -> {
                return PaneKt.a(
                        (ExtendedPaneScaffoldPaneScope) this.firstArg,
                        (Modifier) this.modifier,
                        (EnterTransition) this.secondArg,
                        (ExitTransition) this.thirdArg,
                        (FiniteAnimationSpec) this.fourthArg,
                        (Function3) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            case 10 -> {
                return NumericRatingQuestionKt.e(
                        (Modifier) this.modifier,
                        (SurveyData.Step.Question.NumericRatingQuestionModel) this.firstArg,
                        (Answer) this.secondArg,
                        (Function1) this.fourthArg,
                        (SurveyUiColors) this.thirdArg,
                        (Function2) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            case 9 -> {
                return MultipleChoiceQuestionKt.d(
                        (Modifier) this.modifier,
                        (SurveyData.Step.Question.MultipleChoiceQuestionModel) this.firstArg,
                        (Answer) this.secondArg,
                        (Function1) this.fourthArg,
                        (SurveyUiColors) this.thirdArg,
                        (Function2) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // Here and in cases 7, 6 and 0 the object fields are read in plain name order with
            // modifier last, which is the layout of the fully generic constructor taking six
            // Objects.
            case 8 -> {
                return MeasureActionModalKt.invokeMeasureActionModal(
                        (MeasureAction) this.firstArg,
                        (Set) this.secondArg,
                        (Set) this.thirdArg,
                        (Function1) this.fourthArg,
                        (Function0) this.fifthArg,
                        (Modifier) this.modifier,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            case 7 -> {
                return HelpModalAppUpdateSectionKt.recomposeHelpModalAppUpdateSection(
                        (AppUpdateStatus) this.firstArg,
                        (String) this.secondArg,
                        (String) this.thirdArg,
                        (String) this.fourthArg,
                        (Function0) this.fifthArg,
                        (Modifier) this.modifier,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // The modifier field carries a second Function0 here rather than a Modifier, following
            // fifthArg's Function0. Both share a cast type, so only which field holds which
            // decides which callback lands where.
            case 6 -> {
                return ElevatorInspectionFormCardKt.renderElevatorInspectionFormCard(
                        (IndustryServiceInspectionForm) this.firstArg,
                        (InspectionFormAI.InspectionFormState) this.secondArg,
                        (InspectionFormAI.OutputState.UseCase.IndustryServiceInspection) this.thirdArg,
                        (SpeechUIMode) this.fourthArg,
                        (Function0) this.fifthArg,
                        (Function0) this.modifier,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            case 5 -> {
                return DropDownQuestionKt.e(
                        (Modifier) this.modifier,
                        (SurveyData.Step.Question.DropDownQuestionModel) this.firstArg,
                        (Answer) this.secondArg,
                        (Function1) this.fourthArg,
                        (SurveyUiColors) this.thirdArg,
                        (Function2) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // secondArg and thirdArg are both Function0, and fourthArg and fifthArg are both
            // Function1, so within each pair field order alone decides which callback reaches
            // which parameter.
            case 4 -> {
                return CreateTicketContentScreenKt.c(
                        (Modifier) this.modifier,
                        (CreateTicketViewModel.CreateTicketFormUiState.Content) this.firstArg,
                        (Function0) this.secondArg,
                        (Function0) this.thirdArg,
                        (Function1) this.fourthArg,
                        (Function1) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // fifthArg is read before fourthArg, and modifier holds a Function1 callback; the
            // constructor taking fifthArg before a Function1 fourthArg matches this order, as it
            // does for case 19.
            case 3 -> {
                return ConversationTopAppBarKt.d(
                        (TopAppBarUiState) this.firstArg,
                        (Function0) this.secondArg,
                        (Function0) this.thirdArg,
                        (Function0) this.fifthArg,
                        (Function1) this.fourthArg,
                        (Function1) this.modifier,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // thirdArg is forwarded as a plain Object, so this branch accepts any object in that
            // position.
            case 2 -> {
                return ContractBottomsheetKt.updateContractBottomsheetContainer(
                        (ColumnScope) this.firstArg,
                        (String) this.secondArg,
                        this.thirdArg,
                        (Function1) this.fourthArg,
                        (Modifier) this.modifier,
                        (Function3) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // fourthArg, a Function1, is read ahead of the two Function0 fields secondArg and
            // thirdArg; the constructor dedicated to case 1 takes its parameters in this same
            // order.
            case 1 -> {
                return CameraInputButtonKt.e(
                        (Modifier) this.modifier,
                        (CameraInputType) this.firstArg,
                        (Function1) this.fourthArg,
                        (Function0) this.secondArg,
                        (Function0) this.thirdArg,
                        (Function2) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            case 0 -> {
                return AssessmentFormCardKt.recomposeCardContent(
                        (HospitalForm.AssessmentForm) this.firstArg,
                        (HospitalFormValidation.AssessmentValidation) this.secondArg,
                        (HospitalFormConfig.Assessment) this.thirdArg,
                        (Function1) this.fourthArg,
                        (LocalDateTime) this.fifthArg,
                        (Modifier) this.modifier,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // thirdArg is cast to Function1 here rather than to SurveyUiColors as in the other
            // survey question cases, while fourthArg still comes before it.
            case 20 -> {
                return UploadFileQuestionKt.a(
                        (Modifier) this.modifier,
                        (SurveyData.Step.Question.UploadFileQuestionModel) this.firstArg,
                        (Answer) this.secondArg,
                        (Function1) this.fourthArg,
                        (Function1) this.thirdArg,
                        (Function2) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // fifthArg, a Map, is passed before fourthArg, the Function1, matching the constructor
            // that lists fifthArg ahead of fourthArg.
            case 19 -> {
                return TireFormFieldsKt.recomposeTireFormField(
                        (FlowRowScope) this.firstArg,
                        (String) this.secondArg,
                        (Boolean) this.thirdArg,
                        (Map) this.fifthArg,
                        (Function1) this.fourthArg,
                        (Modifier) this.modifier,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
            // Reached for any caseIndex outside 0 to 20. It reads the fields in name order with
            // modifier fifth, the same layout as cases 15 and 2.
            default -> {
                return DaldaroDropdownMenuKt.invokeDaldaroDropdownMenuItemContent(
                        (UiText) this.firstArg,
                        (Function0) this.secondArg,
                        (MenuItemColors) this.thirdArg,
                        (ImageVector) this.fourthArg,
                        (Modifier) this.modifier,
                        (Function2) this.fifthArg,
                        this.changedFlags,
                        this.changedFlagsHigh,
                        (Composer) p1,
                        (Integer) p2);
            }
        }
    }

    /**
     * Fixes caseIndex to 1 and takes its parameters in the order case 1 passes them on, with
     * fourthArg before secondArg and thirdArg.
     */
    public ComposableDispatcher6(Modifier modifier, CameraInputType firstArg, Function1 fourthArg, Function0 secondArg, Function0 thirdArg, Function2 fifthArg, int changedFlags, int changedFlagsHigh) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Fixes caseIndex to 13, taking fourthArg before thirdArg just as case 13 reads them.
     */
    public ComposableDispatcher6(SISConversationState.Result firstArg, SISConversationManager secondArg, Function1 fourthArg, Function1 thirdArg, Function0 fifthArg, Modifier modifier, int changedFlags, int changedFlagsHigh) {
        this.caseIndex = 13;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Generic form with caseIndex last, whose order (fields first to fifth, then modifier) matches
     * cases 8, 7, 6 and 0. Nothing checks caseIndex against the stored types, so each value has to
     * suit the case it is paired with.
     */
    public ComposableDispatcher6(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object modifier, int changedFlags, int changedFlagsHigh, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Takes fifthArg before a Function1 fourthArg, matching cases 3 and 19; the Function1 type on
     * fourthArg is the only compile-time check on the values.
     */
    public ComposableDispatcher6(Object firstArg, Object secondArg, Object thirdArg, Object fifthArg, Function1 fourthArg, Object modifier, int changedFlags, int changedFlagsHigh, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Types modifier as Modifier and fifthArg as Function, matching cases 15 and 2 and the default
     * branch; only Function values fit fifthArg here.
     */
    public ComposableDispatcher6(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Modifier modifier, Function fifthArg, int changedFlags, int changedFlagsHigh, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.modifier = modifier;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Modifier first, then a Function0 thirdArg and a Function1 fourthArg, matching cases 17 and
     * 4.
     */
    public ComposableDispatcher6(Modifier modifier, Object firstArg, Object secondArg, Function0 thirdArg, Function1 fourthArg, Object fifthArg, int changedFlags, int changedFlagsHigh, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Modifier first and fourthArg listed before thirdArg, matching survey question cases 16, 10,
     * 9, 5 and 20 as well as case 12.
     */
    public ComposableDispatcher6(Modifier modifier, Object firstArg, Object secondArg, Function1 fourthArg, Object thirdArg, Function fifthArg, int changedFlags, int changedFlagsHigh, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Fixes caseIndex to 14. The Function2 parameter named modifier is stored in the modifier
     * field, which is where case 14 reads it, even though it is not a Modifier.
     */
    public ComposableDispatcher6(int changedFlags, Function2 firstArg, Function3 secondArg, Function2 thirdArg, Function2 fourthArg, WindowInsets fifthArg, Function2 modifier, int changedFlagsHigh) {
        this.caseIndex = 14;
        this.changedFlags = changedFlags;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.modifier = modifier;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Fixes caseIndex to 18 and takes five Strings and a Modifier in case 18's order.
     */
    public ComposableDispatcher6(String firstArg, String secondArg, String thirdArg, Modifier modifier, String fourthArg, String fifthArg, int changedFlags, int changedFlagsHigh) {
        this.caseIndex = 18;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.modifier = modifier;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Fixes caseIndex to 11, taking the pane scope first and modifier second as case 11 passes
     * them.
     */
    public ComposableDispatcher6(ExtendedPaneScaffoldPaneScope firstArg, Modifier modifier, EnterTransition secondArg, ExitTransition thirdArg, FiniteAnimationSpec fourthArg, Function3 fifthArg, int changedFlags, int changedFlagsHigh) {
        this.caseIndex = 11;
        this.firstArg = firstArg;
        this.modifier = modifier;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }
}
