/*
 * Function0 whose invoke returns the result of one static call, picked by kind, so one class
 * covers thirty different zero-argument factories. Most targets return kotlinx serializers for
 * fields or types of device, inspection form, dictionary slot and doctor models. The others call
 * Compose Material3 override helpers, a Ktor DefaultRequest builder helper, a device properties
 * preview and drag gesture helpers. invoke keeps no result of its own, so each call goes to its
 * target again.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarWithFabOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarWithFabOverride;

import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesScreenKt;
import de.daldaro.core.shared.device.odm.models.DeviceDto;
import de.daldaro.core.shared.forms.DictionarySlotValue;
import de.daldaro.core.shared.forms.inspection.datamodel.deviceInspection.DeviceMetadata;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.DeviceInspectionFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Doctor;
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.DictionarySlotConfig;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;

public final class ConstantSupplier implements Function0 {
    // Selects which of the merged supplier bodies runs.
    public final int kind;

    public ConstantSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind is read only here: values 0 to 28 pick their case, and any other value, including
        // negative ones, falls through to DragGestureDetectorKt.b() in the default branch.
        switch (this.kind) {
            case 0:
                return DayBasedDateTimeUnitSerializer.b();
            case 1:
                return DefaultHorizontalFloatingToolbarOverride.e();
            case 2:
                return DefaultHorizontalFloatingToolbarWithFabOverride.b();
            case 3:
                return DefaultRequest.DefaultRequestBuilder.b();
            case 4:
                return DefaultSingleRowTopAppBarOverride.g();
            case 5:
                return DefaultVerticalFloatingToolbarOverride.b();
            case 6:
                return DefaultVerticalFloatingToolbarWithFabOverride.b();
            // Cases 7 to 10 return serializers for four fields of DeviceDto, first to fourth in
            // order.
            case 7:
                return DeviceDto.firstFieldSerializer();
            case 8:
                return DeviceDto.secondFieldSerializer();
            case 9:
                return DeviceDto.thirdFieldSerializer();
            case 10:
                return DeviceDto.fourthFieldSerializer();
            // Cases 11 to 13 return set serializers of DeviceInspectionFormConfig; cases 14 and 15
            // return the serializers of its DefectCatalog and NoticeCatalog types.
            case 11:
                return DeviceInspectionFormConfig.vehicleCategorySetSerializer();
            case 12:
                return DeviceInspectionFormConfig.defectCatalogSetSerializer();
            case 13:
                return DeviceInspectionFormConfig.noticeCatalogSetSerializer();
            case 14:
                return DeviceInspectionFormConfig.DefectCatalog.createSerializer();
            case 15:
                return DeviceInspectionFormConfig.NoticeCatalog.createSerializer();
            case 16:
                return DeviceMetadata.vehicleCategoriesSerializer();
            // Case 17 returns preview content for the device properties screen, not a serializer.
            case 17:
                return DevicePropertiesScreenKt.emptyPreviewContent();
            // Case 18 uses the imported SDK DictionarySlotConfig. Cases 19 to 22 use the
            // seniorcare datamodel class of the same name, written out in full to tell the two
            // apart.
            case 18:
                return DictionarySlotConfig.optionsSerializer();
            case 19:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig.sealedSerializer();
            case 20:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig.Multi.optionsSerializer();
            case 21:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig.Multi.defaultValueSerializer();
            case 22:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig.Single.optionsSerializer();
            case 23:
                return DictionarySlotValue.Multi.createValuesSerializer();
            case 24:
                return Doctor.createSerializer();
            case 25:
                return DoubleReceivePluginKt.b();
            // Cases 26 to 28 and the default all call DragGestureDetectorKt, each a different
            // function.
            case 26:
                return DragGestureDetectorKt.k();
            case 27:
                return DragGestureDetectorKt.n();
            case 28:
                return DragGestureDetectorKt.c();
            default:
                return DragGestureDetectorKt.b();
        }
    }
}
