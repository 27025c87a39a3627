/*
 * Packs one captured object and an int so that a single Function3 class can stand in for two
 * chart-model callbacks. invoke casts the captured object and its three arguments to the types the
 * chosen static helper expects, then calls that helper.
 */
package com.patrykandpatrick.vico.multiplatform.cartesian.data;

import com.patrykandpatrick.vico.multiplatform.common.ValueWrapper;
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore;
import com.patrykandpatrick.vico.multiplatform.common.data.MutableExtraStore;

import kotlin.jvm.functions.Function3;

/**
 * {@link Function3} that forwards to one of several lambda bodies, chosen by {@code selector}.
 */
public final class CartesianChartModelInvoker implements Function3 {
    public final int selector;
    public final Object target;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int index = this.selector;
        Object obj = this.target;
        return switch (index) {
            case 0 -> CartesianChartModelKt$collectAsState$2$1$1.b((ValueWrapper) obj, (CartesianChartModel) arg1, (MutableExtraStore) arg2, (CartesianChartRanges) arg3);
            // Any selector other than 0 lands here. The argument order differs from case 0: ranges
            // come second and the extra store third.
            default -> CartesianChartModelKt$collectAsState$2$1$1.a((CartesianChartDataState) obj, (CartesianChartModel) arg1, (CartesianChartRanges) arg2, (ExtraStore) arg3);
        };
    }

    public CartesianChartModelInvoker(Object obj, int func) {
        this.selector = func;
        this.target = obj;
    }
}
