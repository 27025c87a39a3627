/*
 * Reads the PICKER_UPDATE_WHEN_UNCHANGED boolean device property, passing false as its default
 * value.
 */
package de.daldaro.core.shared.deviceproperties

class GetPickerUpdateWhenUnchangedUseCase(private val devicePropertiesManager: DevicePropertiesManager) {
    operator fun invoke(): Boolean = devicePropertiesManager.getBooleanDeviceProperty(
        DevicePropertyKeys.PICKER_UPDATE_WHEN_UNCHANGED,
        false
    )
}
