/*
 * Zero-argument action that calls one of five form-adding functions with the same two captured
 * callbacks and returns that function's result, with kind choosing the function.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.addForm.AddFormButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddFormButtonAction implements Function0 {
    public final int kind;
    public final Function1 firstCallback;
    public final Function1 secondCallback;

    public AddFormButtonAction(Function1 firstCallback, Function1 secondCallback, int kind) {
        this.kind = kind;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 map to fixed functions; every other value, negatives included, falls to
        // addNoteForm, so an unexpected kind still adds a form instead of throwing.
        switch (this.kind) {
            case 0:
                return AddFormButtonKt.addDefectForm(this.firstCallback, this.secondCallback);
            case 1:
                return AddFormButtonKt.addNoticeForm(this.firstCallback, this.secondCallback);
            case 2:
                return AddFormButtonKt.addMileageForm(this.firstCallback, this.secondCallback);
            case 3:
                return AddFormButtonKt.addTireDataAxleForm(this.firstCallback, this.secondCallback);
            default:
                return AddFormButtonKt.addNoteForm(this.firstCallback, this.secondCallback);
        }
    }
}
