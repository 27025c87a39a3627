/*
 * Captures a PowerManager and returns a no-argument idle check. Kind 0 asks for deep idle, 1 asks
 * for light idle, and any other value uses the legacy deep idle check.
 */
package unnamed;

import android.os.PowerManager;

import de.daldaro.core.mobile.doze.AndroidDozeDetectorKt;

import kotlin.jvm.functions.Function0;

public final class DozeStateCheck implements Function0 {
	// Selects which idle check invoke performs.
	public final int kind;
	public final PowerManager powerManager;

	public DozeStateCheck(PowerManager powerManager, int i) {
		this.kind = i;
		this.powerManager = powerManager;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		int i = this.kind;
		PowerManager powerManager = this.powerManager;
		switch (i) {
			case 0:
				// Each result is returned as the callee gives it, boxed if it is primitive.
				return AndroidDozeDetectorKt.isDeepIdle(powerManager);
			case 1:
				return AndroidDozeDetectorKt.isLightIdle(powerManager);
			default:
				return AndroidDozeDetectorKt.isDeepIdleLegacy(powerManager);
		}
	}
}
