/*
 * Calls one of two screen composables with the stored modifier when invoked with a Composer and a
 * boxed int. Kind 0 selects the device registration screen, and every other kind selects the
 * hospital speech results screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;

import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;

    public ScreenLambda(Modifier modifier, int i) {
        this.kind = i;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        // The boxed int is unboxed and forwarded along with the composer, so a non-Integer
        // argument throws here.
        int intValue = ((Integer) changedArg).intValue();
        Modifier modifier = this.modifier;
        switch (i) {
            case 0:
                return DeviceRegistrationScreenKt.y(modifier, composer, intValue);
            default:
                return HospitalSpeechResultsKt.k(modifier, composer, intValue);
        }
    }
}
