/*
 * Returns one of five serializer objects from ActivationRequestManager types through the
 * no-argument Function0 interface, picked by the index fixed at construction.
 */
package de.daldaro.core.mobile.device.activationrequest;

import kotlin.jvm.functions.Function0;

// Chooses the serializer factory to call by index.
public final class ActivationRequestFactoryFunction implements Function0 {
    /**
     * Values 0 through 3 each pick a specific factory, and any other value, including negatives,
     * falls to the default.
     */
    public final int index;

    public ActivationRequestFactoryFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ActivationRequestManager.CreateDeviceActivationRequestDto.stringMapSerializer();
            case 1:
                return ActivationRequestManager.DeviceActivationRequestDeviceDto.stringMapSerializer();
            case 2:
                return ActivationRequestManager.DeviceActivationRequestDeviceDto.statusSerializer();
            case 3:
                return ActivationRequestManager.DeviceActivationState.stringMapSerializer();
            // Index 4, or any unmatched index such as 7 or -1, returns the DeviceActivationState
            // status serializer.
            default:
                return ActivationRequestManager.DeviceActivationState.statusSerializer();
        }
    }
}
