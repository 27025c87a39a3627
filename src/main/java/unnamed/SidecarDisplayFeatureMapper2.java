/*
 * Wraps the sidecar adapter's display-feature conversion as a stateless one-argument function; the
 * argument must be a SidecarDisplayFeature.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarDisplayFeatureMapper2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SidecarAdapter.c((SidecarDisplayFeature) obj);
    }
}
