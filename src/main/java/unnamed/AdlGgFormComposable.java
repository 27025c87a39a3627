/*
 * Adapts a fixed set of arguments to a two-argument call: the constructor stores a form, a time, a
 * mutable state and a selector, and each invoke casts its arguments to a Composer and an int and
 * passes all five values to one of two functions in AdlGGFormCardKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class AdlGgFormComposable implements Function2 {
    public final int switchId;
    public final SeniorCareForm.AdlGGForm form;
    public final LocalDateTime time;
    public final MutableState state;

    public AdlGgFormComposable(SeniorCareForm.AdlGGForm adlGGForm, LocalDateTime localDateTime, MutableState mutableState, int i) {
        this.switchId = i;
        this.form = adlGGForm;
        this.time = localDateTime;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Selector 0 picks h; every other value, not only 1, falls through to r.
        switch (this.switchId) {
            case 0:
                return AdlGGFormCardKt.h(this.form, this.time, this.state, composer, intValue);
            default:
                return AdlGGFormCardKt.r(this.form, this.time, this.state, composer, intValue);
        }
    }
}
