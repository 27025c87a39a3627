/*
 * Packs several one-argument callbacks into one Function1 type, with the behaviour fixed by the
 * variant given at construction. Depending on the variant, invoke configures the argument it
 * receives (a JSON builder or a Ktor HTTP client config), calls the argument as a function, or
 * ignores it and returns a constant. The argument must have the type the chosen case casts it to,
 * or the cast throws ClassCastException. Configuration cases return Unit so they fit Kotlin
 * lambdas that return nothing.
 */
package unnamed;

import de.daldaro.core.shared.util.KtorKt;

import io.ktor.client.HttpClientConfig;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class ConfigurationDispatcher implements Function1 {
    /**
     * Fixed per instance and read on every call, so one instance always behaves the same way.
     */
    public final int variant;

    public ConfigurationDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // library case: androidx.compose.material3.adaptive.layout (PaneMotionKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library case: kotlinx.datetime.internal.format.parser (ParserKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                ((JsonBuilder) obj).setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 3:
                ((HttpClientConfig) obj).setExpectSuccess(true);
                KtorKt.applyJsonFeature((HttpClientConfig) obj);
                return Unit.INSTANCE;
            // Three variants share one body. The argument is treated as a one-argument function
            // and called with the fixed string "permission", and whatever it returns is dropped.
            case 4:
            case 5:
            case 6:
                ((Function1) obj).invoke("permission");
                return Unit.INSTANCE;
            case 7:
                // library case: de.daldaro.core.mobile.speech.session (PersistentHighLevelSpeechSession)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library case: de.daldaro.core.mobile.speech.session (PersistentHighLevelSpeechSession)
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library case: de.daldaro.core.mobile.speech.session (PersistentHighLevelSpeechSession)
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // library case: de.daldaro.core.datastore.persistence (PersistentStore)
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // Every planned-value mode is accepted
                return Boolean.TRUE;
            case 12:
                // library case: de.daldaro.core.mobile.di (PlatformModule_androidKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library case: de.daldaro.core.mobile.ui.hospital.speechui.formcards (PositioningFormCardKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library case: de.daldaro.core.mobile.ui.seniorcare.speechui.formcards (PositioningFormCardKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                ((HttpClientConfig) obj).setExpectSuccess(false);
                return Unit.INSTANCE;
            case 16:
                // Returns the shared immutable empty list whatever the argument is. Adding to it
                // throws UnsupportedOperationException.
                return Collections.emptyList();
            case 17:
                // Null maps to 0. A non-null argument must be a Long, so an Integer here throws
                // ClassCastException. For example, null gives 0L and 42L gives 42L.
                return Long.valueOf(obj != null ? ((Long) obj).longValue() : 0L);
            case 18:
                // library case: io.intercom.android.sdk.m5.preview.ui (PreviewRootScreenKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library case: io.intercom.android.sdk.m5.preview.ui (PreviewRootScreenKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library case: io.intercom.android.sdk.m5.preview.ui (PreviewRootScreenKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library case: io.intercom.android.sdk.m5.preview.ui (PreviewRootScreenKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 22:
                // library case: de.daldaro.core.shared.forms.hospital.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 23:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // library case: de.daldaro.core.shared.forms.hospital.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library case: de.daldaro.core.shared.forms.hospital.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 28:
                // library case: de.daldaro.core.shared.forms.hospital.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
