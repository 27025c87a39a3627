/*
 * Packs the arguments of one of twenty composable calls into a few untyped slots and replays that
 * call when invoked with a Composer and an Integer flag value. A constructor records the arguments
 * and a switchId. invoke switches on switchId, casts each slot back to the type the chosen target
 * expects, and appends the composer and flags. Every slot is final and set once, so each object
 * carries one fixed call. The slot a constructor writes and the cast its case applies must agree,
 * or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.state.ToggleableState;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardSupportedUnits;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ValidateTireDataAxlesListKt;
import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.dropdownmenu.DaldaroDropdownMenuKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.MedifoxStationaerPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundParametersKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.sdk.api.seniorcare.components.OnboardingComponentKt;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.gate.GateKt;
import de.daldaro.sdk.components.seniorcare.gate.SeniorCareOnboardingGateKt;
import de.daldaro.sdk.seniorcare.onboarding.Lesson;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.states.CurrentlyTypingState;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.SuffixText;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implementing Function2 lets the object be passed to anything that calls invoke(composer, flags).
 * That call returns whatever the selected target returns.
 */
public final class ComposableInvoker4 implements Function2 {
    /**
     * Chooses the case in invoke. The dedicated constructors fix it to 0, 1, 2, 4, 7, 9, 12, 13,
     * 14, 15, 16, 18 or 19. Ids 3, 5, 6, 8, 10, 11 and 17 can only come through the three shared
     * constructors. Any id without its own case, 19 included, falls to the default branch.
     */
    public final int switchId;
    /**
     * Generic slot whose runtime type depends on switchId: an AppBarMenuState for 0, a List for 1,
     * the Alignment.Horizontal for 7 and a Lesson for 13.
     */
    public final Object firstArg;
    /**
     * Holds the single boolean of every target, which is not always an enabled flag. It carries
     * reverseLayout for case 4, expanded for case 7 and dynamicHeightEnabled for case 13.
     */
    public final boolean enabled;
    /**
     * secondArg, thirdArg and fourthArg take the remaining arguments that are neither the boolean
     * nor the modifier. Each constructor decides which argument goes into which slot, and the
     * casts in the matching case mirror that choice.
     */
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Typed Object rather than Modifier because case 13 stores a CoroutineScope here. Every other
     * case casts it to Modifier.
     */
    public final Object modifier;
    /**
     * Passed through unchanged, usually just before defaultBits near the end of the target's
     * argument list. In case 13 it holds the lesson index and is passed second.
     */
    public final int changedBits;
    /**
     * Also passed through unchanged; in case 13 it holds lessonCount and is passed third.
     */
    public final int defaultBits;
    
