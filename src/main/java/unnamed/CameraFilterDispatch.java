/*
 * Implements a CameraX CameraFilter by handing the camera list to one of two static CameraFilters
 * helpers, chosen by the variant set at construction.
 */
package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.List;

public final class CameraFilterDispatch implements CameraFilter {
    public final int variant;

    public CameraFilterDispatch(int i) {
        this.variant = i;
    }

    @Override
    public final List filter(List list) {
        // Only 0 selects a; any other int selects b.
        switch (this.variant) {
            case 0:
                return CameraFilters.a(list);
            default:
                return CameraFilters.b(list);
        }
    }
}
