/*
 * A no-argument Function0 whose kind, fixed at construction, picks one of 29 getters and returns
 * its result. Cases 0 to 3 and 9 to 13 return serializer factories, and 16 to 27 return drawable,
 * string, string array and plural resource maps. Any value outside 0 to 27 returns the font
 * resource map.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;

import de.daldaro.core.mobile.device.activationrequest.ActivationRequestManager;
import de.daldaro.core.mobile.generated.resources.ActualResourceCollectorsKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AbsenceFormCardKt;
import de.daldaro.inferenceservice.models.transcriber.ASRMode;
import de.daldaro.modelinference.asr.stream.ASRModelStream;
import de.daldaro.modelinference.asr.transcriber.ASRParams;

import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;

import kotlin.jvm.functions.Function0;

public final class SingletonGetterLambda implements Function0 {
    /**
     * Read on every invoke; nothing else is stored, so instances differ only by this value.
     */
    public final int kind;

    public SingletonGetterLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ASRMode.createSerializer();
            case 1:
                return ASRModelStream.Metadata.createSerializer();
            case 2:
                return ASRModelStream.Metadata.createChildSerializer();
            case 3:
                return ASRParams.namedEntitiesSerializer();
            case 4:
                // Cases 4 and 5 call methods with the same name in two packages; the second needs
                // its fully qualified name because the first is imported.
                return AbsenceFormCardKt.Absence$lambda$10();
            case 5:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.Absence$lambda$10();
            case 6:
                return AcceptAllCookiesStorage.d();
            case 7:
                return AccessibilityServiceStateProvider_androidKt.g();
            case 8:
                return AchievementPopupKt.emptyAction();
            case 9:
                return ActivationRequestManager.DeviceActivationInformation.stringMapSerializer();
            case 10:
                return ActivationRequestManager.DeviceActivationInformation.statusSerializer();
            case 11:
                return ActivationRequestManager.DeviceActivationInformation.Status.createSerializer();
            case 12:
                return ActivationRequestManager.DeviceActivationRequestDeviceDto.Status.createSerializer();
            case 13:
                return ActivationRequestManager.DeviceActivationState.Status.createSerializer();
            case 14:
                return ActivityResultRegistry.a();
            case 15:
                return ActivityResultRegistryKt.c();
            case 16:
                // For each resource kind the three collector classes come in the same order: the
                // imported one, then the daldaro_sdk one, then the seniorcare forms one. Drawables
                // use 16 to 18, strings 19 to 21, string arrays 22 to 24 and plurals 25 to 27.
                return ActualResourceCollectorsKt.getDrawableResourceMap();
            case 17:
                return de.daldaro.sdk.daldaro_sdk.generated.resources.ActualResourceCollectorsKt.getDrawableResourceMap();
            case 18:
                return de.daldaro.app.seniorcare.forms.ui.generated.resources.ActualResourceCollectorsKt.getDrawableResourceMap();
            case 19:
                return ActualResourceCollectorsKt.getStringResourceMap();
            case 20:
                return de.daldaro.sdk.daldaro_sdk.generated.resources.ActualResourceCollectorsKt.getStringResourceMap();
            case 21:
                return de.daldaro.app.seniorcare.forms.ui.generated.resources.ActualResourceCollectorsKt.getStringResourceMap();
            case 22:
                return ActualResourceCollectorsKt.getStringArrayResourceMap();
            case 23:
                return de.daldaro.sdk.daldaro_sdk.generated.resources.ActualResourceCollectorsKt.getStringArrayResourceMap();
            case 24:
                return de.daldaro.app.seniorcare.forms.ui.generated.resources.ActualResourceCollectorsKt.getStringArrayResourceMap();
            case 25:
                return ActualResourceCollectorsKt.getPluralStringResourceMap();
            case 26:
                return de.daldaro.sdk.daldaro_sdk.generated.resources.ActualResourceCollectorsKt.getPluralStringResourceMap();
            case 27:
                return de.daldaro.app.seniorcare.forms.ui.generated.resources.ActualResourceCollectorsKt.getPluralStringResourceMap();
            // Reached by 28 and by any value outside 0 to 27; only the imported collector's font
            // map is reachable from this class.
            default:
                return ActualResourceCollectorsKt.getFontResourceMap();
        }
    }
}
