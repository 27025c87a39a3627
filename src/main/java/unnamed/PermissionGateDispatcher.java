/*
 * Zero-argument function that hands a ComposeOSPermissionManager and a MutableState to one of two
 * handlers, chosen by index. Index 0 calls QRCodeContentKt.c and any other index calls
 * RequestMicrophonePermissionKt.b, and both receive the same two objects. The MutableState is held
 * by reference, so a handler's writes to it reach every other holder of that state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.deviceregistration.qrcode.QRCodeContentKt;
import de.daldaro.core.mobile.ui.permission.RequestMicrophonePermissionKt;
import de.daldaro.core.mobile.util.ComposeOSPermissionManager;

import kotlin.jvm.functions.Function0;

public final class PermissionGateDispatcher implements Function0 {

    public final int _index;
    public final ComposeOSPermissionManager permissionManager;
    public final MutableState permissionState;

    public PermissionGateDispatcher(ComposeOSPermissionManager composeOSPermissionManager, MutableState mutableState, int i) {
        this._index = i;
        this.permissionManager = composeOSPermissionManager;
        this.permissionState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this._index) {
            case 0:
                return QRCodeContentKt.c(permissionManager, permissionState);
            default:
                return RequestMicrophonePermissionKt.b(permissionManager, permissionState);
        }
    }
}
