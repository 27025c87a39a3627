/*
 * Wraps argument-free static accessors on inspection catalog, form, configuration, validation and
 * hands-free types, plus a few library classes, behind the Kotlin Function0 interface. The
 * constructor fixes an int selector. Each invoke() switches on it, calls one accessor and returns
 * its result as Object, with no caching between calls. An instance therefore always reaches the
 * same accessor, and callers identify targets only by number.
 */
package unnamed;

import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionSpeechUIResultViewKt;
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl;
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager;
import de.daldaro.core.shared.data.form.InstanceIncludeExclude;
import de.daldaro.core.shared.data.form.InstanceSource;
import de.daldaro.core.shared.device.IntercomDeviceProduct;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm;
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig;
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormTypeIdentifier;
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormValidation;
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs;

import io.intercom.android.sdk.post.IntercomPostActivity;
import io.intercom.android.sdk.ui.theme.IntercomColorsKt;
import io.ktor.util.debug.IntellijIdeaDebugDetector;

import kotlin.jvm.functions.Function0;

public final class InspectionSingletonsInvoker implements Function0 {
    /**
     * Cases 0 through 28 are listed explicitly; every other value, including negatives, uses the
     * default.
     */
    public final int kind;

    public InspectionSingletonsInvoker(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Outer types and their nested types are separate targets. Kind 9 calls
        // InspectionFormConfig.a(), whereas kinds 10 and 11 call b() on its
        // IndustryServiceInspection and MobilityInspection members.
        switch (this.kind) {
            case 0:
                return InspectionCatalogManagerImpl.LoadedInspectionCatalogs.VehicleInspection.d();
            case 1:
                return InspectionCatalogManagerImpl.LoadedInspectionCatalogs.VehicleInspection.e();
            case 2:
                return InspectionCatalogManagerImpl.UIStatus.a();
            case 3:
                return InspectionCatalogManagerImpl.UIStatus.SettingUp.b();
            case 4:
                return InspectionCatalogs.a();
            case 5:
                return InspectionForm.IndustryServiceInspection.a();
            case 6:
                return InspectionForm.MobilityInspection.a();
            // Kinds 7 and 8 reach the same nested InspectionFormState class through different
            // accessors, b() and a() respectively, so the two numbers are not interchangeable.
            case 7:
                return InspectionFormAI.InspectionFormState.b();
            case 8:
                return InspectionFormAI.InspectionFormState.a();
            case 9:
                return InspectionFormConfig.a();
            case 10:
                return InspectionFormConfig.IndustryServiceInspection.b();
            case 11:
                return InspectionFormConfig.MobilityInspection.b();
            case 12:
                return InspectionFormTypeIdentifier.IndustryServiceInspection.a();
            case 13:
                return InspectionFormTypeIdentifier.MobilityInspection.a();
            case 14:
                return InspectionFormValidation.a();
            case 15:
                return InspectionFormValidation.IndustryServiceInspection.b();
            case 16:
                return InspectionFormValidation.MobilityInspection.b();
            case 17:
                return InspectionHandsfreeManager.Result.a();
            case 18:
                return InspectionHandsfreeManager.Settings.a();
            case 19:
                return InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode.a();
            case 20:
                return InspectionSpeechUIResultViewKt.j();
            // Not all targets belong to the inspection domain: kinds 21 and 24 to 27 call
            // accessors on Compose runtime tooling, Ktor, Material3 and Intercom classes.
            case 21:
                return InspectionTablesKt.a();
            case 22:
                return InstanceIncludeExclude.a();
            case 23:
                return InstanceSource.a();
            case 24:
                return IntellijIdeaDebugDetector.a();
            case 25:
                return InteractiveComponentSizeKt.a();
            case 26:
                return InteractiveComponentSizeKt.b();
            case 27:
                return IntercomColorsKt.a();
            case 28:
                return IntercomDeviceProduct.a();
            // Any kind outside 0 to 28, for instance 29 or -5, falls through to
            // IntercomPostActivity.T() without an error.
            default:
                return IntercomPostActivity.T();
        }
    }
}
