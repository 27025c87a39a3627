/*
 * Supplies a value on demand through a no-argument function. The kind, fixed at construction,
 * selects one of thirty static providers from Compose, Coil, kotlinx-datetime, Ktor and app
 * modules, and invoke returns that provider's result. Kinds 0 to 28 have their own cases, and
 * every other value, including negatives, falls to the last MeasureConfig provider.
 */
package unnamed;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.LocalAsyncImagePreviewHandlerKt;

import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContentKt;
import de.daldaro.core.mobile.modelmanager.LocalModel;
import de.daldaro.core.mobile.ui.seniorcare.LocalResidentSalutationShownKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.core.shared.logging.LoggingConfig;

import io.ktor.client.plugins.logging.LoggerJvmKt;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.format.LocalDateFormatKt;
import kotlinx.datetime.format.LocalDateTimeFormatKt;
import kotlinx.datetime.format.LocalTimeFormatKt;

/**
 * Liefert je nach {@code kind} den Wert der zugehörigen Bibliotheksfunktion.
 */
public final class LocalValueSupplier implements Function0 {
    public final int kind;

    public LocalValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // This holds the result for kinds 11 and 23 only, whose providers are stored as a
        // primitive boolean instead of being returned directly.
        boolean value;
        // The provider is called again on every invoke, because no result is cached here.
        switch (this.kind) {
            case 0: return LocalActivityResultRegistryOwner.a();
            case 1: return LocalAsyncImageModelEqualityDelegateKt.a();
            case 2: return LocalAsyncImagePreviewHandlerKt.a();
            case 3: return LocalDateFormatKt.d();
            // Kinds 3 and 4 call different providers of the same class, so swapping kind numbers
            // changes which value is returned.
            case 4: return LocalDateFormatKt.a();
            case 5: return LocalDateTimeFormatKt.b();
            case 6: return LocalFullyDrawnReporterOwner.a();
            case 7: return LocalLifecycleOwnerKt.a();
            case 8: return LocalModel.a();
            case 9: return LocalNavigationEventDispatcherOwner.a();
            case 10: return LocalOnBackPressedDispatcherOwner.a();
            // This case leaves the switch via break instead of returning and reaches the return at
            // the end of the method.
            case 11: value = LocalResidentSalutationShownKt.a(); break;
            case 12: return LocalRetainedValuesStoreKt.b();
            case 13: return LocalSavedStateRegistryOwnerKt.a();
            case 14: return LocalTimeFormatKt.e();
            case 15: return LocalViewModelStoreOwner.a();
            case 16: return LoggerJvmKt.a();
            case 17: return LoggingConfig.Disabled.a();
            case 18: return LoggingConfig.Otel.a();
            case 19: return LoggingConfig.Otel.Severity.a();
            case 20: return ManagedRetainedValuesStoreKt.a();
            case 21: return ManualRegistrationContentKt.l();
            case 22: return ManualRegistrationContentKt.e();
            case 23: value = MaterialThemeKt.c(); break;
            case 24: return MaterialThemeKt.e();
            case 25: return MeasureAction.a();
            case 26: return MeasureConfig.d();
            case 27: return MeasureConfig.c();
            case 28: return MeasureConfig.e();
            default: return MeasureConfig.b();
        }
        // Only kinds 11 and 23 reach this line; the boolean is autoboxed to Boolean because invoke
        // returns Object.
        return value;
    }
}
