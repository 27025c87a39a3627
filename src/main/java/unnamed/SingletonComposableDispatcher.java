/*
 * One Function2 that stands in for thirty unrelated two-argument callbacks, selected by a kind
 * number fixed at construction. invoke() casts both arguments to the types its target expects and
 * returns that target's result, so an argument of the wrong non-null type throws
 * ClassCastException. Kinds 0 to 20 take a Composer and an Integer and forward to
 * ComposableSingletons holders. Higher kinds forward to map, HTTP connection,
 * dependency-injection, conversation-screen and coroutine-context helpers. The only state is kind,
 * so an instance behaves the same on every call.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.ComposableSingletons$WasFixedPillKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$ZoomableImagePreviewKt;
import de.daldaro.core.mobile.ui.components.ComposableSingletons$WarningBoxKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$WheelPickerKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.ComposableSingletons$WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.modal.ComposableSingletons$ZoomableImageOverlayKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.ComposableSingletons$WoundDimensionsCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.ComposableSingletons$WoundParametersKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.ComposableSingletons$WoundPhotosSectionKt;
import de.daldaro.core.mobile.ui.textfield.ComposableSingletons$DaldaroTextFieldKt;
import de.daldaro.core.mobile.ui.typography.ComposableSingletons$DaldaroTypographyKt;
import de.daldaro.library.connectivity.ConnectivityManagerModule_androidKt;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.ktor.http.cio.ConnectionOptions;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SingletonComposableDispatcher implements Function2 {

    // Selects which lambda body invoke() forwards to
    public final int kind;

    /**
     * No range check is made: a negative kind or one above 28 reaches the CoroutineContext branch
     * in invoke.
     */
    public SingletonComposableDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            // Kinds 0 to 20 share one shape: obj is cast to Composer and obj2 to Integer before
            // the call.
            case 0:
                return ComposableSingletons$DaldaroTextFieldKt.k((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$DaldaroTextFieldKt.e((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$DaldaroTextFieldKt.c((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$DaldaroTextFieldKt.g((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$DaldaroTextFieldKt.i((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$DaldaroTypographyKt.b((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$DaldaroTypographyKt.a((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$WarningBoxKt.a((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$WasFixedPillKt.a((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$WasFixedPillKt.c((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$WasFixedPillKt.b((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$WheelPickerKt.a((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$WideNavigationRail_androidKt.a((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$WoundDevelopmentFormCardKt.a((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$WoundDimensionsCardKt.c((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$WoundParametersKt.c((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$WoundPhotosSectionKt.h((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$WoundPhotosSectionKt.g((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$WoundPhotosSectionKt.c((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$ZoomableImageOverlayKt.a((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$ZoomableImagePreviewKt.a((Composer) obj, (Integer) obj2);
            case 21:
                // Kinds 21 and 22 are the only branches that pass both arguments through without a
                // cast.
                return ConcurrentWeakMap.b(obj, obj2);
            case 22:
                return ConcurrentWeakMap.a(obj, obj2);
            case 23:
                // Kind 23 expects a Pair and an Integer.
                return ConnectionOptions.a((Pair) obj, (Integer) obj2);
            case 24:
                return ((ConnectionOptions.Companion) null).b((Character) obj, (Integer) obj2);
            case 25:
                return ((ConnectionOptions.Companion) null).a((Character) obj, (Integer) obj2);
            case 26:
                // Kind 26 takes a Koin Scope and a ParametersHolder, the argument pair Koin passes
                // to a definition.
                return ConnectivityManagerModule_androidKt.b((Scope) obj, (ParametersHolder) obj2);
            case 27:
                // Kinds 27 and 28 take two Booleans, and a String plus a List, respectively.
                return ConversationScreenKt.a((Boolean) obj, (Boolean) obj2);
            case 28:
                return ConversationScreenKt.q0((String) obj, (List) obj2);
            default:
                // Reached by every kind not listed above; it casts obj to CoroutineContext and
                // obj2 to CoroutineContext.Element.
                return CoroutineContext.DefaultImpls.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
        }
    }
}
