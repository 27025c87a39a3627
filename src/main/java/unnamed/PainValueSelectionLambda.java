/*
 * A one-argument callback for the pain form card that captures a change handler, a Vivendi pain
 * value and a key, then passes them with its argument to VivendiPainFormCardContentKt. Selector 0
 * expects a Set and calls w; any other selector expects a String and calls h.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PainValueSelectionLambda implements Function1 {
    public final int selector;
    public final Function1 onChange;
    public final SeniorCareForm.PainForm.Value.Vivendi vivendiValue;
    public final String key;

    public PainValueSelectionLambda(Function1 onChange, SeniorCareForm.PainForm.Value.Vivendi vivendi, String key, int selector) {
        this.selector = selector;
        this.onChange = onChange;
        this.vivendiValue = vivendi;
        this.key = key;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument's type must match the selector: passing a String with selector 0, or a Set
        // otherwise, throws ClassCastException.
        switch (this.selector) {
            case 0:
                return VivendiPainFormCardContentKt.w(this.onChange, this.vivendiValue, this.key, (Set) object);
            default:
                return VivendiPainFormCardContentKt.h(this.onChange, this.vivendiValue, this.key, (String) object);
        }
    }
}
