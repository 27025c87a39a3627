/*
 * A no-argument function that, on each call, invokes one of 30 fixed factory functions chosen by
 * the selector given at construction: cases 0 to 28 plus a default. It lets a single class stand
 * in for many different lazy suppliers.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigationevent.compose.NavigationEventHandlerKt;

import coil3.network.NetworkFetcher;

import de.daldaro.core.mobile.settings.subscreens.models.ModelsScreenKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NewPlannedMeasureFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeechResult;
import de.daldaro.inferenceservice.models.ModelSelector;
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.MultiDictionarySlotConfig;
import de.daldaro.tokenizers.NormalizerConfig;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;

public final class ThunkFactory0 implements Function0 {

    public final int selector;

    /**
     * No range check is made; any selector outside 0 to 28 produces the default result.
     */
    public ThunkFactory0(int n2) {
        this.selector = n2;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                // Cases 0 and 1 call the bottom sheet functions a and e.
                return ModalBottomSheet_androidKt.a();
            }
            case 1: {
                return ModalBottomSheet_androidKt.e();
            }
            case 2: {
                return ModelSelector.a();
            }
            case 3: {
                return ModelsScreenKt.h();
            }
            case 4: {
                return MonthBasedDateTimeUnitSerializer.a();
            }
            case 5: {
                // Cases 5 and 6 call the slot config's c and b, in that order.
                return MultiDictionarySlotConfig.c();
            }
            case 6: {
                return MultiDictionarySlotConfig.b();
            }
            case 7: {
                return NameRecordingsCollectionKt.x();
            }
            case 8: {
                return NameSpeechResult.a();
            }
            case 9: {
                // Cases 9 and 10 call c and b on the back stack entry implementation.
                return NavBackStackEntryImpl.c();
            }
            case 10: {
                return NavBackStackEntryImpl.b();
            }
            case 11: {
                return NavigationBarKt.q();
            }
            case 12: {
                // Cases 12 to 21 all go to the navigation event handler functions, one function
                // per case and in no alphabetical order.
                return NavigationEventHandlerKt.f();
            }
            case 13: {
                return NavigationEventHandlerKt.c();
            }
            case 14: {
                return NavigationEventHandlerKt.o();
            }
            case 15: {
                return NavigationEventHandlerKt.a();
            }
            case 16: {
                return NavigationEventHandlerKt.l();
            }
            case 17: {
                return NavigationEventHandlerKt.m();
            }
            case 18: {
                return NavigationEventHandlerKt.e();
            }
            case 19: {
                return NavigationEventHandlerKt.n();
            }
            case 20: {
                return NavigationEventHandlerKt.h();
            }
            case 21: {
                return NavigationEventHandlerKt.i();
            }
            case 22: {
                return NavigationRailKt.k();
            }
            case 23: {
                // Cases 23 to 26 call the network fetcher factory's e, c, b and d.
                return NetworkFetcher.Factory.e();
            }
            case 24: {
                return NetworkFetcher.Factory.c();
            }
            case 25: {
                return NetworkFetcher.Factory.b();
            }
            case 26: {
                return NetworkFetcher.Factory.d();
            }
            case 27: {
                return NewPlannedMeasureFormCardKt.l();
            }
            case 28: {
                return NormalizerConfig.a();
            }
            default: {
                // Reached for 29 and for every other value not listed, and returns the Lowercase
                // normalizer's b rather than NormalizerConfig's own a.
                return NormalizerConfig.Lowercase.b();
            }
        }
    }
}
