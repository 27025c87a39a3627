/*
 * Wraps one of thirty zero-argument static calls behind a Function0, chosen by an index fixed at
 * construction, so the call runs only when invoke is called. Cases 0 to 28 each map to their own
 * call. Any other index, negative or above 28, falls to U0 in the core mobile resources class.
 * Nothing is cached, so each invoke repeats the call.
 */
package unnamed;

import de.daldaro.core.mobile.modelmanager.StatusInfo;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCardKt;
import de.daldaro.sdk.api.seniorcare.datamodel.sis.Status;
import de.daldaro.sdk.daldaro_sdk.generated.resources.String0_commonMainKt;

import io.ktor.util.StatelessHmacNonceManager;

import kotlin.jvm.functions.Function0;

public final class StringResourceLambda implements Function0 {
    public final int index;

    public StringResourceLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Two classes share the name String0_commonMainKt. The imported one from the sdk resources
        // package serves cases 9, 11, 13 and 25, and the fully qualified core mobile one serves
        // the rest.
        switch (this.index) {
            case 0:
                return SpeechTextEditorKt.A1();
            case 1:
                return SpeechTextEditorKt.E0();
            case 2:
                return SpeechUiModelDownloadCardKt.r();
            case 3:
                return SpeechUiModelDownloadCardKt.e();
            case 4:
                return SpeechUiModelDownloadCardKt.p();
            case 5:
                // Cases 5 and 6 call into a Ktor class rather than a resources class, though they
                // share this dispatcher.
                return StatelessHmacNonceManager.a();
            case 6:
                return StatelessHmacNonceManager.b();
            case 7:
                // Cases 7 and 8 call the a method of two different classes, Status and StatusInfo.
                return Status.a();
            case 8:
                return StatusInfo.a();
            case 9:
                return String0_commonMainKt.a();
            case 10:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.U();
            case 11:
                return String0_commonMainKt.i();
            case 12:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.M();
            case 13:
                return String0_commonMainKt.e();
            case 14:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.s0();
            case 15:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.L();
            case 16:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.D0();
            case 17:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.H();
            case 18:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.V0();
            case 19:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.m0();
            case 20:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.u0();
            case 21:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.i0();
            case 22:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.E0();
            case 23:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.r0();
            case 24:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.c0();
            case 25:
                return String0_commonMainKt.j();
            case 26:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.G();
            case 27:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.K0();
            case 28:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.O();
            // Reached by index 29 and by any index outside 0 to 28.
            default:
                return de.daldaro.core.mobile.generated.resources.String0_commonMainKt.U0();
        }
    }
}
