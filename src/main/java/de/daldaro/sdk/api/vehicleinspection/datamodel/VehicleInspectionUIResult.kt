/*
 * Sealed interface extending Cause; its direct implementations must share this module and package.
 */
package de.daldaro.sdk.api.vehicleinspection.datamodel

public sealed interface VehicleInspectionUIResult : Cause
