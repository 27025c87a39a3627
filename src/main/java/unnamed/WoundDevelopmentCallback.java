/*
 * Acts as a one-argument callback that holds a callback, a wound development form and a string
 * key. Handle 0 casts the argument to a Set and calls WoundDevelopmentFormCardKt.i, and any other
 * handle casts it to a String and calls p. Both pass the three held values first, so the wrong
 * argument type throws ClassCastException.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class WoundDevelopmentCallback implements Function1 {
    public final Function1 $callback;
    public final HospitalForm.WoundDevelopmentForm $form;
    public final String $key;
    public final int $handle;

    public WoundDevelopmentCallback(final Function1 $callback, final HospitalForm.WoundDevelopmentForm $form, final String $key, final int n) {
        this.$handle = n;
        this.$callback = $callback;
        this.$form = $form;
        this.$key = $key;
    }

    @Override
    public final Object invoke(final Object o) {
        return switch (this.$handle) {
            case 0 -> WoundDevelopmentFormCardKt.i(this.$callback, this.$form, this.$key, (Set) o);
            default -> WoundDevelopmentFormCardKt.p(this.$callback, this.$form, this.$key, (String) o);
        };
    }
}
