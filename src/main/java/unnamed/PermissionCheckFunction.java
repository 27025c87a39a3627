/*
 * Function0 that hands the captured permission manager to one of two static helpers, chosen by
 * kind, and returns whatever that helper returns.
 */
package unnamed;

import de.daldaro.core.mobile.deviceregistration.qrcode.QRCodeContentKt;
import de.daldaro.core.mobile.util.ComposeOSPermissionManager;
import de.daldaro.sdk.components.gate.MicrophonePermissionGateKt;

import kotlin.jvm.functions.Function0;

public final class PermissionCheckFunction implements Function0 {
    /**
     * 0 selects MicrophonePermissionGateKt.b; every other value, negatives included, selects
     * QRCodeContentKt.b.
     */
    public final int kind;
    public final ComposeOSPermissionManager permissionManager;

    public PermissionCheckFunction(ComposeOSPermissionManager composeOSPermissionManager, int i) {
        this.kind = i;
        this.permissionManager = composeOSPermissionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ComposeOSPermissionManager composeOSPermissionManager = this.permissionManager;
        switch (i) {
            case 0:
                return MicrophonePermissionGateKt.b(composeOSPermissionManager);
            default:
                return QRCodeContentKt.b(composeOSPermissionManager);
        }
    }
}
