/*
 * Re-runs one of thirty composable targets with arguments that were captured earlier. The instance
 * holds up to five values as Objects, two int bit sets and a selector, all set once by a
 * constructor. Nine constructors fix the selector themselves and six take it as a parameter.
 * invoke switches on the selector, casts each stored value back to the type that branch expects,
 * adds the Composer and int it receives, and forwards everything in the target's own parameter
 * order. All fields are final, so the same instance can be invoked again and again with identical
 * captures.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChart;
import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChartHostKt;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoScrollState;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoZoomState;
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModel;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.EditableFormValueFieldKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorNoticeFormCardKt;
import de.daldaro.core.mobile.speech.CardAction;
import de.daldaro.core.mobile.speech.CardWithActionsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.HospitalComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureActionModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSuggestionButtonsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimeValidationMessageKt;
import de.daldaro.core.mobile.util.OSPermissionStatus;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.gate.MicrophonePermissionGateKt;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.states.InputTypeState;
import io.intercom.android.sdk.m5.conversation.states.MediaUploadItem;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaItemsKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FileRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinRowStyle;
import io.intercom.android.sdk.m5.conversation.ui.components.row.GroupedMediaKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.upload.data.MediaData;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.block.CodeBlockMode;
import io.intercom.android.sdk.survey.block.EnhancedCodeBlockKt;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.ui.component.IntercomButton;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

// Composer restart callback: re-invokes the composable chosen by selector with the captured arguments
public final class ComposableCallWrapper2 implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke. The values 0 to 28 each have their own case, and every other
     * int, including negatives, goes to the default branch. The selector also decides how each
     * stored Object is cast, so it must agree with the runtime types that the constructor stored.
     */
    public final int selector;
    /**
     * Typed as Object so one class can serve every target. A value of the wrong type is not caught
     * at construction; it fails with ClassCastException only when invoke reaches this branch's
     * cast.
     */
    public final Object firstCapture;
    /**
     * Usually holds a Modifier, but case 16 reads it as a Shape and case 22 as a MutableState,
     * which is why the field is Object rather than Modifier.
     */
    public final Object secondCapture;
    /**
     * In cases 4 and 5 this slot holds one of two Variant subtypes, and the selector alone decides
     * which subtype the cast expects.
     */
    public final Object thirdCapture;
    /**
     * Cases 13 and 21 store a boxed Integer here. It is cast, never unboxed, so a null value
     * reaches the target unchanged.
     */
    public final Object fourthCapture;
    /**
     * Often a function value, from Function0 to Function3. Cases 6, 9, 10, 18, 22 and 27 instead
     * store a zoom state, a String, an interaction source, a String, a MutableState and a Long.
     */
    public final Object fifthCapture;
    /**
     * Forwarded unchanged in every branch as the first of the two ints that follow the captures.
     * Nothing in this class reads or alters it.
     */
    public final int changedBits;
    /**
     * Forwarded unchanged right after changedBits in every branch, and never inspected here.
     */
    public final int defaultBits;

    /**
     * Builds a selector-8 wrapper. The parameters come in the order case 8 forwards them
     * (Modifier, question model, answer, Function1, Function2), so a caller passes values in the
     * target's order and the field names only record where each one is kept.
     */
    public ComposableCallWrapper2(Modifier secondCapture, SurveyData.Step.Question.DatePickerQuestionModel firstCapture, Answer thirdCapture, Function1 fifthCapture, Function2 fourthCapture, int changedBits, int defaultBits) {
        this.selector = 8;
        this.secondCapture = secondCapture;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fifthCapture = fifthCapture;
        this.fourthCapture = fourthCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * The first argument must be a Composer and the second an Integer. A null second argument
     * throws NullPointerException when it is unboxed, after the capture casts but before the
     * target is called. Whatever the target returns is passed back unchanged.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // Each branch casts its fields in its own order. That order only affects which cast fails
        // first on a bad value; the argument order of the return call is what binds each value to
        // the target's parameters.
        switch (selector) {
            // Case 0 forwards a Part, two Lists, a Function1 and the Modifier. The casts to raw
            // List do not check the element types, so a List of the wrong elements passes here and
            // fails only later, wherever an element is used.
            case 0:
                {
                    Part firstCapture = (Part) this.firstCapture;
                    List thirdCapture = (List) this.thirdCapture;
                    List fourthCapture = (List) this.fourthCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // The argument order is first, third, fourth, fifth, second, so the Modifier
                    // goes last even though it is kept in secondCapture.
                    return BubbleMessageRowKt.k(firstCapture, thirdCapture, fourthCapture, fifthCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 1 puts the Modifier first, followed by a Shape, CardColors, CardElevation and a
            // Function3. This is the order of the constructor that takes secondCapture as its
            // first parameter.
            case 1:
                {
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Shape firstCapture = (Shape) this.firstCapture;
                    CardColors thirdCapture = (CardColors) this.thirdCapture;
                    CardElevation fourthCapture = (CardElevation) this.fourthCapture;
                    Function3 fifthCapture = (Function3) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return CardKt.g(secondCapture, firstCapture, thirdCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 2 keeps two CardAction values in firstCapture and thirdCapture. Both are cast
            // to the same type, so storing them swapped still compiles and runs but hands each one
            // to the other parameter.
            case 2:
                {
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    CardAction firstCapture = (CardAction) this.firstCapture;
                    CardAction thirdCapture = (CardAction) this.thirdCapture;
                    Function3 fourthCapture = (Function3) this.fourthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // The Function1 from fifthCapture goes first and the Function3 from
                    // fourthCapture goes last, which matches the parameter order of the selector-2
                    // constructor.
                    return CardWithActionsKt.restartCardWithActions(fifthCapture, secondCapture, firstCapture, thirdCapture, fourthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 3 forwards an assessment form, its validation and its config, then a Function1
            // and the Modifier. The three domain values must come from the same assessment,
            // because the call cannot check that they belong together.
            case 3:
                {
                    HospitalForm.AssessmentForm firstCapture = (HospitalForm.AssessmentForm) this.firstCapture;
                    HospitalFormValidation.AssessmentValidation thirdCapture = (HospitalFormValidation.AssessmentValidation) this.thirdCapture;
                    HospitalFormConfig.Assessment fourthCapture = (HospitalFormConfig.Assessment) this.fourthCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return CareAssessmentFormCardContentKt.restartCareAssessmentFormCardContent(firstCapture, thirdCapture, fourthCapture, fifthCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Cases 4 and 5 share one constructor that accepts the Variant supertype, and only the
            // selector chooses the cast. For example, a RatingOneToFour stored with selector 5
            // throws ClassCastException on the YesNoUnanswerable cast in case 5.
            case 4:
                {
                    Map firstCapture = (Map) this.firstCapture;
                    AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.RatingOneToFour thirdCapture = (AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.RatingOneToFour) this.thirdCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    String fourthCapture = (String) this.fourthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // The Map in firstCapture is a raw type, so its key and value types are not
                    // checked. The String from fourthCapture is forwarded last.
                    return CareAssessmentRatingSlotKt.restartCareAssessmentRatingSlot(firstCapture, thirdCapture, fifthCapture, secondCapture, fourthCapture, changedBits, defaultBits, composer, intValue);
                }
            // This is the same layout as case 4 but casts thirdCapture to YesNoUnanswerable. The
            // remaining four casts and the argument order are identical.
            case 5:
                {
                    Map firstCapture = (Map) this.firstCapture;
                    AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable thirdCapture = (AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable) this.thirdCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    String fourthCapture = (String) this.fourthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return CareAssessmentYesNoUnanswerableSlotKt.restartCareAssessmentYesNoUnanswerableSlot(firstCapture, thirdCapture, fifthCapture, secondCapture, fourthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 6 forwards a chart, its model, the Modifier, a scroll state and a zoom state.
            // The two state objects sit in fourthCapture and fifthCapture, so fifthCapture cannot
            // be typed as a function in the constructor used for this case.
            case 6:
                {
                    CartesianChart firstCapture = (CartesianChart) this.firstCapture;
                    CartesianChartModel thirdCapture = (CartesianChartModel) this.thirdCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    VicoScrollState fourthCapture = (VicoScrollState) this.fourthCapture;
                    VicoZoomState fifthCapture = (VicoZoomState) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return CartesianChartHostKt.b(firstCapture, thirdCapture, secondCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 7 expects a PopupPositionProvider, a Function0, the Modifier, ContextMenuColors
            // and a Function1, in the first, third, second, fourth, fifth order shared by several
            // branches.
            case 7:
                {
                    PopupPositionProvider firstCapture = (PopupPositionProvider) this.firstCapture;
                    Function0 thirdCapture = (Function0) this.thirdCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    ContextMenuColors fourthCapture = (ContextMenuColors) this.fourthCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return ContextMenuUiKt.g(firstCapture, thirdCapture, secondCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 8 is the only branch whose fixed-selector constructor puts the Function1 before
            // the Function2. Passing them the other way round fails at the cast in this case.
            case 8:
                {
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    SurveyData.Step.Question.DatePickerQuestionModel firstCapture = (SurveyData.Step.Question.DatePickerQuestionModel) this.firstCapture;
                    Answer thirdCapture = (Answer) this.thirdCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Function2 fourthCapture = (Function2) this.fourthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return DatePickerQuestionKt.d(secondCapture, firstCapture, thirdCapture, fifthCapture, fourthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 9 casts two LocalDateTime values, a Range and a String. A cast of null always
            // succeeds, so a missing date-time or String arrives at the target as null rather than
            // failing here.
            case 9:
                {
                    LocalDateTime firstCapture = (LocalDateTime) this.firstCapture;
                    LocalDateTime thirdCapture = (LocalDateTime) this.thirdCapture;
                    DateTimeSlotConfig.Range fourthCapture = (DateTimeSlotConfig.Range) this.fourthCapture;
                    String fifthCapture = (String) this.fifthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return DateTimeValidationMessageKt.restartDateTimeValidationMessage(firstCapture, thirdCapture, fourthCapture, fifthCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 10 passes the Modifier first, then sizes, colors and shapes. Its fifth value is
            // a MutableInteractionSource, not a lambda.
            case 10:
                {
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    DragHandleSizes firstCapture = (DragHandleSizes) this.firstCapture;
                    DragHandleColors thirdCapture = (DragHandleColors) this.thirdCapture;
                    DragHandleShapes fourthCapture = (DragHandleShapes) this.fourthCapture;
                    MutableInteractionSource fifthCapture = (MutableInteractionSource) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return DragHandleKt.g(secondCapture, firstCapture, thirdCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 11 never casts firstCapture; it is forwarded as a plain Object, so a value of
            // any type reaches the target unchecked. Only the other four fields are verified here.
            case 11:
                {
                    Function0 thirdCapture = (Function0) this.thirdCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Color fourthCapture = (Color) this.fourthCapture;
                    Function2 fifthCapture = (Function2) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return EditableFormValueFieldKt.restartEditableFormValueField(this.firstCapture, thirdCapture, secondCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 12 forwards its values in the order first, fifth, fourth, third, second. The
            // selector-12 constructor takes its parameters in exactly this order, so callers can
            // follow the target's signature.
            case 12:
                {
                    IndustryServiceInspectionForm.ElevatorNoticeValue firstCapture = (IndustryServiceInspectionForm.ElevatorNoticeValue) this.firstCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    InspectionFormCardMode fourthCapture = (InspectionFormCardMode) this.fourthCapture;
                    List thirdCapture = (List) this.thirdCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return ElevatorNoticeFormCardKt.restartElevatorNoticeFormCard(firstCapture, fifthCapture, fourthCapture, thirdCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 13 forwards the fields in the order first, second, third, fourth, fifth, with
            // the nullable Integer passed boxed. No constructor lists its parameters in this
            // order, so the caller must place each value into the right slot.
            case 13:
                {
                    String firstCapture = (String) this.firstCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    String thirdCapture = (String) this.thirdCapture;
                    Integer fourthCapture = (Integer) this.fourthCapture;
                    Function2 fifthCapture = (Function2) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return EmptyStateKt.b(firstCapture, secondCapture, thirdCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 14 forwards a Block, the Modifier, a CodeBlockMode, a Shape and a Function1,
            // also in plain field order.
            case 14:
                {
                    Block firstCapture = (Block) this.firstCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    CodeBlockMode thirdCapture = (CodeBlockMode) this.thirdCapture;
                    Shape fourthCapture = (Shape) this.fourthCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return EnhancedCodeBlockKt.p(firstCapture, secondCapture, thirdCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 15 reads a Media.Other and a RoundedCornerShape before the Modifier. The
            // Function3 in fifthCapture is the last value forwarded before the bit sets.
            case 15:
                {
                    MediaData.Media.Other firstCapture = (MediaData.Media.Other) this.firstCapture;
                    RoundedCornerShape thirdCapture = (RoundedCornerShape) this.thirdCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Function0 fourthCapture = (Function0) this.fourthCapture;
                    Function3 fifthCapture = (Function3) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return FileRowKt.a(firstCapture, thirdCapture, secondCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // In case 16, secondCapture is a Shape. Every constructor except the one with five
            // Object captures types that slot as Modifier, so that constructor is the only one
            // that can build this case.
            case 16:
                {
                    Block firstCapture = (Block) this.firstCapture;
                    FinRowStyle thirdCapture = (FinRowStyle) this.thirdCapture;
                    Function0 fourthCapture = (Function0) this.fourthCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Shape secondCapture = (Shape) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return FinAnswerRowKt.k(firstCapture, thirdCapture, fourthCapture, fifthCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 17 forwards the List from thirdCapture first and then the RoundedCornerShape
            // from firstCapture, which matches the selector-17 constructor's parameter order.
            case 17:
                {
                    List thirdCapture = (List) this.thirdCapture;
                    RoundedCornerShape firstCapture = (RoundedCornerShape) this.firstCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Function1 fourthCapture = (Function1) this.fourthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Both fifthCapture and fourthCapture are Function1, so swapping them compiles
                    // and passes the casts while giving each lambda the other one's role.
                    return GroupedMediaKt.g(thirdCapture, firstCapture, secondCapture, fifthCapture, fourthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 18 takes a HelpCenterViewModel, then a NavHostController from fourthCapture and
            // a String from fifthCapture, then the List and the Modifier. This is the order used
            // by the selector-18 constructor.
            case 18:
                {
                    HelpCenterViewModel firstCapture = (HelpCenterViewModel) this.firstCapture;
                    NavHostController fourthCapture = (NavHostController) this.fourthCapture;
                    String fifthCapture = (String) this.fifthCapture;
                    List thirdCapture = (List) this.thirdCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return HelpCenterScreenKt.b(firstCapture, fourthCapture, fifthCapture, thirdCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 19 shares the assessment form and validation types with case 3 but adds a
            // LocalDateTime in fourthCapture in place of the config. The wrapper's forwarding
            // order is first, third, fifth, fourth, second.
            case 19:
                {
                    HospitalForm.AssessmentForm firstCapture = (HospitalForm.AssessmentForm) this.firstCapture;
                    HospitalFormValidation.AssessmentValidation thirdCapture = (HospitalFormValidation.AssessmentValidation) this.thirdCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    LocalDateTime fourthCapture = (LocalDateTime) this.fourthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return HospitalComplexFormCardContentKt.restartHospitalComplexFormCardContent(firstCapture, thirdCapture, fifthCapture, fourthCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 20 forwards the List first, followed by the naming config, a Function1, the
            // form config and the Modifier, as the selector-20 constructor lists them.
            case 20:
                {
                    List thirdCapture = (List) this.thirdCapture;
                    HospitalNamingConfig firstCapture = (HospitalNamingConfig) this.firstCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    HospitalFormConfig fourthCapture = (HospitalFormConfig) this.fourthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return HospitalSuggestionButtonsKt.restartHospitalSuggestionButtons(thirdCapture, firstCapture, fifthCapture, fourthCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 21 passes the Modifier first, then a button style, a String, a nullable Integer
            // and a Function0 click handler value.
            case 21:
                {
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    IntercomButton.Style firstCapture = (IntercomButton.Style) this.firstCapture;
                    String thirdCapture = (String) this.thirdCapture;
                    Integer fourthCapture = (Integer) this.fourthCapture;
                    Function0 fifthCapture = (Function0) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return IntercomButtonKt.b(secondCapture, firstCapture, thirdCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 22 has no Modifier at all; secondCapture holds one of four MutableState values.
            // As with case 16, only the constructor whose captures are all Object can store it.
            case 22:
                {
                    InteractionSource firstCapture = (InteractionSource) this.firstCapture;
                    MutableState thirdCapture = (MutableState) this.thirdCapture;
                    MutableState fourthCapture = (MutableState) this.fourthCapture;
                    MutableState fifthCapture = (MutableState) this.fifthCapture;
                    MutableState secondCapture = (MutableState) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // The raw MutableState casts do not check what each state holds, so the four
                    // states must be stored in the slots the target expects.
                    return ListItemKt.d(firstCapture, thirdCapture, fourthCapture, fifthCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 23 casts thirdCapture to a raw Set without checking its elements, then forwards
            // a Function1 and a Function0 before the Modifier.
            case 23:
                {
                    MeasureAction firstCapture = (MeasureAction) this.firstCapture;
                    Set thirdCapture = (Set) this.thirdCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Function0 fourthCapture = (Function0) this.fourthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return MeasureActionModalKt.restartMeasureActionModal(firstCapture, thirdCapture, fifthCapture, fourthCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 24 passes the Modifier first and keeps a Function0 in firstCapture. The
            // selector-24 constructor takes the parameters in this same order.
            case 24:
                {
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Function0 firstCapture = (Function0) this.firstCapture;
                    Function1 thirdCapture = (Function1) this.thirdCapture;
                    InputTypeState fourthCapture = (InputTypeState) this.fourthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return MediaInputSheetContentKt.l(secondCapture, fifthCapture, firstCapture, thirdCapture, fourthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 25 forwards an upload item, a Function0 and two Function1 values. The two
            // Function1 values are sent fifth-then-fourth.
            case 25:
                {
                    MediaUploadItem firstCapture = (MediaUploadItem) this.firstCapture;
                    Function0 thirdCapture = (Function0) this.thirdCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Function1 fourthCapture = (Function1) this.fourthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return MediaItemsKt.b(firstCapture, thirdCapture, fifthCapture, fourthCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // In case 26, firstCapture, fourthCapture and fifthCapture all hold Function1. A
            // mix-up among them passes every cast, so only the constructor's parameter order keeps
            // them in place.
            case 26:
                {
                    List thirdCapture = (List) this.thirdCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Function1 firstCapture = (Function1) this.firstCapture;
                    Function1 fourthCapture = (Function1) this.fourthCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return MediaItemsKt.h(thirdCapture, fifthCapture, firstCapture, fourthCapture, secondCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 27 casts a boxed Long, so null is allowed. The List from thirdCapture leads the
            // call, followed by the String from firstCapture.
            case 27:
                {
                    List thirdCapture = (List) this.thirdCapture;
                    String firstCapture = (String) this.firstCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    String fourthCapture = (String) this.fourthCapture;
                    Long fifthCapture = (Long) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return MessageMetadataKt.c(thirdCapture, firstCapture, secondCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Case 28 forwards a permission status, a Function0, the Modifier, a GateButtonBar and
            // a Function2.
            case 28:
                {
                    OSPermissionStatus firstCapture = (OSPermissionStatus) this.firstCapture;
                    Function0 thirdCapture = (Function0) this.thirdCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    GateButtonBar fourthCapture = (GateButtonBar) this.fourthCapture;
                    Function2 fifthCapture = (Function2) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return MicrophonePermissionGateKt.restartMicrophonePermissionGate(firstCapture, thirdCapture, secondCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
            // Reached for any selector outside 0 to 28. A value such as 29 or -1 does not fail at
            // the switch; instead it throws ClassCastException on the first cast unless
            // firstCapture is a NavHostController or null.
            default:
                {
                    NavHostController firstCapture = (NavHostController) this.firstCapture;
                    String thirdCapture = (String) this.thirdCapture;
                    Modifier secondCapture = (Modifier) this.secondCapture;
                    String fourthCapture = (String) this.fourthCapture;
                    Function1 fifthCapture = (Function1) this.fifthCapture;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return NavHostKt.m(firstCapture, thirdCapture, secondCapture, fourthCapture, fifthCapture, changedBits, defaultBits, composer, intValue);
                }
        }
    }

    /**
     * Takes the two ints and the selector first, then the captures in second, first, third,
     * fourth, fifth order. Because fifthCapture is typed as kotlin Function here, only a function
     * value can go in that slot.
     */
    public ComposableCallWrapper2(int changedBits, int defaultBits, int selector, Modifier secondCapture, Object firstCapture, Object thirdCapture, Object fourthCapture, Function fifthCapture) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * The captures come in second, first, third, fourth, fifth order, which is how cases 1, 10 and
     * 21 forward them. The two bit sets follow, and the selector comes last.
     */
    public ComposableCallWrapper2(Modifier secondCapture, Object firstCapture, Object thirdCapture, Object fourthCapture, Object fifthCapture, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.secondCapture = secondCapture;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Builds a selector-24 wrapper with parameters in the target's order. The Function0 lands in
     * firstCapture and the InputTypeState in fourthCapture.
     */
    public ComposableCallWrapper2(Modifier secondCapture, Function1 fifthCapture, Function0 firstCapture, Function1 thirdCapture, InputTypeState fourthCapture, int changedBits, int defaultBits) {
        this.selector = 24;
        this.secondCapture = secondCapture;
        this.fifthCapture = fifthCapture;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Builds a selector-12 wrapper. The parameters follow the order case 12 forwards them, even
     * though that leaves the field names out of sequence.
     */
    public ComposableCallWrapper2(IndustryServiceInspectionForm.ElevatorNoticeValue firstCapture, Function1 fifthCapture, InspectionFormCardMode fourthCapture, List thirdCapture, Modifier secondCapture, int changedBits, int defaultBits) {
        this.selector = 12;
        this.firstCapture = firstCapture;
        this.fifthCapture = fifthCapture;
        this.fourthCapture = fourthCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Builds a selector-18 wrapper. The NavHostController goes into fourthCapture and the String
     * into fifthCapture, matching how case 18 reads them.
     */
    public ComposableCallWrapper2(HelpCenterViewModel firstCapture, NavHostController fourthCapture, String fifthCapture, List thirdCapture, Modifier secondCapture, int changedBits, int defaultBits) {
        this.selector = 18;
        this.firstCapture = firstCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * The order first, third, second, fourth, fifth is the order in which cases 6, 7, 11, 15, 28
     * and the default branch forward their captures. Several constructors share this arity and
     * differ only in where Modifier or Function1 is typed, so the compile-time argument types
     * decide which overload is chosen, and with it which field each value lands in.
     */
    public ComposableCallWrapper2(Object firstCapture, Object thirdCapture, Modifier secondCapture, Object fourthCapture, Object fifthCapture, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Every capture is Object, in first, third, fourth, fifth, second order, as cases 0, 3, 9, 16
     * and 22 forward them. It is the only constructor that accepts a non-Modifier value for
     * secondCapture.
     */
    public ComposableCallWrapper2(Object firstCapture, Object thirdCapture, Object fourthCapture, Object fifthCapture, Object secondCapture, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
        this.secondCapture = secondCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * The order first, third, fifth, fourth, second matches cases 19 and 23. Typing fifthCapture
     * as Function1 here means both of those cases must store a Function1 in that slot.
     */
    public ComposableCallWrapper2(Object firstCapture, Object thirdCapture, Function1 fifthCapture, Object fourthCapture, Modifier secondCapture, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fifthCapture = fifthCapture;
        this.fourthCapture = fourthCapture;
        this.secondCapture = secondCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Builds a selector-17 wrapper, with the List first and the RoundedCornerShape second, as case
     * 17 forwards them.
     */
    public ComposableCallWrapper2(List thirdCapture, RoundedCornerShape firstCapture, Modifier secondCapture, Function1 fifthCapture, Function1 fourthCapture, int changedBits, int defaultBits) {
        this.selector = 17;
        this.thirdCapture = thirdCapture;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.fifthCapture = fifthCapture;
        this.fourthCapture = fourthCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Builds a selector-20 wrapper, with parameters in the order case 20 passes them on.
     */
    public ComposableCallWrapper2(List thirdCapture, HospitalNamingConfig firstCapture, Function1 fifthCapture, HospitalFormConfig fourthCapture, Modifier secondCapture, int changedBits, int defaultBits) {
        this.selector = 20;
        this.thirdCapture = thirdCapture;
        this.firstCapture = firstCapture;
        this.fifthCapture = fifthCapture;
        this.fourthCapture = fourthCapture;
        this.secondCapture = secondCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Builds a selector-27 wrapper. The Long stays boxed, so a null can be stored and forwarded.
     */
    public ComposableCallWrapper2(List thirdCapture, String firstCapture, Modifier secondCapture, String fourthCapture, Long fifthCapture, int changedBits, int defaultBits) {
        this.selector = 27;
        this.thirdCapture = thirdCapture;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Builds a selector-26 wrapper. Three of the parameters are Function1, so their positions here
     * are the only thing that keeps them apart.
     */
    public ComposableCallWrapper2(List thirdCapture, Function1 fifthCapture, Function1 firstCapture, Function1 fourthCapture, Modifier secondCapture, int changedBits, int defaultBits) {
        this.selector = 26;
        this.thirdCapture = thirdCapture;
        this.fifthCapture = fifthCapture;
        this.firstCapture = firstCapture;
        this.fourthCapture = fourthCapture;
        this.secondCapture = secondCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Serves cases 4 and 5. It accepts either Variant subtype, so the caller must pass selector 4
     * with a RatingOneToFour and selector 5 with a YesNoUnanswerable, or invoke fails on the cast.
     */
    public ComposableCallWrapper2(Map firstCapture, AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant thirdCapture, Function1 fifthCapture, Modifier secondCapture, String fourthCapture, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fifthCapture = fifthCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Builds a selector-2 wrapper. The Function1 comes first and the two CardAction values are
     * third and fourth, exactly as case 2 forwards them.
     */
    public ComposableCallWrapper2(Function1 fifthCapture, Modifier secondCapture, CardAction firstCapture, CardAction thirdCapture, Function3 fourthCapture, int changedBits, int defaultBits) {
        this.selector = 2;
        this.fifthCapture = fifthCapture;
        this.secondCapture = secondCapture;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
