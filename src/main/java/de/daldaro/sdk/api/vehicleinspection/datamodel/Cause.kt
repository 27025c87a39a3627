package de.daldaro.sdk.api.vehicleinspection.datamodel

/**
 * Common supertype of the vehicle inspection UI results.
 */
public interface Cause
