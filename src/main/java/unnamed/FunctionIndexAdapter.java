/*
 * Adapts one of six composable functions to Kotlin's two-argument Function2 callback. The
 * constructor captures an ImageVector and a selector index. When invoke is called with a Composer
 * and an Integer, it passes the stored vector, the composer and the int to the function the index
 * selects, and returns that function's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.components.pills.UserSegmentedPillKt;
import de.daldaro.core.mobile.ui.components.settings.SettingsRowTrailingButtonsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.sdk.hospital.ui.components.prompts.ClickableTextFieldKt;

import kotlin.jvm.functions.Function2;

public final class FunctionIndexAdapter implements Function2 {
    public final ImageVector vector;
    /**
     * Selects the target inside invoke: the values 0 to 4 each pick one function, and any other
     * value, negatives included, falls to the default branch.
     */
    public final int index;

    public FunctionIndexAdapter(ImageVector vector, int index) {
        this.index = index;
        this.vector = vector;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int index = this.index;
        Composer composer = (Composer) p0;
        // Unboxing means p1 must be a non-null Integer, and p0 must be a Composer; anything else
        // throws before dispatch.
        int intValue = ((Integer) p1);
        ImageVector vector = this.vector;
        switch (index) {
            case 0:
                return ClickableTextFieldKt.b(vector, composer, intValue);
            case 1:
                return HospitalSpeechUiErrorModalKt.f(vector, composer, intValue);
            case 2:
                return SISConversationCardPartsKt.o(vector, composer, intValue);
            case 3:
                return SettingsRowTrailingButtonsKt.f(vector, composer, intValue);
            case 4:
                return SpeechUiErrorModalKt.h(vector, composer, intValue);
            default:
                return UserSegmentedPillKt.i(vector, composer, intValue);
        }
    }
}
