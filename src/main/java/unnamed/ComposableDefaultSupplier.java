/*
 * Returns the result of one of a fixed set of no-argument static calls, chosen by an integer given
 * at construction, wrapped as a Kotlin Function0 so callers get it lazily as an Object. The calls
 * reach into several unrelated modules: hospital form data, hospital speech UI, Compose runtime,
 * Ktor client and HTTP parsing, two image-loader libraries and Compose resources. Each instance is
 * tied to one branch for its whole life, and the chosen call is made again on every invoke, since
 * the class keeps no result of its own.
 */
package unnamed;

import androidx.compose.runtime.HostDefaultProviderKt;

import coil.compose.ImageLoaderProvidableCompositionLocal;

import coil3.ImageLoader;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalRequiredPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.HygieneFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;
import de.daldaro.sdk.api.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.formai.HospitalFormAI;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIPreviewKt;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cache.storage.HttpCacheStorage;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpHeaderValueParserKt;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.ImageResourcesKt;

public final class ComposableDefaultSupplier implements Function0<Object> {
    /**
     * Picks the branch in invoke; values 0 to 28 select a specific call and every other value,
     * negatives included, falls to the default branch.
     */
    public final int selector;

    public ComposableDefaultSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Each invoke makes the selected call anew; nothing returned by an earlier call is stored
        // here.
        switch (this.selector) {
            case 0:
                return HospitalForm.LevelOfCare.AdditionalEntitlements.a();
            case 1:
                return HospitalForm.LevelOfCare.AdditionalEntitlements.No.b();
            case 2:
                return HospitalForm.LevelOfCare.EntitlementsToBenefits.a();
            case 3:
                return HospitalForm.LevelOfCare.EntitlementsToBenefits.NotEntitled.b();
            case 4:
                return HospitalForm.LevelOfCare.NeedForCareReasons.a();
            case 5:
                return HospitalForm.LevelOfCare.NeedForCareReasons.NeedForCareReason.a();
            case 6:
                return HospitalFormAI.HospitalFormIdentifier.NoForm.a();
            case 7:
                return HospitalPatientSelectionModalKt.g();
            case 8:
                return HospitalPatientSelectionModalKt.v();
            case 9:
                return HospitalPatientSelectionModalKt.x();
            case 10:
                return HospitalPatientSelectionModalKt.b();
            case 11:
                return HospitalRequiredPatientSelectionModalKt.a();
            case 12:
                return HospitalSpeechButtonUIPreviewKt.d();
            case 13:
                return HospitalSpeechButtonUIPreviewKt.b();
            case 14:
                return HospitalSpeechUIKt.A();
            case 15:
                return HospitalSpeechUIKt.F();
            case 16:
                return HostDefaultProviderKt.a();
            case 17:
                return HttpCacheEntryKt.a();
            case 18:
                return HttpCacheStorage.a();
            case 19:
                return HttpClientConfig.f();
            case 20:
                return HttpHeaderValueParserKt.b();
            case 21:
                return HttpHeaderValueParserKt.a();
            case 22:
                return HttpRequestBuilder.a();
            case 23:
                return HygieneFormCardKt.k();
            case 24:
                // Written fully qualified because the imported HygieneFormCardKt in case 23 is a
                // different class from another package with the same simple name.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.HygieneFormCardKt.k();
            case 25:
                return ImageLoader.Builder.h();
            case 26:
                return ImageLoader.Builder.e();
            case 27:
                // Fully qualified because the imported ImageLoader in cases 25 and 26 is the coil3
                // class, not this coil one.
                return coil.ImageLoader.Builder.a();
            case 28:
                return ImageLoaderProvidableCompositionLocal.a();
            // Reached for any selector outside 0 to 28, so a mistyped selector silently yields
            // this value instead of failing.
            default:
                return ImageResourcesKt.c();
        }
    }
}
