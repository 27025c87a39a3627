/*
 * Captures one string and, by kind, passes it with the received Composer and int to
 * UserSegmentedPillKt.e for 0, VehicleSpeechModalHeaderKt.b for 1, VehicleSpeechModalHeaderKt.c
 * for 2, or WarningBoxKt.a for any other kind. The string is the only captured value and is read
 * once before the switch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleSpeechModalHeaderKt;
import de.daldaro.core.mobile.ui.components.WarningBoxKt;
import de.daldaro.core.mobile.ui.components.pills.UserSegmentedPillKt;

import kotlin.jvm.functions.Function2;

public final class StringComposableLambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * The text comes first and the kind second. A null text is passed on to the target as it is.
     */
    public StringComposableLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = this.text;
        switch (this.kind) {
            case 0:
                String str2 = str;
                Composer changed = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return UserSegmentedPillKt.e(str2, changed, intValue);
            case 1:
                String str3 = str;
                Composer changed2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return VehicleSpeechModalHeaderKt.b(str3, changed2, intValue2);
            case 2:
                String str4 = str;
                Composer changed3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return VehicleSpeechModalHeaderKt.c(str4, changed3, intValue3);
            // Kinds 3 and above, and negative kinds, all reach WarningBoxKt.a.
            default:
                String str5 = str;
                Composer changed4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return WarningBoxKt.a(str5, changed4, intValue4);
        }
    }
}
