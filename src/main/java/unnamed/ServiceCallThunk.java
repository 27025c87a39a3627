/*
 * Supplies a value on demand: invoke calls one of thirty static no-argument members, picked by the
 * selector, and returns the result unchanged. The targets are device-management API members, color
 * and typography helpers, members of DaldaroMeasure and its nested Addition and MeasureAction
 * types, the model config and the model manager's provider model. An instance holds only its
 * selector and caches nothing, so each invoke repeats the call.
 */
package unnamed;

import de.daldaro.core.mobile.modelmanager.DaldaroModelManagerImpl;
import de.daldaro.core.mobile.ui.colors.DaldaroMeaninglessColorsKt;
import de.daldaro.core.mobile.ui.typography.DaldaroMeaninglessTypographyKt;
import de.daldaro.core.shared.modelmanager.DaldaroModelConfig;
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure;
import de.daldaro.sdk.api.util.registration.DaldaroDeviceManagementAPI;

import kotlin.jvm.functions.Function0;

public final class ServiceCallThunk implements Function0 {
    /**
     * Fixed at construction, and 29 and above as well as any negative value fall to the default
     * branch.
     */
    public final int selector;

    public ServiceCallThunk(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors are grouped by owner: 0 to 2 device API, 3 and 4 UI helpers, 5 to 8
        // DaldaroMeasure itself, 9 to 27 its nested types, and 28 model config.
        switch (this.selector) {
            case 0:
                return DaldaroDeviceManagementAPI.Device.a();
            case 1:
                return DaldaroDeviceManagementAPI.Device.b();
            case 2:
                return DaldaroDeviceManagementAPI.Device.d();
            case 3:
                return DaldaroMeaninglessColorsKt.a();
            case 4:
                return DaldaroMeaninglessTypographyKt.a();
            case 5:
                return DaldaroMeasure.c();
            case 6:
                return DaldaroMeasure.b();
            case 7:
                return DaldaroMeasure.d();
            case 8:
                return DaldaroMeasure.a();
            case 9:
                return DaldaroMeasure.Addition.a();
            case 10:
                // Cases 10 to 17 and 23 to 26 each call b, but each on a different nested class,
                // so the selector alone decides which member runs.
                return DaldaroMeasure.Addition.BloodPressureAddition.b();
            case 11:
                return DaldaroMeasure.Addition.BloodSugarAddition.b();
            case 12:
                return DaldaroMeasure.Addition.BodyHeightAddition.b();
            case 13:
                return DaldaroMeasure.Addition.BodyWeightAddition.b();
            case 14:
                return DaldaroMeasure.Addition.BreathingFrequencyAddition.b();
            case 15:
                return DaldaroMeasure.Addition.CareReportAddition.b();
            case 16:
                return DaldaroMeasure.Addition.ExcretionAddition.b();
            case 17:
                return DaldaroMeasure.Addition.FixationAddition.b();
            case 18:
                // GroupOffering and DosagePlan each contribute two members, under selectors 18 and
                // 19 and under 20 and 21.
                return DaldaroMeasure.Addition.GroupOffering.c();
            case 19:
                return DaldaroMeasure.Addition.GroupOffering.b();
            case 20:
                return DaldaroMeasure.Addition.MedicamentAddition.DosagePlan.a();
            case 21:
                return DaldaroMeasure.Addition.MedicamentAddition.DosagePlan.b();
            case 22:
                return DaldaroMeasure.Addition.MedicamentAddition.DosagePlan.VitalType.a();
            case 23:
                return DaldaroMeasure.Addition.OxygenSaturationAddition.b();
            case 24:
                return DaldaroMeasure.Addition.PainAddition.b();
            case 25:
                return DaldaroMeasure.Addition.PulseAddition.b();
            case 26:
                return DaldaroMeasure.Addition.TemperatureAddition.b();
            case 27:
                return DaldaroMeasure.MeasureAction.a();
            case 28:
                return DaldaroModelConfig.a();
            default:
                return DaldaroModelManagerImpl.ModelProviderModel.a();
        }
    }
}
