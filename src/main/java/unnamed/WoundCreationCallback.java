/*
 * Binds a callback and a wound creation form so a single-argument Function1 can forward one of two
 * kinds of value to WoundCreationFormCardKt helpers. Variant 0 expects a SharedImage and any other
 * variant expects an Integer. Both helpers receive the callback and the form ahead of the value.
 */
package unnamed;

import de.daldaro.core.mobile.imageHandling.SharedImage;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function1;

public final class WoundCreationCallback implements Function1 {
    // Selects which WoundCreationFormCardKt target is invoked.
    public final int variant;
    public final Function1 callback;
    public final SeniorCareForm.WoundCreationForm form;

    public WoundCreationCallback(Function1 callback, SeniorCareForm.WoundCreationForm form, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.form = form;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast depends on variant, so an Integer sent to variant 0, or an image sent to any
        // other variant, throws ClassCastException. A null value passes either cast.
        switch (this.variant) {
            case 0:
                return WoundCreationFormCardKt.createWoundCreationFormCard$lambda$12$lambda$11$lambda$10(this.callback, this.form, (SharedImage) obj);
            default:
                return WoundCreationFormCardKt.createWoundCreationFormCard$lambda$18$lambda$17$lambda$16(this.callback, this.form, (Integer) obj);
        }
    }
}
