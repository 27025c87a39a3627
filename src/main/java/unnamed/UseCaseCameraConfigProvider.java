/*
 * javax.inject Provider whose get() returns the result of one of two static functions of
 * UseCaseCameraConfig, called with the captured config: a for type 0, b for any other type.
 */
package unnamed;

import androidx.camera.camera2.config.UseCaseCameraConfig;

import javax.inject.Provider;

final public class UseCaseCameraConfigProvider implements Provider {
    public final int type;
    public final UseCaseCameraConfig config;

    public UseCaseCameraConfigProvider(UseCaseCameraConfig useCaseCameraConfig, int i) {
        this.type = i;
        this.config = useCaseCameraConfig;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.type) {
            case 0:
                return UseCaseCameraConfig.a(this.config);
            default:
                return UseCaseCameraConfig.b(this.config);
        }
    }
}
