/*
 * Carries three strings into one of two Compose calls when invoked with a Composer and an Integer:
 * variant 0 reaches GenericHospitalFormUIKt.g, and any other value reaches SettingsContentKt.y.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;

import kotlin.jvm.functions.Function2;

public final class FormContentComposable implements Function2 {
    // Selects which of the merged lambdas runs
    public final int variant;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public FormContentComposable(String str, String str2, String str3, int i) {
        this.variant = i;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both targets take the strings in constructor order, then the Composer and the unboxed
        // Integer, so a null Integer throws NullPointerException.
        switch (this.variant) {
            case 0:
                return GenericHospitalFormUIKt.g(this.firstText, this.secondText, this.thirdText, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SettingsContentKt.y(this.firstText, this.secondText, this.thirdText, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
