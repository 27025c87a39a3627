/*
 * Adapts one of two captured sources into a CameraX camera filter: the kind fixed at construction
 * decides which static helper receives the source and the incoming camera list, and that helper's
 * result is returned directly.
 */
package unnamed;

import androidx.camera.core.CameraFilter;

import java.util.List;

/**
 * A {@link CameraFilter} adapter that routes {@link CameraFilter#filter(List)} calls.
 */
public final class CameraFilterDispatcher implements androidx.camera.core.CameraFilter {
    public final int kind;

    public final Object source;

    public CameraFilterDispatcher(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final List filter(List cameras) {
        return switch (this.kind) {
            // Kind 0 expects source to be a CameraInfoInternal and every other kind a
            // CameraIdentifier array; a mismatched source is only detected by the cast when filter
            // runs.
            case 0 -> androidx.camera.core.impl.CameraInfoInternal.a((androidx.camera.core.impl.CameraInfoInternal) this.source, cameras);
            default -> androidx.camera.core.CameraSelector.a((androidx.camera.core.CameraIdentifier[]) this.source, cameras);
        };
    }
}
