/*
 * Routes a Function1 argument to one of two handlers, picked by a selector int set at
 * construction, together with the wrapped function.
 */
package io.sentry.kotlin.multiplatform;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodPressureFormCardKt;

import io.sentry.IScope;

import kotlin.jvm.functions.Function1;

public final class a implements Function1 {
    public final int a;
    public final Function1 b;

    public a(Function1 function1, int i) {
        this.a = i;
        this.b = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 expects an IScope; any other selector unboxes a Double, so a null argument
        // throws.
        switch (this.a) {
            case 0:
                return SentryBridge.c(this.b, (IScope) obj);
            default:
                double d = (Double) obj;
                return BloodPressureFormCardKt.onSystolicChanged(this.b, d);
        }
    }
}
