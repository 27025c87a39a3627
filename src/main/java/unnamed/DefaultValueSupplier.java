/*
 * Returns the value produced by one of thirty no-argument static calls, picked by the variant
 * fixed at construction. Cases 0 to 28 each name one target, and every other value, negative ones
 * included, falls through to the default. The targets span form data models, Compose UI files,
 * Intercom dialogs, kotlinx.datetime, coil and ktor, so the number is the only link between a
 * caller and its target.
 */
package unnamed;

import coil3.disk.UtilsKt;

import de.daldaro.core.mobile.auth.userselector.UserSelectorContentKt;
import de.daldaro.core.mobile.ui.components.pills.UserSegmentedPillKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.shared.forms.UserFormFilter;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.sdk.vehicleinspection.user.UserLocalData;

import io.intercom.android.sdk.m5.conversation.ui.components.UploadErrorDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.UtcOffsetJvmKt;
import kotlinx.datetime.format.UtcOffsetFormatKt;

public final class DefaultValueSupplier implements Function0 {
    // Selects which of the merged lambdas runs
    public final int variant;

    /**
     * variant is final, so an instance always takes the same branch, and renumbering the cases
     * changes what every constructor call with that number receives.
     */
    public DefaultValueSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: each invoke calls its target again.
        switch (this.variant) {
            case 0:
                return UpdateUserState.UserPainForm.Value.Vivendi.Intensity.a();
            case 1:
                return UpdateUserState.UserPainForm.Value.Vivendi.Intensity.VRS.b();
            case 2:
                return UpdateUserState.UserPainForm.Value.Vivendi.Intensity.VRS.c();
            case 3:
                return UpdateUserState.UserPositioningForm.a();
            case 4:
                return UpdateUserState.UserPositioningForm.b();
            case 5:
                return UpdateUserState.UserWoundCreationForm.b();
            case 6:
                return UpdateUserState.UserWoundCreationForm.a();
            case 7:
                return UpdateUserState.UserWoundCreationForm.c();
            case 8:
                return UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData.b();
            case 9:
                return UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData.a();
            case 10:
                // Cases 10 to 13 call into the Intercom SDK's upload dialog files.
                return UploadErrorDialogKt.g();
            case 11:
                return UploadErrorDialogKt.b();
            case 12:
                return UploadErrorDialogKt.c();
            case 13:
                return UploadSizeLimitDialogKt.d();
            case 14:
                return UrinationFormCardKt.g();
            case 15:
                // The hospital UrinationFormCardKt is imported, so case 15 spells out the
                // seniorcare class with the same simple name.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt.e();
            case 16:
                return UserFormFilter.a();
            case 17:
                return UserLocalData.HandsfreeSettings.a();
            case 18:
                return UserSegmentedPillKt.h();
            case 19:
                return UserSegmentedPillKt.d();
            case 20:
                return UserSelectorContentKt.k();
            case 21:
                return UserSelectorContentKt.f();
            case 22:
                // Cases 22 to 27 call into kotlinx.datetime files.
                return UtcOffsetFormatKt.t();
            case 23:
                return UtcOffsetFormatKt.g();
            case 24:
                return UtcOffsetFormatKt.p();
            case 25:
                return UtcOffsetJvmKt.a();
            case 26:
                return UtcOffsetJvmKt.b();
            case 27:
                return UtcOffsetJvmKt.c();
            case 28:
                // Two classes share the name UtilsKt: case 28 uses the imported coil3.disk one,
                // and the default spells out ktor's.
                return UtilsKt.a();
            default:
                // Reached by 29 and by any value outside 0 to 28.
                return io.ktor.network.util.UtilsKt.a();
        }
    }
}
