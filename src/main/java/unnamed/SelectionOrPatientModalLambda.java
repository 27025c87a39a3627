/*
 * Captures an enabled flag and a cancel callback. On each call with a scope or modifier, a
 * Composer and an integer, it passes them together with the captured values to one of two
 * composables chosen by id.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* Dispatches by id to a selection handle or a patient selection modal item. */
public final class SelectionOrPatientModalLambda implements Function3 {
    public final boolean $enabled;
    public final int $id;
    public final Function0 $onCancelClicked;

    /**
     * The id is the middle parameter, and any value other than 0 selects the patient selection
     * modal branch.
     */
    public SelectionOrPatientModalLambda(boolean z, int i, Function0 function0) {
        this.$id = i;
        this.$onCancelClicked = function0;
        this.$enabled = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is cast to Modifier for id 0 but to LazyItemScope otherwise, so the
        // caller must supply the type that matches the id. A mismatch throws ClassCastException.
        switch (this.$id) {
            case 0:
                return AndroidSelectionHandles_androidKt.f((Modifier) obj, this.$onCancelClicked, this.$enabled, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return HospitalPatientSelectionModalKt.s(this.$onCancelClicked, this.$enabled, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
