/*
 * Stores the arguments of one composable call so that call can be replayed later. A constructor
 * records a selector, a boolean, four object slots and two int bit sets, and invoke(Composer,
 * Integer) casts the slots to the types the selected branch expects and forwards them with the
 * composer and change mask. The constructors and invoke share only these final fields, so the
 * constructor used, the kind stored and the slot types the matching branch casts to must all
 * agree. Nothing changes after construction, so the same instance can be invoked any number of
 * times with the same captured values.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.components.patient.PatientOverviewKt;
import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.MultiSelectQuestionSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.MultiSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.SingleSelectQuestionSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.SingleSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.mobile.userprofile.views.UserProfileHeadsetRowKt;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.gate.ModelDownloadGateKt;
import de.daldaro.sdk.components.gate.ModelDownloadInfoViewState;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonAndIndicatorsKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewState;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig;
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;
import de.daldaro.sdk.hospital.ui.components.gate.SelectFormGateKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DatePickerModalKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DictionaryPromptKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DropDownSelectionKt;
import de.daldaro.sdk.hospital.ui.components.prompts.MultiDictionaryPromptKt;
import de.daldaro.sdk.hospital.ui.components.prompts.PromptKt;
import de.daldaro.sdk.hospital.ui.components.prompts.TimePickerModalKt;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalTime;

// Recomposition callback: re-invokes the composable selected by kind with the captured arguments.
public final class ComposableDispatcher2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 20 each have their own case, and every other
     * value, negatives included, falls to the default branch that renders the headset action
     * section.
     */
    public final int kind;
    /**
     * The one boolean forwarded unchanged to every target. Its position in the call differs per
     * branch: second for 0 and 20, third for 1, first for 3, 6 and 12, and fifth for 10, 16, 17
     * and the default.
     */
    public final boolean flag;

    /**
     * The slot names do not give the position in the forwarded call, because each branch casts and
     * reorders the slots. For example, case 1 passes fourthArg before flag, and case 2 passes
     * fourthArg as its second argument.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Holds the Modifier in every numbered case. In the default branch it holds the click callback
     * and is cast to Function0, so a default-kind instance needs a callback here, not a Modifier.
     */
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * These two bit sets are forwarded verbatim to the target after the slot arguments and flag,
     * and just before the composer. invoke never reads or alters them, so their values are fixed
     * by whoever built the instance.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Takes kind from the caller. The parameter order (first, fourth, flag, second, third) differs
     * from the field order, so callers must follow this signature rather than the slot numbers. It
     * fits branches such as 0 and 20, whose secondArg is a one-argument callback and whose
     * thirdArg is the Modifier.
     */
    public ComposableDispatcher2(Object firstArg, Object fourthArg, boolean flag, Function1 secondArg, Modifier thirdArg, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind to 18, matching that branch's casts: a click callback first, an Alignment in the
     * second slot and a three-argument content lambda in the fourth.
     */
    public ComposableDispatcher2(Function0 firstArg, Modifier thirdArg, boolean flag, Alignment secondArg, Function3 fourthArg, int changedFlags, int defaultFlags) {
        this.kind = 18;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Caller-chosen kind with any function in the first slot and a two-argument function in the
     * fourth. This is the shape that cases 5 and 9 cast to, since both keep a lambda in each of
     * those slots.
     */
    public ComposableDispatcher2(Function firstArg, Modifier thirdArg, Object secondArg, boolean flag, Function2 fourthArg, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind to 19: the Modifier, attribute data and two one-argument callbacks, which that
     * branch forwards with the Modifier leading.
     */
    public ComposableDispatcher2(Modifier thirdArg, AttributeData firstArg, boolean flag, Function1 secondArg, Function1 fourthArg, int changedFlags, int defaultFlags) {
        this.kind = 19;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Caller-chosen kind where the second slot takes any function type and the fourth any object.
     * This suits branches such as 8, 13, 14 and 15, whose secondArg is a callback while fourthArg
     * ranges from a lambda to a String.
     */
    public ComposableDispatcher2(Object firstArg, boolean flag, Function secondArg, Modifier thirdArg, Object fourthArg, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Every slot is Object, so this is the only constructor that can put something other than a
     * Modifier into thirdArg. A kind with no numbered case built here reaches the default branch;
     * for example, kind 21 replays the headset row with thirdArg as its click handler.
     */
    public ComposableDispatcher2(Object firstArg, Object secondArg, Object fourthArg, Object thirdArg, boolean flag, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind to 4: a form name plus two maps. Branch 4 forwards the two maps as field and
     * answer mappers, both ahead of flag.
     */
    public ComposableDispatcher2(String firstArg, Map secondArg, Map fourthArg, boolean flag, Modifier thirdArg, int changedFlags, int defaultFlags) {
        this.kind = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Serves kinds 16 and 17, which share slider defaults, a Modifier and colors. secondArg stays
     * Object because 16 casts it to RangeSliderState and 17 to SliderPositions, so storing the
     * wrong one for the chosen kind fails only when invoke runs.
     */
    public ComposableDispatcher2(SliderDefaults firstArg, Object secondArg, Modifier thirdArg, SliderColors fourthArg, boolean flag, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Flag-first constructor with a caller-chosen kind and any function type in the fourth slot.
     * This fits case 3, whose secondArg is a horizontal alignment and whose fourthArg is a
     * three-argument lambda.
     */
    public ComposableDispatcher2(boolean flag, Object firstArg, Modifier thirdArg, Object secondArg, Function fourthArg, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind to 12. The List goes into firstArg, although branch 12 forwards it third, after
     * flag and the selection callback.
     */
    public ComposableDispatcher2(boolean flag, Function1 secondArg, List firstArg, Modifier thirdArg, Function2 fourthArg, int changedFlags, int defaultFlags) {
        this.kind = 12;
        this.flag = flag;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * p1 must be a Composer and p2 a non-null Integer, or the cast or unboxing throws before any
     * target runs. The result is whatever the chosen target returns, handed back unchanged.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch follows the same steps. It casts the four slots to that target's parameter
        // types, unboxes the mask from p2, and calls the target with flag, changedFlags and
        // defaultFlags placed where it expects them. A slot holding the wrong type raises
        // ClassCastException here, not at construction, while a null slot passes its cast.
        switch (kind) {
            case 0 -> {
                LocalDate selectedDate = (LocalDate) firstArg;
                Function1 onDateSelected = (Function1) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                Function1 onDateSelectedFromClick = (Function1) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // The date field receives selectedDate, then flag, then the two callbacks with the
                // Modifier between them. Case 20 mirrors this layout for a LocalTime.
                return DatePickerModalKt.DatePickerFieldToModal(selectedDate, flag, onDateSelected, modifier, onDateSelectedFromClick, changedFlags, defaultFlags, $composer, $changed);
            }
            case 1 -> {
                HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Dictionary dictionaryAnswer = (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Dictionary) firstArg;
                Function1 onAnswer = (Function1) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary config = (InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // The dictionary config comes from fourthArg but is passed second, between the
                // stored answer and flag.
                return DictionaryPromptKt.reDrawDictionaryPrompt(dictionaryAnswer, config, flag, onAnswer, modifier, changedFlags, defaultFlags, $composer, $changed);
            }
            case 2 -> {
                Map subfields = (Map) firstArg;
                Function1 onAnswerChange = (Function1) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                List matchingKeys = (List) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // matchingKeys is stored in fourthArg yet forwarded second, right after the
                // subfield map.
                return DropDownSelectionKt.reDrawDropDownSelection(subfields, matchingKeys, flag, onAnswerChange, modifier, changedFlags, defaultFlags, $composer, $changed);
            }
            case 3 -> {
                Function2 menuContent = (Function2) firstArg;
                Modifier modifier = (Modifier) thirdArg;
                Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) secondArg;
                Function3 items = (Function3) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // Argument order here is flag, then the menu lambda, Modifier, horizontal
                // alignment and the three-argument items lambda.
                return FloatingActionButtonMenuKt.v(flag, menuContent, modifier, horizontalAlignment, items, changedFlags, defaultFlags, $composer, $changed);
            }
            case 4 -> {
                String formName = (String) firstArg;
                Map formFieldMappers = (Map) secondArg;
                Map formAnswerMappers = (Map) fourthArg;
                Modifier modifier = (Modifier) thirdArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // Both maps precede flag, and the Modifier follows it.
                return GenericHospitalFormUIKt.updateGenericHospitalFormOverviewItem(formName, formFieldMappers, formAnswerMappers, flag, modifier, changedFlags, defaultFlags, $composer, $changed);
            }
            case 5 -> {
                Function3 content = (Function3) firstArg;
                Modifier modifier = (Modifier) thirdArg;
                MutableInteractionSource interactionSource = (MutableInteractionSource) secondArg;
                Function2 supportingText = (Function2) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // flag sits between the interaction source and the supporting-text lambda, the
                // same relative place as in case 9.
                return LabelKt.a(content, modifier, interactionSource, flag, supportingText, changedFlags, defaultFlags, $composer, $changed);
            }
            case 6 -> {
                ModelDownloadInfoViewState state = (ModelDownloadInfoViewState) firstArg;
                Modifier modifier = (Modifier) thirdArg;
                GateButtonBar buttonBar = (GateButtonBar) secondArg;
                Function2 content = (Function2) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // flag leads, followed by the download view state, Modifier, button bar and the
                // content lambda from fourthArg.
                return ModelDownloadGateKt.invokeModelDownloadGate(flag, state, modifier, buttonBar, content, changedFlags, defaultFlags, $composer, $changed);
            }
            case 7 -> {
                HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.MultiDictionary multiDictionaryAnswer = (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.MultiDictionary) firstArg;
                Map dictionaries = (Map) fourthArg;
                Function1 onAnswerChange = (Function1) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // The dictionaries map is stored in fourthArg but forwarded second, ahead of flag
                // and the answer callback.
                return MultiDictionaryPromptKt.reDrawMultiDictionaryPrompt(multiDictionaryAnswer, dictionaries, flag, onAnswerChange, modifier, changedFlags, defaultFlags, $composer, $changed);
            }
            case 8 -> {
                MultiSelectQuestionSlotConfig config = (MultiSelectQuestionSlotConfig) firstArg;
                Function0 onClick = (Function0) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                Function2 content = (Function2) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // Cases 8 and 15 share one layout: config, flag, onClick, Modifier, content. They
                // differ only in the config type cast from firstArg.
                return MultiSelectQuestionSlotKt.recomposeSlot(config, flag, onClick, modifier, content, changedFlags, defaultFlags, $composer, $changed);
            }
            case 9 -> {
                Function2 drawerContent = (Function2) firstArg;
                Modifier modifier = (Modifier) thirdArg;
                DrawerState drawerState = (DrawerState) secondArg;
                Function2 content = (Function2) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // Argument order is drawer content, Modifier, drawer state, flag, then the content
                // lambda from fourthArg.
                return NavigationDrawerKt.I(drawerContent, modifier, drawerState, flag, content, changedFlags, defaultFlags, $composer, $changed);
            }
            case 10 -> {
                String firstName = (String) firstArg;
                String lastName = (String) secondArg;
                String lastName2 = (String) fourthArg;
                Modifier modifier = (Modifier) thirdArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // The three strings go in slot order first, second and fourth, then the Modifier.
                // Unlike most branches, flag comes after the Modifier.
                return PatientOverviewKt.recomposePatientOverview(firstName, lastName, lastName2, modifier, flag, changedFlags, defaultFlags, $composer, $changed);
            }
            case 11 -> {
                InternalGenericHospitalFormConfig.HospitalFormConfigField modeKey = (InternalGenericHospitalFormConfig.HospitalFormConfigField) firstArg;
                Function1 onFormDataChange = (Function1) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                HospitalForm.GenericHospitalForm.Group.FieldState modeValue = (HospitalForm.GenericHospitalForm.Group.FieldState) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // The field config from firstArg goes first and the field state from fourthArg
                // second, both ahead of flag and the change callback.
                return PromptKt.recomposePrompt(modeKey, modeValue, flag, onFormDataChange, modifier, changedFlags, defaultFlags, $composer, $changed);
            }
            case 12 -> {
                List languages = (List) firstArg;
                Function1 onSelect = (Function1) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                Function2 bottomPart = (Function2) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // flag leads, followed by onSelect and the list, which are swapped relative to
                // their slots, then the Modifier and the bottom-part lambda.
                return SelectFormGateKt.recomposeSelectFormGate(flag, onSelect, languages, modifier, bottomPart, changedFlags, defaultFlags, $composer, $changed);
            }
            case 13 -> {
                SeniorCareSpeechButtonUiViewState.Content viewState = (SeniorCareSpeechButtonUiViewState.Content) firstArg;
                Function0 onReset = (Function0) fourthArg;
                Function1 onSpeechUiPress = (Function1) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // onReset comes from fourthArg and is passed second, with flag third and the press
                // callback from secondArg fourth.
                return SeniorCareSpeechButtonAndIndicatorsKt.recomposeMainContent(viewState, onReset, flag, onSpeechUiPress, modifier, changedFlags, defaultFlags, $composer, $changed);
            }
            case 14 -> {
                String name = (String) firstArg;
                Function0 select = (Function0) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                String selectedValue = (String) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // The selected value string from fourthArg is passed last among the slot
                // arguments, after the Modifier.
                return SingleSelectPickerModalKt.invokeDefaultSingleSelectPickerItemContent(name, flag, select, modifier, selectedValue, changedFlags, defaultFlags, $composer, $changed);
            }
            case 15 -> {
                SingleSelectQuestionSlotConfig config = (SingleSelectQuestionSlotConfig) firstArg;
                Function0 onClick = (Function0) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                Function2 content = (Function2) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                return SingleSelectQuestionSlotKt.invokeSingleSelectQuestionSlot(config, flag, onClick, modifier, content, changedFlags, defaultFlags, $composer, $changed);
            }
            case 16 -> {
                SliderDefaults defaults = (SliderDefaults) firstArg;
                RangeSliderState rangeSliderState = (RangeSliderState) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                SliderColors colors = (SliderColors) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // Argument order is defaults, range state, Modifier, colors, then flag. Case 17
                // uses the same order with slider positions in the second place.
                return SliderDefaults.f(defaults, rangeSliderState, modifier, colors, flag, changedFlags, defaultFlags, $composer, $changed);
            }
            case 17 -> {
                SliderDefaults defaults = (SliderDefaults) firstArg;
                SliderPositions sliderPositions = (SliderPositions) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                SliderColors colors = (SliderColors) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                return SliderDefaults.e(defaults, sliderPositions, modifier, colors, flag, changedFlags, defaultFlags, $composer, $changed);
            }
            case 18 -> {
                Function0 onClick = (Function0) firstArg;
                Modifier modifier = (Modifier) thirdArg;
                Alignment alignment = (Alignment) secondArg;
                Function3 content = (Function3) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // flag falls between the Modifier and the alignment, and the three-argument
                // content lambda comes last.
                return SpeechUiResultButtonsKt.recomposeClickableContainer(onClick, modifier, flag, alignment, content, changedFlags, defaultFlags, $composer, $changed);
            }
            case 19 -> {
                Modifier modifier = (Modifier) thirdArg;
                AttributeData attribute = (AttributeData) firstArg;
                Function1 onAttributeRegistered = (Function1) secondArg;
                Function1 onBoundsChanged = (Function1) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // The Modifier leads, followed by the attribute, flag and the two one-argument
                // callbacks in slot order second then fourth.
                return TextAttributeCollectorKt.d(modifier, attribute, flag, onAttributeRegistered, onBoundsChanged, changedFlags, defaultFlags, $composer, $changed);
            }
            case 20 -> {
                LocalTime selectedTime = (LocalTime) firstArg;
                Function1 onTimeSelected = (Function1) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                Function1 onTimeSelectedFromClick = (Function1) fourthArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // Same layout as case 0: selected time, flag, time callback, Modifier, then the
                // click-time callback.
                return TimePickerModalKt.invokeTimePickerField(selectedTime, flag, onTimeSelected, modifier, onTimeSelectedFromClick, changedFlags, defaultFlags, $composer, $changed);
            }
            // Reached for any kind outside 0 to 20. No Modifier is forwarded, and thirdArg is cast
            // to Function0, so an instance that stored a Modifier there fails at this cast.
            default -> {
                UiText title = (UiText) firstArg;
                UiText subtitle = (UiText) secondArg;
                ImageVector itemIcon = (ImageVector) fourthArg;
                Function0 onItemClick = (Function0) thirdArg;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                return UserProfileHeadsetRowKt.updateUserProfileHeadsetActionSection(title, subtitle, itemIcon, onItemClick, flag, changedFlags, defaultFlags, $composer, $changed);
            }
        }
    }
}
