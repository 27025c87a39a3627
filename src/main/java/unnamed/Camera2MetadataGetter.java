/*
 * Wraps one Camera2CameraMetadata as a no-argument Function0. Its invoke passes the stored
 * metadata to one of eight static members of Camera2CameraMetadata, and the variant fixed at
 * construction picks which one.
 */
package unnamed;

import androidx.camera.camera2.pipe.compat.Camera2CameraMetadata;

import kotlin.jvm.functions.Function0;

public final class Camera2MetadataGetter
implements Function0 {
    /**
     * Values 0 through 6 each have their own member; any other value, negative ones included,
     * takes the default branch.
     */
    public final int variant;
    public final Camera2CameraMetadata metadata;

    public Camera2MetadataGetter(Camera2CameraMetadata camera2CameraMetadata, int variant) {
        this.variant = variant;
        this.metadata = camera2CameraMetadata;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                return Camera2CameraMetadata.h(this.metadata);
            }
            case 6: {
                return Camera2CameraMetadata.f(this.metadata);
            }
            case 5: {
                return Camera2CameraMetadata.b(this.metadata);
            }
            case 4: {
                return Camera2CameraMetadata.e(this.metadata);
            }
            case 3: {
                return Camera2CameraMetadata.c(this.metadata);
            }
            case 2: {
                return Camera2CameraMetadata.d(this.metadata);
            }
            case 1: {
                return Camera2CameraMetadata.g(this.metadata);
            }
            // Case 0 has no body, so it leaves the switch and runs the return after it.
            case 0: 
        }
        return Camera2CameraMetadata.a(this.metadata);
    }
}
