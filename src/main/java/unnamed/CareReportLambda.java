/*
 * A zero-argument callback that passes the captured items, change callback and category to one of
 * two CareReportFormCardKt helpers, from the hospital or the seniorcare form package, and returns
 * that helper's result.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CareReportLambda implements Function0 {
    public final int variant;
    public final List items;
    public final Function1 onChange;
    public final String category;

    public CareReportLambda(int i, String str, List list, Function1 function1) {
        this.variant = i;
        this.items = list;
        this.onChange = function1;
        this.category = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 uses the hospital helper; every other variant uses the seniorcare one.
        switch (this.variant) {
            case 0:
                return CareReportFormCardKt.removeCategoryItem(this.items, this.onChange, this.category);
            default:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.removeCategoryFromSelection(this.items, this.onChange, this.category);
        }
    }
}
