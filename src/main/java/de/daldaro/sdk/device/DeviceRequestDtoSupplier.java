/*
 * Exposes the labels serializer of CreateDeviceRequestDto as a no-argument Kotlin Function0,
 * calling the factory on each invoke.
 */
package de.daldaro.sdk.device;

import kotlin.jvm.functions.Function0;

public final class DeviceRequestDtoSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return DeviceSelfRegistrationManager.CreateDeviceRequestDto.createLabelsSerializer();
    }
}
