package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

/**
 * {@link Function1} that passes a {@link SidecarDisplayFeature} to {@link SidecarAdapter}.
 */
public final class DisplayFeatureMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for anything other than a SidecarDisplayFeature.
        return SidecarAdapter.b((SidecarDisplayFeature) obj);
    }
}
