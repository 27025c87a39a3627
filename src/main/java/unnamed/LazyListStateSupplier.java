/*
 * Zero-argument function holding a LazyListState. When invoked, it returns the result of one of
 * five functions chosen by the id, each given the same state. Ids 0 to 3 select fixed targets, and
 * any other id uses ScrollbarKt.j.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DatePickerKt;

import de.daldaro.core.mobile.ui.components.ScrollbarKt;

import kotlin.jvm.functions.Function0;

public final class LazyListStateSupplier implements Function0 {
    // Selects which of the merged callbacks runs.
    public final int lambdaId;
    public final LazyListState state;

    public LazyListStateSupplier(LazyListState state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
				return AppBarKt.L(this.state);
            case 1:
				return DatePickerKt.x(this.state);
            case 2:
				return LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a(this.state);
            case 3:
                return ScrollbarKt.d(this.state);
            default:
                return ScrollbarKt.j(this.state);
        }
    }
}
