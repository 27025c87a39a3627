/*
 * Holds no state, and each invoke returns what IntercomJwtRequest.productSerializer gives.
 */
package de.daldaro.core.shared.device;

import kotlin.jvm.functions.Function0;

public final class IntercomJwtSupplier implements Function0 {
	@Override
	public final Object invoke() {
		return DeviceManagementDeviceDataSourceImpl.IntercomJwtRequest.productSerializer();		
	}
}
