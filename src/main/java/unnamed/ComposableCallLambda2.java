/*
 * Bundles the arguments of one of twelve calls into a single Function2 object and replays that
 * call when it is invoked with a Composer and an int. Each constructor fixes selector and stores
 * its arguments in the shared slots firstArg to fourthArg, flagOne, flagTwo, changedBits and
 * changedBits2. invoke switches on selector, casts the slots back to the types that constructor
 * stored, and forwards them in the target function's own parameter order, returning that
 * function's result. Which slot holds which value differs per selector, so a constructor and its
 * invoke branch must always be changed together.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import de.daldaro.core.mobile.deviceregistration.RegistrationState;
import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.FreetextFormSectionKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoteFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoticeFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControlColors;
import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControlKt;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.formai.HospitalFormAI;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource;
import de.daldaro.sdk.hospital.ui.HospitalSpeechUIKt;
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function2 so it can be passed wherever a (Composer, Integer) callback is expected.
 * Every field is final and set once by a constructor, so one instance replays the same call with
 * the same captured arguments each time it is invoked.
 */
public final class ComposableCallLambda2 implements Function2 {
    /**
     * Picks the invoke branch. Values 0, 1, 3 to 8, 10 and 11 are fixed by their constructors, and
     * 2 or 9 is passed in through the shared Checkbox/RadioButton constructor. Any value without
     * its own case falls into the default TextField branch.
     */
    public final int selector;
    /**
     * Holds a different type per selector, for example a Function0 for 0, a TooltipState for 1 and
     * a String for 3. invoke casts it back without checking, so a selector that does not match the
     * stored type throws ClassCastException.
     */
    public final Object firstArg;
    /**
     * Both flags are forwarded unchanged, but their position in the target call depends on the
     * branch: fourth and fifth for selector 4, first and second for selector 6.
     */
    public final boolean flagOne;
    public final boolean flagTwo;
    /**
     * Holds the Modifier for every selector except 11, where it holds the InteractionSource.
     */
    public final Object fourthArg;
    /**
     * Holds the colors object for selectors 2, 9, 10 and 11. Otherwise it holds a per-call value
     * such as DialogProperties, a MutableState or a Function1.
     */
    public final Object secondArg;
    /**
     * Usually holds a lambda (Function1, Function2 or Function3). It holds a
     * MutableInteractionSource for 2 and 9, a HospitalSpeechButtonEventSource for 5 and a Shape
     * for 11.
     */
    public final Object thirdArg;
    /**
     * Both int fields are passed through unchanged as the seventh and eighth arguments in every
     * branch. They are always followed by the Composer and the int that invoke receives.
     */
    public final int changedBits;
    public final int changedBits2;

    // BasicEdgeToEdgeDialog
    public ComposableCallLambda2(final Function0 function0, final Modifier modifier, final DialogProperties dialogProperties, final boolean b, final boolean b2, final Function3 function3, final int n, final int n2) {
        selector = 0;
        firstArg = function0;
        // The Modifier is kept in fourthArg and the DialogProperties in secondArg, and case 0
        // reads them back from those slots. Swapping slots here without also changing the branch
        // would produce a ClassCastException.
        fourthArg = modifier;
        secondArg = dialogProperties;
        flagOne = b;
        flagTwo = b2;
        thirdArg = function3;
        changedBits = n;
        changedBits2 = n2;
    }

    // BasicTooltip
    public ComposableCallLambda2(final boolean b, final TooltipState tooltipState, final MutableState mutableState, final boolean b2, final Modifier modifier, final Function2 function2, final int n, final int n2) {
        // Selector 1 stores the TooltipState first and the MutableState second. The Function2
        // content goes into thirdArg, and case 1 forwards it as the sixth argument.
        selector = 1;
        flagOne = b;
        firstArg = tooltipState;
        secondArg = mutableState;
        flagTwo = b2;
        fourthArg = modifier;
        thirdArg = function2;
        changedBits = n;
        changedBits2 = n2;
    }

