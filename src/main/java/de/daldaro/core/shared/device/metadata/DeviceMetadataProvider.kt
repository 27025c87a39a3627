package de.daldaro.core.shared.device.metadata

/**
 * Provider that supplies custom device metadata as key-value pairs.
 */
public fun interface DeviceMetadataProvider {

    /**
     * Called on every metadata request. An exception here aborts the whole metadata result.
     */
    public suspend operator fun invoke(): Map<String, String>
}
