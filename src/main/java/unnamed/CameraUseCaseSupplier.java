/*
 * A Function0 bound to one UseCaseCameraImpl. On invoke it forwards to one of three static methods
 * of that class, chosen by the selector given at construction: 0 and 1 pick fixed targets, and any
 * other value picks the third.
 */
package unnamed;

import androidx.camera.camera2.impl.UseCaseCameraImpl;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CameraUseCaseSupplier implements Function0 {
    public final /* synthetic */ int selector;
    public final UseCaseCameraImpl cameraImpl;

    public /* synthetic */ CameraUseCaseSupplier(UseCaseCameraImpl useCaseCameraImpl, int i) {
        this.selector = i;
        this.cameraImpl = useCaseCameraImpl;
    }

    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return UseCaseCameraImpl.a(this.cameraImpl);
            case 1:
                return UseCaseCameraImpl.c(this.cameraImpl);
            default:
                return UseCaseCameraImpl.b(this.cameraImpl);
        }
    }
}
