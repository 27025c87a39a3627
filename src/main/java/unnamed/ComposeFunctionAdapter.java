/*
 * Holds up to five captured objects and two integers and turns them into a two-argument function
 * of a Composer and an integer, so one class can stand in for twenty different target functions. A
 * constructor fixes the variant and fills the slots. invoke switches on the variant, casts each
 * slot to the type its target expects and unboxes the second argument. It then passes the slots,
 * the two stored integers, the composer and that integer to the target. What each slot means
 * depends on the variant, so the constructor used and the variant must agree on it. All fields are
 * final, so every call replays the same captured values.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.auth.userselector.UserSelectorBottomSheetKt;
import de.daldaro.core.mobile.auth.userselector.UserSelectorContentKt;
import de.daldaro.core.mobile.auth.userselector.UserSelectorViewState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.components.patient.PatientOverviewKt;
import de.daldaro.core.mobile.ui.components.patient.PatientUiData;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.components.sort.SortOption;
import de.daldaro.core.mobile.ui.dropdownmenu.DaldaroDropdownMenuKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows;
import de.daldaro.core.mobile.userprofile.views.UserProfileHeadsetRowKt;
import de.daldaro.core.shared.util.BaseError;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;
import de.daldaro.sdk.hospital.ui.components.gate.SelectFormGateKt;
import de.daldaro.sdk.hospital.ui.components.prompts.TimePickerModalKt;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeFunctionAdapter implements Function2 {
    /**
     * Fixed at construction. Three constructors hard-code 3, 13 or 2, and the other three take it
     * as a parameter with no range check.
     */
    public final int variant;
    /**
     * The four generic slots hold whatever the chosen variant expects: for example, a String in
     * each for variant 1, but a FlowRowScope, a Function1 and two Booleans for variant 13. Nothing
     * checks them until invoke casts them.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Usually carries the Modifier, but variant 11 casts it to Function0 and passes it as the
     * target's third argument.
     */
    public final Object modifierArg;
    /**
     * changed and defaults are never read here; every branch forwards them unchanged, after the
     * slot values and ahead of the composer.
     */
    public final int changed;
    public final int defaults;

    /**
     * A slot holding the wrong type throws ClassCastException before the target runs, and a null
     * or non-Integer second argument fails when it is unboxed. The target's return value is handed
     * back as it is.
     */
    public final Object invoke(Object p1, Object p2) {
        // Variants 0 to 18 are explicit. Any other value, including negative ones, reaches
        // DaldaroDropdownMenuKt.e.
        switch (this.variant) {
            // Slots are passed in order, except that the fourth argument comes from modifierArg
            // and the fifth from fourthArg.
            case 0: {
                PatientUiData patientUiData = (PatientUiData) this.firstArg;
                Function1 firstCallback = (Function1) this.secondArg;
                Function1 secondCallback = (Function1) this.thirdArg;
                Modifier modifier = (Modifier) this.modifierArg;
                PaddingValues paddingValues = (PaddingValues) this.fourthArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return PatientOverviewKt.f(patientUiData, firstCallback, secondCallback, modifier, paddingValues, this.changed, this.defaults, composer, changedFlags);
            }
            // Four strings in slot order, then the modifier. Variants 5, 6, 8, 9, 10 and 14 to 17
            // share this layout.
            case 1: {
                String firstText = (String) this.firstArg;
                String secondText = (String) this.secondArg;
                String thirdText = (String) this.thirdArg;
                String fourthText = (String) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return PatientOverviewKt.g(firstText, secondText, thirdText, fourthText, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // The modifier goes first and the reaction state from firstArg second, followed by the
            // three actions in slot order.
            case 2: {
                Modifier modifier = (Modifier) this.modifierArg;
                ArticleViewState.ReactionState reactionState = (ArticleViewState.ReactionState) this.firstArg;
                Function0 firstAction = (Function0) this.secondArg;
                Function0 secondAction = (Function0) this.thirdArg;
                Function0 thirdAction = (Function0) this.fourthArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return ReactionsComponentKt.a(modifier, reactionState, firstAction, secondAction, thirdAction, this.changed, this.defaults, composer, changedFlags);
            }
            // thirdArg is passed second and secondArg third. This mirrors the dedicated
            // constructor, which stores the manager in thirdArg and the callback in secondArg;
            // swapping them there would fail the casts here.
            case 3: {
                SISConversationState.DataConsent dataConsent = (SISConversationState.DataConsent) this.firstArg;
                SISConversationManager conversationManager = (SISConversationManager) this.thirdArg;
                Function1 callback = (Function1) this.secondArg;
                Function0 action = (Function0) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return SISConversationCardKt.D(dataConsent, conversationManager, callback, action, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // The modifier is the fourth argument and fourthArg the fifth, so fourthArg must hold
            // a Function0 here, not a Modifier.
            case 4: {
                String text = (String) this.firstArg;
                BaseError baseError = (BaseError) this.secondArg;
                Function0 firstAction = (Function0) this.thirdArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Function0 secondAction = (Function0) this.fourthArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return SISConversationCardPartsKt.l(text, baseError, firstAction, modifier, secondAction, this.changed, this.defaults, composer, changedFlags);
            }
            // thirdArg must hold a Function2 and fourthArg a String. The constructor typing only
            // thirdArg as Function allows this; the one typing both thirdArg and fourthArg as
            // Function does not.
            case 5: {
                HospitalForm.GenericHospitalForm.Group group = (HospitalForm.GenericHospitalForm.Group) this.firstArg;
                InternalGenericHospitalFormConfig.HospitalFormConfigGroup hospitalFormConfigGroup = (InternalGenericHospitalFormConfig.HospitalFormConfigGroup) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                String text = (String) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return SectionKt.k(group, hospitalFormConfigGroup, content, text, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // Plain slot order, with the action from firstArg first and the modifier last.
            case 6: {
                Function0 action = (Function0) this.firstArg;
                BorderStroke borderStroke = (BorderStroke) this.secondArg;
                SortOption sortOption = (SortOption) this.thirdArg;
                PaddingValues paddingValues = (PaddingValues) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return SegmentedSortButtonKt.a(action, borderStroke, sortOption, paddingValues, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // The modifier is the fourth argument and fourthArg, a String, the fifth. The
            // Function2 in thirdArg suits the constructor that types thirdArg as Function.
            case 7: {
                String firstText = (String) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                Modifier modifier = (Modifier) this.modifierArg;
                String secondText = (String) this.fourthArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return SelectFormGateKt.a(firstText, action, content, modifier, secondText, this.changed, this.defaults, composer, changedFlags);
            }
            // The list is cast to a raw List, so its element type is not checked here; the target
            // receives it as it is.
            case 8: {
                List list = (List) this.firstArg;
                Function1 callback = (Function1) this.secondArg;
                Function0 firstAction = (Function0) this.thirdArg;
                Function0 secondAction = (Function0) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return SeniorCareReportAIErrorModalKt.m(list, callback, firstAction, secondAction, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // Three strings and a Shape in slot order, then the modifier.
            case 9: {
                String firstText = (String) this.firstArg;
                String secondText = (String) this.secondArg;
                String thirdText = (String) this.thirdArg;
                Shape shape = (Shape) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return SettingsContentKt.F(firstText, secondText, thirdText, shape, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // Plain slot order, with three Function1 callbacks in secondArg to fourthArg.
            case 10: {
                SurveyState.Content content = (SurveyState.Content) this.firstArg;
                Function1 firstCallback = (Function1) this.secondArg;
                Function1 secondCallback = (Function1) this.thirdArg;
                Function1 thirdCallback = (Function1) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return SurveyComponentKt.f(content, firstCallback, secondCallback, thirdCallback, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // No Modifier is passed. modifierArg holds a Function0 that becomes the third
            // argument, and thirdArg and fourthArg follow it.
            case 11: {
                SurveyState surveyState = (SurveyState) this.firstArg;
                Function1 firstCallback = (Function1) this.secondArg;
                Function0 action = (Function0) this.modifierArg;
                Function1 secondCallback = (Function1) this.thirdArg;
                Function1 thirdCallback = (Function1) this.fourthArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return SurveyComponentKt.c(surveyState, firstCallback, action, secondCallback, thirdCallback, this.changed, this.defaults, composer, changedFlags);
            }
            // The modifier is the third argument, between the Function2 from secondArg and the two
            // from thirdArg and fourthArg.
            case 12: {
                Function0 action = (Function0) this.firstArg;
                Function2 firstContent = (Function2) this.secondArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Function2 secondContent = (Function2) this.thirdArg;
                Function2 thirdContent = (Function2) this.fourthArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return TimePickerModalKt.d(action, firstContent, modifier, secondContent, thirdContent, this.changed, this.defaults, composer, changedFlags);
            }
            // Arguments go firstArg, thirdArg, fourthArg, secondArg, then the modifier. The
            // dedicated constructor stores the flags in thirdArg and fourthArg and the callback in
            // secondArg to match. The Booleans stay boxed, so a null one passes the cast
            // unchanged.
            case 13: {
                FlowRowScope flowRowScope = (FlowRowScope) this.firstArg;
                Boolean firstFlag = (Boolean) this.thirdArg;
                Boolean secondFlag = (Boolean) this.fourthArg;
                Function1 callback = (Function1) this.secondArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return TireFormFieldsKt.r(flowRowScope, firstFlag, secondFlag, callback, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // Plain slot order. fourthArg must be a Function3, the only three-argument function
            // any branch expects.
            case 14: {
                List list = (List) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                Function3 itemContent = (Function3) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return UnmatchedMeasureSelectionModalKt.d(list, action, content, itemContent, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // Plain slot order, with three Function0 actions after the headset connection.
            case 15: {
                UserProfileCustomRows.HeadsetConnection headsetConnection = (UserProfileCustomRows.HeadsetConnection) this.firstArg;
                Function0 firstAction = (Function0) this.secondArg;
                Function0 secondAction = (Function0) this.thirdArg;
                Function0 thirdAction = (Function0) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return UserProfileHeadsetRowKt.b(headsetConnection, firstAction, secondAction, thirdAction, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // Plain slot order: a view state, two Function1 callbacks and a Function0.
            case 16: {
                UserSelectorViewState userSelectorViewState = (UserSelectorViewState) this.firstArg;
                Function1 firstCallback = (Function1) this.secondArg;
                Function1 secondCallback = (Function1) this.thirdArg;
                Function0 action = (Function0) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return UserSelectorBottomSheetKt.d(userSelectorViewState, firstCallback, secondCallback, action, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // Same layout as variant 16, but with the Content subtype in firstArg, one Function1
            // and two Function0 actions.
            case 17: {
                UserSelectorViewState.Content content = (UserSelectorViewState.Content) this.firstArg;
                Function1 callback = (Function1) this.secondArg;
                Function0 firstAction = (Function0) this.thirdArg;
                Function0 secondAction = (Function0) this.fourthArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return UserSelectorContentKt.m(content, callback, firstAction, secondAction, modifier, this.changed, this.defaults, composer, changedFlags);
            }
            // The modifier is the third argument, ahead of the two Function0 actions from thirdArg
            // and fourthArg.
            case 18: {
                FormCardUIState.Mobility mobility = (FormCardUIState.Mobility) this.firstArg;
                SpeechUIMode speechUIMode = (SpeechUIMode) this.secondArg;
                Modifier modifier = (Modifier) this.modifierArg;
                Function0 firstAction = (Function0) this.thirdArg;
                Function0 secondAction = (Function0) this.fourthArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return VehicleInspectionFormCardKt.e(mobility, speechUIMode, modifier, firstAction, secondAction, this.changed, this.defaults, composer, changedFlags);
            }
            // The modifier is passed fourth and fourthArg, holding MenuItemColors, fifth. Every
            // value outside 0 to 18 lands here with this slot reading.
            default: {
                UiText uiText = (UiText) this.firstArg;
                ImageVector imageVector = (ImageVector) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Modifier modifier = (Modifier) this.modifierArg;
                MenuItemColors menuItemColors = (MenuItemColors) this.fourthArg;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return DaldaroDropdownMenuKt.e(uiText, imageVector, action, modifier, menuItemColors, this.changed, this.defaults, composer, changedFlags);
            }
        }
    }

    /**
     * Fixes variant 3 and writes the manager to thirdArg and the callback to secondArg, the layout
     * the variant 3 branch reads back.
     */
    public ComposeFunctionAdapter(SISConversationState.DataConsent dataConsent, SISConversationManager conversationManager, Function1 callback, Function0 action, Modifier modifier, int changed, int defaults) {
        this.variant = 3;
        this.firstArg = dataConsent;
        this.thirdArg = conversationManager;
        this.secondArg = callback;
        this.fourthArg = action;
        this.modifierArg = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes the variant last and lists modifierArg third. thirdArg and fourthArg are typed
     * Function, so it fits variants such as 2, 10, 11 or 12, whose last two slots hold callbacks
     * or content.
     */
    public ComposeFunctionAdapter(Object firstArg, Object secondArg, Object modifierArg, Function thirdArg, Function fourthArg, int changed, int defaults, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.modifierArg = modifierArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Modifier first, then the four slots in order and the variant last. Every slot is Object
     * here, so no slot type is restricted at construction.
     */
    public ComposeFunctionAdapter(Modifier modifier, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changed, int defaults, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.modifierArg = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 13, storing the flags in thirdArg and fourthArg and the callback in secondArg.
     * The target's argument order therefore differs from the slot order.
     */
    public ComposeFunctionAdapter(FlowRowScope flowRowScope, Boolean firstFlag, Boolean secondFlag, Function1 callback, Modifier modifier, int changed, int defaults) {
        this.variant = 13;
        this.firstArg = flowRowScope;
        this.thirdArg = firstFlag;
        this.fourthArg = secondFlag;
        this.secondArg = callback;
        this.modifierArg = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 2, with the modifier in its own slot, the reaction state in firstArg and the
     * three actions in secondArg to fourthArg.
     */
    public ComposeFunctionAdapter(Modifier modifier, ArticleViewState.ReactionState reactionState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed, int defaults) {
        this.variant = 2;
        this.modifierArg = modifier;
        this.firstArg = reactionState;
        this.secondArg = firstAction;
        this.thirdArg = secondAction;
        this.fourthArg = thirdAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Puts the integers and the variant first and lists fourthArg before thirdArg. Only thirdArg
     * is typed Function, as variants 4, 5 and 7 need.
     */
    public ComposeFunctionAdapter(int changed, int defaults, int variant, Modifier modifier, Object firstArg, Object secondArg, Object fourthArg, Function thirdArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.modifierArg = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.variant = variant;
    }
}
