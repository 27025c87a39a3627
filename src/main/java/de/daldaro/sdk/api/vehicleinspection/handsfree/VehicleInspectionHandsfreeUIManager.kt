package de.daldaro.sdk.api.vehicleinspection.handsfree

/**
 *
 * The vehicle inspection hands-free manager.
 */
public interface VehicleInspectionHandsfreeUIManager {

    /**
     * Show hands-free option that a suggestion wasn't needed as it was fixed
     * immediately.
     */
    public fun setShowWasFixedImmediatelyOption(visible: Boolean)
}
