/*
 * Wraps a list, a selection set and a one-argument callback into a Function2. The Function2
 * forwards them, with the Composer and Integer given at invoke time, to a sub-measure list
 * composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardSubMeasuresListKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubMeasuresListLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Set selection;
    public final Function1 callback;

    public SubMeasuresListLambda(List list, Set set, Function1 function1, int i) {
        this.kind = i;
        this.items = list;
        this.selection = set;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Two classes share the name MeasureFormCardSubMeasuresListKt. Kind 0 uses the seniorcare
        // one imported above, and any other kind uses the hospital one, which therefore needs its
        // full package name.
        switch (this.kind) {
            case 0:
                return MeasureFormCardSubMeasuresListKt.renderSubMeasureRowsLambda(this.items, this.selection, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardSubMeasuresListKt.renderSubMeasuresListLambda(this.items, this.selection, this.callback, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
