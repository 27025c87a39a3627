package de.daldaro.core.shared.device

/**
 * Indicates that the device is not registered.
 */
open class DeviceNotRegisteredException(message: String = "Device is not registered") : IllegalStateException(message)
