/*
 * Holds a ComponentActivity and, on each no-argument invoke, returns the result of one of seven
 * static helpers applied to that activity. The variant fixed at construction picks the helper, so
 * one class serves several call sites.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.scope.ComponentActivityExtKt;

public final class ComponentActivityAccessor implements Function0 {
    public final int variant;
    public final ComponentActivity activity;

    public ComponentActivityAccessor(ComponentActivity componentActivity, int variant) {
        this.variant = variant;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Variants 0 through 4 go to helpers on ComponentActivity and 5 to the first Koin
        // extension helper. Any other value, negative ones included, goes to the second Koin
        // extension helper.
        switch (this.variant) {
            case 0:
                return ComponentActivity.L(this.activity);
            case 1:
                return ComponentActivity.G(this.activity);
            case 2:
                return ComponentActivity.I(this.activity);
            case 3:
                return ComponentActivity.D(this.activity);
            case 4:
                return ComponentActivity.C(this.activity);
            case 5:
                return ComponentActivityExtKt.a(this.activity);
            default:
                return ComponentActivityExtKt.b(this.activity);
        }
    }
}
