/*
 * Holds the arguments for one of three composable calls in generic slots and replays the chosen
 * call when invoked with a Composer and a boxed int. Kind 0, set only by the first constructor,
 * draws a body weight form card from two form configs, a disclosure config, form state, a change
 * callback, validation, a Double and a body height config. The second constructor stores three
 * content lambdas, a State, a callback, two strings, a flag and a scope, with the kind given by
 * the caller. invoke casts each slot back to the type its constructor stored, so a slot's meaning
 * depends on kind and the second constructor must be given a non-zero kind.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiSlotDisclosureConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BodyWeightFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormCardLambda implements Function2 {
    public final int kind;
    /**
     * The seven Object slots change meaning with kind; the constructors show which value goes into
     * which slot.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Passed through directly in every kind: the form change callback for kind 0, the toolbar
     * callback otherwise.
     */
    public final Function1 callback;
    /**
     * Holds shouldShowValidation for kind 0 and the toolbar flag otherwise; it is forwarded as is.
     */
    public final boolean enabled;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    // Constructor for kind 0 (body weight form card)
    public FormCardLambda(SeniorCareFormConfig.BodyWeight bodyWeightConfig, SeniorCareNamingConfig seniorCareNamingConfig, SpeechUiSlotDisclosureConfig slotDisclosureConfig, SeniorCareForm.BodyWeightForm formState, Function1 onFormChange, boolean shouldShowValidation, SeniorCareFormValidation.SimpleVitalValidation validation, Double d, SeniorCareFormConfig.BodyHeight bodyHeightConfig) {
        this.kind = 0;
        this.first = bodyWeightConfig;
        this.second = seniorCareNamingConfig;
        this.third = slotDisclosureConfig;
        this.fourth = formState;
        this.callback = onFormChange;
        this.enabled = shouldShowValidation;
        this.fifth = validation;
        this.sixth = d;
        this.seventh = bodyHeightConfig;
    }

    // Constructor for kind 1 (floating toolbar in a row) and other kinds (floating toolbar in a column)
    public FormCardLambda(Function3 firstFunction, State state, Function1 callback, String firstText, String secondText, boolean enabled, Function3 secondFunction, Function3 thirdFunction, Object scope, int kind) {
        this.kind = kind;
        this.first = firstFunction;
        this.second = state;
        this.callback = callback;
        this.third = firstText;
        this.fourth = secondText;
        this.enabled = enabled;
        this.fifth = secondFunction;
        this.sixth = thirdFunction;
        // invoke casts this to RowScope for kind 1 and to ColumnScope for any other kind, so the
        // caller must pass the matching scope.
        this.seventh = scope;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) arg).intValue();
        int i = this.kind;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case casts only the locals it needs; a slot holding the wrong type throws
        // ClassCastException here.
        switch (i) {
            case 0: {
                SeniorCareFormConfig.BodyWeight bodyWeightConfig = (SeniorCareFormConfig.BodyWeight) first;
                SeniorCareNamingConfig seniorCareNamingConfig = (SeniorCareNamingConfig) second;
                SpeechUiSlotDisclosureConfig slotDisclosureConfig = (SpeechUiSlotDisclosureConfig) third;
                SeniorCareForm.BodyWeightForm formState = (SeniorCareForm.BodyWeightForm) fourth;
                SeniorCareFormValidation.SimpleVitalValidation validation = (SeniorCareFormValidation.SimpleVitalValidation) fifth;
                // The Double may be null, since casting null succeeds.
                Double d = (Double) sixth;
                SeniorCareFormConfig.BodyHeight bodyHeightConfig = (SeniorCareFormConfig.BodyHeight) seventh;
                // The composer and int come last, after the nine stored values.
                return BodyWeightFormCardKt.c(bodyWeightConfig, seniorCareNamingConfig, slotDisclosureConfig, formState, this.callback, this.enabled, validation, d, bodyHeightConfig, composer, intValue);
            }
            case 1: {
                Function3 firstFunction = (Function3) first;
                State state = (State) second;
                String firstText = (String) third;
                String secondText = (String) fourth;
                Function3 secondFunction = (Function3) fifth;
                Function3 thirdFunction = (Function3) sixth;
                RowScope rowScope = (RowScope) seventh;
                // The row and column variants take identical arguments; only the scope type and
                // the target function differ.
                return FloatingToolbarKt.v(firstFunction, state, this.callback, firstText, secondText, this.enabled, secondFunction, thirdFunction, rowScope, composer, intValue);
            }
            // Every kind other than 0 and 1 is treated as the column toolbar, so kind 2 or any
            // other value ends here.
            default: {
                Function3 firstFunction = (Function3) first;
                State state = (State) second;
                String firstText = (String) third;
                String secondText = (String) fourth;
                Function3 secondFunction = (Function3) fifth;
                Function3 thirdFunction = (Function3) sixth;
                ColumnScope columnScope = (ColumnScope) seventh;
                return FloatingToolbarKt.l(firstFunction, state, this.callback, firstText, secondText, this.enabled, secondFunction, thirdFunction, columnScope, composer, intValue);
            }
        }
    }
}
