/*
 * Updates one field of a captured WoundDevelopmentForm through a captured callback, with the field
 * picked by kind. invoke() casts its single argument to the type that field needs and calls the
 * matching WoundDevelopmentFormCardKt updater with the callback, form and value. It returns that
 * updater's result.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class WoundDevelopmentFormLambda implements Function1
{
    public final Function1 callback;
    public final HospitalForm.WoundDevelopmentForm form;
    // Selects which form field this instance updates.
    public final int kind;

    public WoundDevelopmentFormLambda(final Function1 callback, final HospitalForm.WoundDevelopmentForm form, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.form = form;
    }
    
    @Override
    public final Object invoke(final Object value) {
        // Kind 0 expects a String, 1 a LocalDateTime, 2 an Integer, and 3 to 5 a Double. Every
        // other kind, negative ones included, treats the value as a Double area, and a value of
        // the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                return WoundDevelopmentFormCardKt.updateText(this.callback, this.form, (String)value);
            }
            case 1: {
                return WoundDevelopmentFormCardKt.updateDateTime(this.callback, this.form, (LocalDateTime)value);
            }
            case 2: {
                return WoundDevelopmentFormCardKt.updateCount(this.callback, this.form, (Integer)value);
            }
            case 3: {
                return WoundDevelopmentFormCardKt.updateLength(this.callback, this.form, (Double)value);
            }
            case 4: {
                return WoundDevelopmentFormCardKt.updateWidth(this.callback, this.form, (Double)value);
            }
            case 5: {
                return WoundDevelopmentFormCardKt.updateDepth(this.callback, this.form, (Double)value);
            }
            default: {
                return WoundDevelopmentFormCardKt.updateArea(this.callback, this.form, (Double)value);
            }
        }
    }
}
