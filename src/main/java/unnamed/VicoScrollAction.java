/*
 * Wraps a VicoScrollState as a one-argument function whose argument type depends on label: 0
 * expects a DisposableEffectScope for CartesianChartHostKt.g, and any other value expects a Float
 * for VicoScrollState.a.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChartHostKt;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoScrollState;

import kotlin.jvm.functions.Function1;

public final class VicoScrollAction implements Function1 {
    public final int label;
    public final VicoScrollState state;

    public VicoScrollAction(VicoScrollState vicoScrollState, int label) {
        this.label = label;
        this.state = vicoScrollState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 0:
                return CartesianChartHostKt.g(this.state, (DisposableEffectScope) obj);
            default:
                // This is a Float cast, so an Integer or Double argument throws here.
                return VicoScrollState.a(this.state, (Float) obj);
        }
    }
}
