package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

/**
 * Forwards the captured callback and form to one of two AdlGGFormCard helpers; the mode picks
 * the body and the argument type. */
public final class AdlGGFormLambda implements Function1 {

    public final int mode;

    public final Function1 callback;

    public final SeniorCareForm.AdlGGForm form;

    /**
     * The mode is the last constructor argument.
     */
    public AdlGGFormLambda(Function1 function1, SeniorCareForm.AdlGGForm adlGGForm, int i) {
        this.mode = i;
        this.callback = function1;
        this.form = adlGGForm;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument type depends on the mode: LocalDateTime for 0, String for any other value.
        // A mismatch throws ClassCastException.
        switch (mode) {
            case 0: return AdlGGFormCardKt.g(this.callback, this.form, (LocalDateTime)p1);
            default: return AdlGGFormCardKt.b(this.callback, this.form, (String)p1);
        }
    }

}
