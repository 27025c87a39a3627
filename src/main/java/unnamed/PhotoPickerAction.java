/*
 * Adapts one permission manager and camera image picker pair into a no-argument Kotlin function
 * whose body is chosen by variant, so one class can stand in for two different callbacks.
 */
package unnamed;

import de.daldaro.core.mobile.imageHandling.CameraImagePicker;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundPhotosSectionKt;
import de.daldaro.core.mobile.util.ComposeOSPermissionManager;

import kotlin.jvm.functions.Function0;

public final class PhotoPickerAction implements Function0 {
    /**
     * Set at construction: 0 routes to WoundDevelopmentFormCardKt and any other value to
     * WoundPhotosSectionKt.
     */
    public final int variant;

    public final ComposeOSPermissionManager permissionManager;

    public final CameraImagePicker imagePicker;

    public PhotoPickerAction(ComposeOSPermissionManager composeOSPermissionManager, CameraImagePicker cameraImagePicker, int variant) {
        this.variant = variant;
        this.permissionManager = composeOSPermissionManager;
        this.imagePicker = cameraImagePicker;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both branches get the same two captured objects and return the target's result
                // unchanged.
                return WoundDevelopmentFormCardKt.h(this.permissionManager, this.imagePicker);
            default:
                return WoundPhotosSectionKt.i(this.permissionManager, this.imagePicker);
        }
    }
}
