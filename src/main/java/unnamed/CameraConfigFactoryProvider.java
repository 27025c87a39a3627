/*
 * Supplies CameraX with a use-case config factory; each newInstance call builds a new
 * CameraUseCaseAdapter from the given Context.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class CameraConfigFactoryProvider implements UseCaseConfigFactory.Provider {
    @Override // androidx.camera.core.impl.UseCaseConfigFactory.Provider
    public final UseCaseConfigFactory newInstance(Context context) {
        return new CameraUseCaseAdapter(context);
    }
}