    // Checkbox and RadioButton
    public ComposableCallLambda2(final boolean b, final Function function, final Modifier fourthArg, final boolean b2, final Object secondArg, final MutableInteractionSource thirdArg, final int changedBits, final int changedBits2, final int selector) {
        // Unlike the other constructors, the selector comes from the caller. With 2, invoke reads
        // the function as a Function1 and secondArg as CheckboxColors; with 9, it reads a
        // Function0 and RadioButtonColors. The wide parameter types Function and Object let this
        // one constructor hold both variants.
        this.selector = selector;
        flagOne = b;
        firstArg = function;
        this.fourthArg = fourthArg;
        flagTwo = b2;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    // FreetextFormSection
    public ComposableCallLambda2(final String firstArg, final String secondArg, final Function1 thirdArg, final boolean flagOne, final Modifier fourthArg, final boolean flagTwo, final int changedBits, final int changedBits2) {
        // Selector 3 stores the two strings in firstArg and secondArg. Case 3 forwards them first
        // and second, followed by the Function1 from thirdArg.
        selector = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flagOne = flagOne;
        this.fourthArg = fourthArg;
        this.flagTwo = flagTwo;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    // GenericHospitalForm
    public ComposableCallLambda2(final HospitalForm.GenericHospitalForm firstArg, final Function3 thirdArg, final HospitalSpeechButtonEventSource secondArg, final boolean flagOne, final boolean flagTwo, final Modifier fourthArg, final int changedBits, final int changedBits2) {
        // For selector 4, the Function3 goes into thirdArg and the event source into secondArg.
        // Case 4 still passes the Function3 second and the event source third.
        selector = 4;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.fourthArg = fourthArg;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    // OutputState
    public ComposableCallLambda2(final boolean flagOne, final HospitalFormAI.OutputState firstArg, final Function1 secondArg, final HospitalSpeechButtonEventSource thirdArg, final boolean flagTwo, final Modifier fourthArg, final int changedBits, final int changedBits2) {
        // For selector 5, the Function1 sits in secondArg and the event source in thirdArg, which
        // is the reverse of the slots used for selector 4.
        selector = 5;
        this.flagOne = flagOne;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flagTwo = flagTwo;
        this.fourthArg = fourthArg;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    // RegistrationState
    public ComposableCallLambda2(final boolean flagOne, final boolean flagTwo, final RegistrationState firstArg, final Function1 secondArg, final Function1 thirdArg, final Modifier fourthArg, final int changedBits, final int changedBits2) {
        // For selector 6, both Function1 callbacks are kept apart only by their slots. Case 6
        // forwards secondArg before thirdArg, so swapping them here swaps their roles in the call.
        selector = 6;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    // NoteValue
    public ComposableCallLambda2(final VehicleInspectionFormCardState.NoteValue firstArg, final InspectionFormCardMode secondArg, final boolean flagOne, final boolean flagTwo, final Function1 thirdArg, final Modifier fourthArg, final int changedBits, final int changedBits2) {
        // Selectors 7 and 8 store the same kinds of values. However, case 7 places the flags
        // before the Function1, while case 8 places them after it.
        selector = 7;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    // NoticeValue
    public ComposableCallLambda2(final VehicleInspectionFormCardState.NoticeValue firstArg, final InspectionFormCardMode secondArg, final Function1 thirdArg, final boolean flagOne, final boolean flagTwo, final Modifier fourthArg, final int changedBits, final int changedBits2) {
        selector = 8;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.fourthArg = fourthArg;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    // SegmentedControl
    public ComposableCallLambda2(final Function0 firstArg, final boolean flagOne, final Modifier fourthArg, final boolean flagTwo, final SegmentedControlColors secondArg, final Function2 thirdArg, final int changedBits, final int changedBits2) {
        // Selector 10 keeps the Function0 in firstArg and the colors in secondArg, matching the
        // slot layout of the RadioButton variant. The difference is that thirdArg holds a
        // Function2 instead of an interaction source.
        selector = 10;
        this.firstArg = firstArg;
        this.flagOne = flagOne;
        this.fourthArg = fourthArg;
        this.flagTwo = flagTwo;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    // TextField
    public ComposableCallLambda2(final TextFieldDefaults firstArg, final boolean flagOne, final boolean flagTwo, final InteractionSource fourthArg, final TextFieldColors secondArg, final Shape thirdArg, final int changedBits, final int changedBits2) {
        // Selector 11 has no case label of its own and is handled by the default branch.
        selector = 11;
        this.firstArg = firstArg;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * arg1 is cast to Composer and arg2 is unboxed from Integer, so a null arg2 throws
     * NullPointerException. Each branch only reorders the captured slots into the target's
     * parameter list, appends changedBits, changedBits2, the Composer and the int, and returns the
     * target's result as is.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.selector) {
            // BasicEdgeToEdgeDialog
            case 0: {
                final Function0 function0 = (Function0) this.firstArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final DialogProperties dialogProperties = (DialogProperties) this.secondArg;
                final Function3 function3 = (Function3) this.thirdArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                // The Modifier from fourthArg is passed second and the DialogProperties from
                // secondArg third, so the argument order differs from the slot order.
                return BasicEdgeToEdgeDialog_androidKt.d(function0, modifier, dialogProperties, flagOne, flagTwo, function3, changedBits, changedBits2, composer, intValue);
            }
            // BasicTooltip
            case 1: {
                final TooltipState tooltipState = (TooltipState) this.firstArg;
                final MutableState mutableState = (MutableState) this.secondArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final Function2 function2 = (Function2) this.thirdArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                // flagOne comes first here, before the TooltipState, and flagTwo comes fourth,
                // just before the Modifier.
                return BasicTooltipKt.f(flagOne, tooltipState, mutableState, flagTwo, modifier, function2, changedBits, changedBits2, composer, intValue);
            }
            // Checkbox
            case 2: {
                // This branch is reached only when the shared constructor was given selector 2.
                // Case 9 reads the same slots as a Function0 and RadioButtonColors.
                final Function1 function1 = (Function1) this.firstArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final CheckboxColors checkboxColors = (CheckboxColors) this.secondArg;
                final MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.thirdArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                return CheckboxKt.f(flagOne, function1, modifier, flagTwo, checkboxColors, mutableInteractionSource, changedBits, changedBits2, composer, intValue);
            }
            // FreetextFormSection
            case 3: {
                final String s = (String) this.firstArg;
                final String s2 = (String) this.secondArg;
                final Function1 function1 = (Function1) this.thirdArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                return FreetextFormSectionKt.b(s, s2, function1, flagOne, modifier, flagTwo, changedBits, changedBits2, composer, intValue);
            }
            // GenericHospitalForm
            case 4: {
                final HospitalForm.GenericHospitalForm genericHospitalForm = (HospitalForm.GenericHospitalForm) this.firstArg;
                final Function3 function3 = (Function3) this.thirdArg;
                final HospitalSpeechButtonEventSource hospitalSpeechButtonEventSource = (HospitalSpeechButtonEventSource) this.secondArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                // The Function3 from thirdArg is passed second, ahead of the event source from
                // secondArg, mirroring how the selector 4 constructor ordered its parameters.
                return GenericHospitalFormUIKt.p(genericHospitalForm, function3, hospitalSpeechButtonEventSource, flagOne, flagTwo, modifier, changedBits, changedBits2, composer, intValue);
            }
            // OutputState
            case 5: {
                final HospitalFormAI.OutputState outputState = (HospitalFormAI.OutputState) this.firstArg;
                final Function1 function1 = (Function1) this.secondArg;
                final HospitalSpeechButtonEventSource hospitalSpeechButtonEventSource = (HospitalSpeechButtonEventSource) this.thirdArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                // flagOne leads this call, and flagTwo sits between the event source and the
                // Modifier.
                return HospitalSpeechUIKt.a(flagOne, outputState, function1, hospitalSpeechButtonEventSource, flagTwo, modifier, changedBits, changedBits2, composer, intValue);
            }
            // RegistrationState
            case 6: {
                final RegistrationState registrationState = (RegistrationState) this.firstArg;
                final Function1 function1 = (Function1) this.secondArg;
                final Function1 function12 = (Function1) this.thirdArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                // Both flags come first, followed by the registration state and then the two
                // Function1 callbacks in secondArg-then-thirdArg order.
                return ManualRegistrationContentKt.j(flagOne, flagTwo, registrationState, function1, function12, modifier, changedBits, changedBits2, composer, intValue);
            }
            // NoteValue
            case 7: {
                final VehicleInspectionFormCardState.NoteValue noteValue = (VehicleInspectionFormCardState.NoteValue) this.firstArg;
                final InspectionFormCardMode inspectionFormCardMode = (InspectionFormCardMode) this.secondArg;
                final Function1 function1 = (Function1) this.thirdArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                // The flags are passed third and fourth, before the Function1.
                return NoteFormCardKt.b(noteValue, inspectionFormCardMode, flagOne, flagTwo, function1, modifier, changedBits, changedBits2, composer, intValue);
            }
            // NoticeValue
            case 8: {
                final VehicleInspectionFormCardState.NoticeValue noticeValue = (VehicleInspectionFormCardState.NoticeValue) this.firstArg;
                final InspectionFormCardMode inspectionFormCardMode = (InspectionFormCardMode) this.secondArg;
                final Function1 function1 = (Function1) this.thirdArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                // Unlike case 7, the Function1 is passed third and the flags fourth and fifth.
                return NoticeFormCardKt.g(noticeValue, inspectionFormCardMode, function1, flagOne, flagTwo, modifier, changedBits, changedBits2, composer, intValue);
            }
            // RadioButton
            case 9: {
                // This branch is reached only when the shared constructor was given selector 9.
                final Function0 function0 = (Function0) this.firstArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final RadioButtonColors radioButtonColors = (RadioButtonColors) this.secondArg;
                final MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.thirdArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                return RadioButtonKt.a(flagOne, function0, modifier, flagTwo, radioButtonColors, mutableInteractionSource, changedBits, changedBits2, composer, intValue);
            }
            // SegmentedControl
            case 10: {
                final Function0 function0 = (Function0) this.firstArg;
                final Modifier modifier = (Modifier) this.fourthArg;
                final SegmentedControlColors segmentedControlColors = (SegmentedControlColors) this.secondArg;
                final Function2 function2 = (Function2) this.thirdArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                // The Function0 comes first and flagOne second, then the Modifier from fourthArg,
                // flagTwo and the colors.
                return SegmentedControlKt.c(function0, flagOne, modifier, flagTwo, segmentedControlColors, function2, changedBits, changedBits2, composer, intValue);
            }
            // TextField
            default: {
                // Handles selector 11 and also every selector without its own case, so such values
                // are read with the TextField casts.
                final TextFieldDefaults textFieldDefaults = (TextFieldDefaults) this.firstArg;
                final InteractionSource interactionSource = (InteractionSource) this.fourthArg;
                final TextFieldColors textFieldColors = (TextFieldColors) this.secondArg;
                final Shape shape = (Shape) this.thirdArg;
                final Composer composer = (Composer) arg1;
                final int intValue = (Integer) arg2;
                // The captured TextFieldDefaults instance is passed explicitly as the first
                // argument of this static call, and the InteractionSource from fourthArg is passed
                // fourth.
                return TextFieldDefaults.f(textFieldDefaults, flagOne, flagTwo, interactionSource, textFieldColors, shape, changedBits, changedBits2, composer, intValue);
            }
        }
    }
}
