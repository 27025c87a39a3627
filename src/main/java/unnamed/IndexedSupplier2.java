/*
 * Defers one of thirty parameterless static calls until invoke, with the call chosen by the index
 * given at construction. The index never changes, so an instance always runs the same branch. It
 * calls its target again on every invoke and keeps no result. Indexes 0 to 28 select explicit
 * cases; every other value, negative ones included, falls through to the last call.
 */
package unnamed;

import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.compose.material3.BottomAppBarDefaults;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ColorSchemeKt;

import de.daldaro.core.mobile.imageHandling.CameraImagePicker_androidKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.ComposableSingletons$AddAssessmentModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$ActionSpeechFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.plugins.cache.storage.CacheStorage;
import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.http.content.BlockingBridgeKt;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import org.koin.viewmodel.BundleExtKt;

public final class IndexedSupplier2 implements Function0 {
    /**
     * Branch selector; nothing checks its range when the object is built.
     */
    public final int index;

    public IndexedSupplier2(int i) {
        this.index = i;
    }

    /**
     * Returns the target's result as an Object; the two targets that yield a primitive boolean,
     * cases 1 and 22, are boxed with Boolean.valueOf so the Function0 contract still gets a
     * reference.
     */
    @Override
    public final Object invoke() {
        boolean bool = false;
        switch (this.index) {
            case 0:
                return BlockingBridgeKt.a();
            case 1:
                bool = BottomAppBarDefaults.a();
                return Boolean.valueOf(bool);
            case 2:
                return BottomBarButtonComponentKt.g();
            case 3:
                return BottomBarButtonComponentKt.i();
            case 4:
                return BottomBarButtonComponentKt.f();
            case 5:
                return BottomBarButtonComponentKt.c();
            case 6:
                return BundleExtKt.a();
            case 7:
                return ButtonGroupKt.k();
            case 8:
                return CacheStorage.Companion.a();
            case 9:
                return CameraCallbackMap.j();
            case 10:
                return CameraImagePicker_androidKt.c();
            case 11:
                return CameraInputButtonKt.d();
            case 12:
                return CameraInputButtonKt.a();
            case 13:
                return CareGiver.a();
            case 14:
                // The simple name CareReportFormCardKt resolves through the import to the hospital
                // package, while cases 15 and 17 spell out the senior-care class of the same name,
                // so 14 and 16 reach a different class than 15 and 17.
                return CareReportFormCardKt.J();
            case 15:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.v();
            case 16:
                return CareReportFormCardKt.Y();
            case 17:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.i();
            case 18:
                return CharDirectionality.a();
            case 19:
                return ClientPluginBuilder.a();
            case 20:
                return ClientPluginInstance.b();
            case 21:
                return ClientUpgradeContent.a();
            case 22:
                bool = ColorSchemeKt.a();
                return Boolean.valueOf(bool);
            case 23:
                return ComplexFormCardContentKt.c();
            case 24:
                // Here the imported simple name is the senior-care class, the reverse of the
                // care-report cases: 24 and 26 go to senior care, while 25 and 27 are fully
                // qualified to the hospital package.
                return ComposableSingletons$ActionSpeechFormCardKt.f();
            case 25:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$ActionSpeechFormCardKt.f();
            case 26:
                return ComposableSingletons$ActionSpeechFormCardKt.c();
            case 27:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$ActionSpeechFormCardKt.c();
            case 28:
                return ComposableSingletons$AddAssessmentModalKt.f();
            // Index 29 and any out-of-range index land here, so a mistyped index returns this
            // call's result instead of failing.
            default:
                return ComposableSingletons$AddAssessmentModalKt.d();
        }
    }
}
