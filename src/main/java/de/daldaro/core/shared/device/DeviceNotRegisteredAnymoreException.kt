package de.daldaro.core.shared.device

/**
 * Indicates that the device is not registered with the API anymore.
 * This can be due to the following reasons:
 * - The device has been deleted in the API
 * - The device secret has been changed in the API
 */
class DeviceNotRegisteredAnymoreException :
    DeviceNotRegisteredException("The device credentials are invalid. The device may not be registered in the backend anymore or the device secret may have been changed.")
