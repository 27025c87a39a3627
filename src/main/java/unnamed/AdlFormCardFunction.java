/*
 * Wraps a call to one of two AdlGGFormCardKt functions as a Kotlin Function2. The two states, the
 * form and the time are captured at construction and passed on later, together with the Composer
 * and the int changed value given to invoke; index picks which function runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class AdlFormCardFunction implements Function2 {
    public final int index;
    public final MutableState state;
    public final MutableState state1;
    public final SeniorCareForm.AdlGGForm form;
    public final LocalDateTime time;

    public AdlFormCardFunction(MutableState mutableState, MutableState mutableState2, SeniorCareForm.AdlGGForm adlGGForm, LocalDateTime localDateTime, int i) {
        this.index = i;
        this.state = mutableState;
        this.state1 = mutableState2;
        this.form = adlGGForm;
        this.time = localDateTime;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Index 0 calls a; every other index, not only 1, falls through to d.
        switch (this.index) {
            case 0:
                return AdlGGFormCardKt.a(this.state, this.state1, this.form, this.time, (Composer) composer, ((Integer) changed).intValue());
            default:
                return AdlGGFormCardKt.d(this.state, this.state1, this.form, this.time, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
