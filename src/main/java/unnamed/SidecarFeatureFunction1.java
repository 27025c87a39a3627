/*
 * A stateless one-argument Kotlin function that casts its argument to SidecarDisplayFeature and
 * returns SidecarAdapter.a applied to it.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureFunction1 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SidecarAdapter.a((SidecarDisplayFeature) obj);
    }
}
