/*
 * Wraps one of four consent actions as a no-argument function over a captured AllConsentInfo. Ids
 * 0 to 2 pick the first three actions and any other id the speaker-consent action. The action runs
 * on each invoke, not when the object is built.
 */
package unnamed;

import de.daldaro.core.mobile.permission.AllConsentInfo;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionProfileScreenViewStateGenerator;

import kotlin.jvm.functions.Function0;

/** Calls one of the consent actions for the captured consent info, chosen by id. */
public final class ConsentViewStateSupplier implements Function0 {
    /**
     * Values outside 0 to 2 all select the last action.
     */
    public final int id;
    public final AllConsentInfo info;

    public ConsentViewStateSupplier(AllConsentInfo allConsentInfo, int i) {
        this.id = i;
        this.info = allConsentInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return VehicleInspectionProfileScreenViewStateGenerator.clearRecordingsConsentAction(this.info);
            case 1:
                return VehicleInspectionProfileScreenViewStateGenerator.toggleRecordingsConsentAction(this.info);
            case 2:
                return VehicleInspectionProfileScreenViewStateGenerator.clearUserAnalyticsConsentAction(this.info);
            default:
                return VehicleInspectionProfileScreenViewStateGenerator.userAnalyticsSpeakerConsentAction(this.info);
        }
    }
}
