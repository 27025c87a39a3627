/*
 * Holds the arguments for one of three card-rendering calls and replays them when invoked as a
 * two-argument function of a Composer and an int. invoke unboxes the second argument and forwards
 * the stored naming config, form, callback, flag and map to the helper chosen by variant. The
 * Composer and the int follow those five values.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FocusedChartingFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FocusedChartingContent implements Function2 {
    /**
     * Variant 0 calls z and 1 calls t. Every other value, negatives included, calls q.
     */
    public final int variant;
    public final SeniorCareNamingConfig.Forms.FocusedCharting namingConfig;
    public final SeniorCareForm.FocusedChartingForm form;
    public final Function1 callback;
    public final boolean flag;
    public final Map map;

    /**
     * The variant is the last constructor argument, but it is the first field assigned. The other
     * five values are stored unchanged and reused on every invoke.
     */
    public FocusedChartingContent(SeniorCareNamingConfig.Forms.FocusedCharting focusedCharting, SeniorCareForm.FocusedChartingForm focusedChartingForm, Function1 function1, boolean z, Map map, int i) {
        this.variant = i;
        this.namingConfig = focusedCharting;
        this.form = focusedChartingForm;
        this.callback = function1;
        this.flag = z;
        this.map = map;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer, because unboxing a null throws
                // NullPointerException before any helper runs.
                int intValue = ((Integer) obj2).intValue();
                return FocusedChartingFormCardKt.z(this.namingConfig, this.form, this.callback, this.flag, this.map, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FocusedChartingFormCardKt.t(this.namingConfig, this.form, this.callback, this.flag, this.map, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return FocusedChartingFormCardKt.q(this.namingConfig, this.form, this.callback, this.flag, this.map, composer3, intValue3);
        }
    }
}