    /**
     * Case 0 puts the AppBarMenuState in firstArg and the shape, colors and interaction source in
     * the second, third and fourth slots, the order in which the case-0 cast reads them back.
     */
    public ComposableInvoker4(
            AppBarMenuState state, Modifier modifier, boolean enabled, Shape shape,
            IconButtonColors colors, MutableInteractionSource interactionSource,
            int changed, int defaults) {
        switchId = 0;
        firstArg = state;
        this.modifier = modifier;
        this.enabled = enabled;
        secondArg = shape;
        thirdArg = colors;
        fourthArg = interactionSource;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    /**
     * In case 1 the modifier leads both this parameter list and the call in invoke. The items list
     * takes firstArg, and the three Function0 values fill the second to fourth slots in order.
     */
    public ComposableInvoker4(
            Modifier modifier, List<?> items, boolean enabled,
            Function0 icon, Function0 content, Function0 extra,
            int changed, int defaults) {
        switchId = 1;
        this.modifier = modifier;
        firstArg = items;
        this.enabled = enabled;
        secondArg = icon;
        thirdArg = content;
        fourthArg = extra;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    /**
     * Case 2 keeps the target's order: state, onChange, modifier, enabled, colors, interaction
     * source.
     */
    public ComposableInvoker4(
            ToggleableState state, Function0 onChange, Modifier modifier,
            boolean enabled, CheckboxColors colors, MutableInteractionSource interactionSource,
            int changed, int defaults) {
        switchId = 2;
        firstArg = state;
        secondArg = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        thirdArg = colors;
        fourthArg = interactionSource;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    public ComposableInvoker4(
            Conversation conversation, Modifier modifier, CurrentlyTypingState typingState,
            PaddingValues paddingValues, boolean reverseLayout, Function0 onScrollToBottom,
            int changed, int defaults) {
        switchId = 4;
        firstArg = conversation;
        this.modifier = modifier;
        secondArg = typingState;
        thirdArg = paddingValues;
        // reverseLayout is stored in the boolean slot, which case 4 passes in the target's fifth
        // position.
        enabled = reverseLayout;
        fourthArg = onScrollToBottom;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    /**
     * expanded comes first here but lands in enabled, so firstArg holds the alignment. Case 7 in
     * invoke passes enabled first again.
     */
    public ComposableInvoker4(
            boolean expanded, Alignment.Horizontal horizontalAlignment, Function0 mainAction,
            Function0 secondaryAction, Modifier modifier, Function2 menuContent,
            int changed, int defaults) {
        switchId = 7;
        firstArg = horizontalAlignment;
        enabled = expanded;
        secondArg = mainAction;
        thirdArg = secondaryAction;
        this.modifier = modifier;
        fourthArg = menuContent;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    public ComposableInvoker4(
            Function0 onClick, Modifier modifier, boolean enabled, IntercomCardStyle.Style style,
            MutableInteractionSource interactionSource, Function3 content, int changed, int defaults) {
        switchId = 9;
        firstArg = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        secondArg = style;
        // The interaction source goes to fourthArg while content goes to thirdArg. Case 9 swaps
        // them back in the call, so the target receives the interaction source before content.
        fourthArg = interactionSource;
        thirdArg = content;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    /**
     * Case 12 puts both strings and then the IntRange in the first three slots, with onSendClick
     * last in fourthArg.
     */
    public ComposableInvoker4(
            String displayName, String subtitle, IntRange indices, Modifier modifier,
            boolean enabled, Function2 onSendClick, int changed, int defaults) {
        switchId = 12;
        firstArg = displayName;
        secondArg = subtitle;
        thirdArg = indices;
        this.modifier = modifier;
        this.enabled = enabled;
        fourthArg = onSendClick;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    /**
     * Case 13 has no changed/default pair. Its ints index and lessonCount borrow changedBits and
     * defaultBits, and the CoroutineScope borrows the modifier slot. invoke unpacks them in
     * positions two to four, so index 2 of 5 reaches the target as (lesson, 2, 5, scope, ...).
     */
    public ComposableInvoker4(
            Lesson lesson, int index, int lessonCount, CoroutineScope coroutineScope,
            Function1 promptClipboard, boolean dynamicHeightEnabled,
            Function1 onSelectionChanged, Function1 onLearnMoreClick) {
        switchId = 13;
        firstArg = lesson;
        changedBits = index;
        defaultBits = lessonCount;
        modifier = coroutineScope;
        secondArg = promptClipboard;
        enabled = dynamicHeightEnabled;
        thirdArg = onSelectionChanged;
        fourthArg = onLearnMoreClick;
    }
    
    /**
     * sheetContent stays an untyped Object, and case 14 passes it uncast, so no cast can fail on
     * this argument in invoke.
     */
    public ComposableInvoker4(
            boolean enabled, Object sheetContent, List<?> options, Function1 onSelect,
            Function0 onLongPress, Modifier modifier, int changed, int defaults) {
        switchId = 14;
        this.enabled = enabled;
        firstArg = sheetContent;
        secondArg = options;
        thirdArg = onSelect;
        fourthArg = onLongPress;
        this.modifier = modifier;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    /**
     * Case 15 puts the leading boolean in enabled and the back and next callbacks in firstArg and
     * secondArg, followed by the button bar and the content.
     */
    public ComposableInvoker4(
            boolean enabled, Function0 onBack, Function0 onNext, Modifier modifier,
            GateButtonBar buttonBar, Function2 content, int changed, int defaults) {
        switchId = 15;
        this.enabled = enabled;
        firstArg = onBack;
        secondArg = onNext;
        this.modifier = modifier;
        thirdArg = buttonBar;
        fourthArg = content;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    /**
     * Case 16 keeps the modifier in the lead position, as the case-16 call in invoke expects.
     */
    public ComposableInvoker4(
            Modifier modifier, BlockRenderData blockData, SuffixText suffixText,
            Function1 onTextChange, boolean enabled, Function1 onFocusChange,
            int changed, int defaults) {
        switchId = 16;
        this.modifier = modifier;
        firstArg = blockData;
        secondArg = suffixText;
        thirdArg = onTextChange;
        this.enabled = enabled;
        fourthArg = onFocusChange;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    /**
     * Case 18 stores title and icon first, then enabled, onClick, modifier and colors, matching
     * the cast order in invoke.
     */
    public ComposableInvoker4(
            UiText title, ImageVector icon, boolean enabled, Function0 onClick,
            Modifier modifier, MenuItemColors colors, int changed, int defaults) {
        switchId = 18;
        firstArg = title;
        secondArg = icon;
        this.enabled = enabled;
        thirdArg = onClick;
        this.modifier = modifier;
        fourthArg = colors;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    /**
     * The only constructor that sets 19, the id the default branch is written for.
     */
    public ComposableInvoker4(
            SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData woundData,
            List<?> options, boolean enabled, Function1 onWoundChange,
            Function1 onParameterChange, Modifier modifier, int changed, int defaults) {
        switchId = 19;
        firstArg = woundData;
        secondArg = options;
        this.enabled = enabled;
        thirdArg = onWoundChange;
        fourthArg = onParameterChange;
        this.modifier = modifier;
        changedBits = changed;
        defaultBits = defaults;
    }
    
    // Shared constructors; the last argument selects the composable to invoke
    public ComposableInvoker4(
            Object param1, Object param2, Object param3, boolean enabled,
            Function param5, Modifier modifier, int changed, int defaults, int id) {
        // This layout (three values, boolean, function, modifier) lines up with cases 10 and 17.
        // Both take three values, then enabled, a callback and the modifier. param5 is typed
        // Function so either Function0 or Function1 fits; the case's cast narrows it.
        this.switchId = id;
        this.firstArg = param1;
        this.secondArg = param2;
        this.thirdArg = param3;
        this.enabled = enabled;
        this.fourthArg = param5;
        this.modifier = modifier;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }
    
    public ComposableInvoker4(
            Object param1, boolean enabled, Object param3, Modifier modifier,
            Object param5, Function param6, int changed, int defaults, int id) {
        // This layout (value, boolean, value, modifier, value, function) lines up with cases 3, 6
        // and 8. For case 3, param3 is the ContextMenuColors and param5 the Function3 content.
        this.switchId = id;
        this.firstArg = param1;
        this.enabled = enabled;
        this.secondArg = param3;
        this.modifier = modifier;
        this.thirdArg = param5;
        this.fourthArg = param6;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }
    
    public ComposableInvoker4(
            Object param1, boolean enabled, Object param3, Object param4,
            Function1 param5, Modifier modifier, int changed, int defaults, int id) {
        // This layout (value, boolean, two values, Function1, modifier) lines up with cases 5 and
        // 11. The id is not checked against the layout, so a mismatch only shows as
        // ClassCastException when invoke runs.
        this.switchId = id;
        this.firstArg = param1;
        this.enabled = enabled;
        this.secondArg = param3;
        this.thirdArg = param4;
        this.fourthArg = param5;
        this.modifier = modifier;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }
    
    /**
     * composer must be a Composer and flags an Integer. Any other type raises ClassCastException
     * while the arguments are evaluated, before the target runs.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (switchId) {
            case 0:
                return AppBarDslKt.a((AppBarMenuState) firstArg, (Modifier) modifier, enabled, 
                        (Shape) secondArg, (IconButtonColors) thirdArg, 
                        (MutableInteractionSource) fourthArg, changedBits, defaultBits, 
                        (Composer) composer, (Integer) flags);
            case 1:
                return BottomBarButtonComponentKt.h((Modifier) modifier, (List) firstArg, 
                        enabled, (Function0) secondArg, (Function0) thirdArg, 
                        (Function0) fourthArg, changedBits, defaultBits, 
                        (Composer) composer, (Integer) flags);
            case 2:
                return CheckboxKt.g((ToggleableState) firstArg, (Function0) secondArg, 
                        (Modifier) modifier, enabled, (CheckboxColors) thirdArg, 
                        (MutableInteractionSource) fourthArg, changedBits, defaultBits, 
                        (Composer) composer, (Integer) flags);
            case 3:
                return ContextMenuUiKt.h((String) firstArg, enabled, (ContextMenuColors) secondArg, 
                        (Modifier) modifier, (Function3) thirdArg, (Function0) fourthArg, 
                        changedBits, defaultBits, (Composer) composer, (Integer) flags);
            case 4:
                return ConversationItemKt.c((Conversation) firstArg, (Modifier) modifier, 
                        (CurrentlyTypingState) secondArg, (PaddingValues) thirdArg, 
                        enabled, (Function0) fourthArg, changedBits, defaultBits, 
                        (Composer) composer, (Integer) flags);
            case 5:
                // No dedicated constructor sets id 5, so this case is reached only through a
                // shared constructor, and firstArg must hold an ElevatorDefectValue.
                return ElevatorDefectFormCardKt.invokeFormCard((IndustryServiceInspectionForm.ElevatorDefectValue) firstArg, 
                        enabled, (InspectionFormCardMode) secondArg, (List) thirdArg, 
                        (Function1) fourthArg, (Modifier) modifier, changedBits, defaultBits, 
                        (Composer) composer, (Integer) flags);
            case 6:
                return ExposedDropdownMenuBoxScope.f((ExposedDropdownMenuBoxScope) firstArg, enabled, 
                        (Function0) secondArg, (Modifier) modifier, (ScrollState) thirdArg, 
                        (Function3) fourthArg, changedBits, defaultBits, 
                        (Composer) composer, (Integer) flags);
            case 7:
                // enabled leads the call because it carries expanded, the target's first
                // parameter.
                return FloatingButtonMenuKt.recomposeFloatingButtonColumn(enabled, (Alignment.Horizontal) firstArg, 
                        (Function0) secondArg, (Function0) thirdArg, (Modifier) modifier, 
                        (Function2) fourthArg, changedBits, defaultBits, 
                        (Composer) composer, (Integer) flags);
            case 8:
                return GateKt.invokeGate((String) firstArg, enabled, (Function2) secondArg, 
                        (Modifier) modifier, (GateButtonBar) thirdArg, (Function3) fourthArg, 
                        changedBits, defaultBits, (Composer) composer, (Integer) flags);
            case 9:
                // fourthArg goes before thirdArg to restore the target's order after the case-9
                // constructor stored them swapped.
                return IntercomCardKt.a((Function0) firstArg, (Modifier) modifier, enabled, 
                        (IntercomCardStyle.Style) secondArg, (MutableInteractionSource) fourthArg, 
                        (Function3) thirdArg, changedBits, defaultBits, 
                        (Composer) composer, (Integer) flags);
            case 10:
                return MedifoxStationaerPainFormCardContentKt.updateContent(
                        (SeniorCareForm.PainForm.Value.MedifoxStationaer) firstArg, 
                        (SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain) secondArg, 
                        (SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation) thirdArg, 
                        enabled, (Function1) fourthArg, (Modifier) modifier, changedBits, 
                        defaultBits, (Composer) composer, (Integer) flags);
            case 11:
                return MileageFormCardKt.renderMileageFormCard(
                        (VehicleInspectionFormCardState.MileageValue) firstArg, enabled, 
                        (MileageFormCardSupportedUnits) secondArg, 
                        (InspectionFormCardMode) thirdArg, (Function1) fourthArg, 
                        (Modifier) modifier, changedBits, defaultBits, 
                        (Composer) composer, (Integer) flags);
            case 12:
                return NameRecordingsCollectionKt.personListItemBody(
                        (String) firstArg, (String) secondArg, (IntRange) thirdArg, 
                        (Modifier) modifier, enabled, (Function2) fourthArg, 
                        changedBits, defaultBits, (Composer) composer, (Integer) flags);
            case 13:
                // There is no Modifier and no flag pair here: the borrowed fields are unpacked
                // back into index, lessonCount and scope.
                return OnboardingComponentKt.renderOnboardingContent(
                        (Lesson) firstArg, changedBits, defaultBits, (CoroutineScope) modifier, 
                        (Function1) secondArg, enabled, (Function1) thirdArg, 
                        (Function1) fourthArg, (Composer) composer, (Integer) flags);
            case 14:
                // firstArg is passed without a cast, so sheetContent reaches the target with
                // whatever type was stored.
                return SegmentedSortButtonKt.recomposeSortMenu(enabled, firstArg, (List) secondArg, 
                        (Function1) thirdArg, (Function0) fourthArg, (Modifier) modifier, 
                        changedBits, defaultBits, (Composer) composer, (Integer) flags);
            case 15:
                return SeniorCareOnboardingGateKt.updateSeniorCareOnboardingGate(
                        enabled, (Function0) firstArg, (Function0) secondArg, 
                        (Modifier) modifier, (GateButtonBar) thirdArg, (Function2) fourthArg, 
                        changedBits, defaultBits, (Composer) composer, (Integer) flags);
            case 16:
                return TextBlockKt.e((Modifier) modifier, (BlockRenderData) firstArg, 
                        (SuffixText) secondArg, (Function1) thirdArg, enabled, (Function1) fourthArg, 
                        changedBits, defaultBits, (Composer) composer, (Integer) flags);
            case 17:
                // The callback here is a Function0, unlike the Function1 callbacks of cases 10 and
                // 11 that share the same constructor layout.
                return ValidateTireDataAxlesListKt.renderValidateTireDataAxlesList((Map) firstArg, (List) secondArg, 
                        (TireSizeValue) thirdArg, enabled, (Function0) fourthArg, 
                        (Modifier) modifier, changedBits, defaultBits, (Composer) composer, (Integer) flags);
            case 18:
                return DaldaroDropdownMenuKt.invokeDaldaroDropdownMenuItemSelectable((UiText) firstArg, 
                        (ImageVector) secondArg, enabled, (Function0) thirdArg, 
                        (Modifier) modifier, (MenuItemColors) fourthArg, changedBits, defaultBits, 
                        (Composer) composer, (Integer) flags);
            // This branch catches 19 and every id without a case, such as 20 or -1. It runs the
            // wound-parameters call with whatever the slots hold and raises ClassCastException if
            // they do not fit.
            default:
                return WoundParametersKt.invokeWoundParameters(
                        (SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData) firstArg, 
                        (List) secondArg, enabled, (Function1) thirdArg, (Function1) fourthArg, 
                        (Modifier) modifier, changedBits, defaultBits, (Composer) composer, (Integer) flags);
        }
    }
}
