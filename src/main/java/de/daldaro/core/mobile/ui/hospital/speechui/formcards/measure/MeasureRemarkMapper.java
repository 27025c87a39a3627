/*
 * Adapts mapRemarkValue to Function1 so a Long can be mapped where a one-argument function is
 * expected. A non-Long argument fails at the cast.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure;

import kotlin.jvm.functions.Function1;

public final class MeasureRemarkMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        return MeasureFormCardKt$RemarkField$5$1.mapRemarkValue((Long) o);
    }

    public MeasureRemarkMapper() {
    }
}
