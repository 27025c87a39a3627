/*
 * Wraps SidecarAdapter.d as a Function1; the argument must be a SidecarDisplayFeature or the cast
 * throws ClassCastException.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarDisplayFeatureMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return SidecarAdapter.d((SidecarDisplayFeature) p1);
    }
}
