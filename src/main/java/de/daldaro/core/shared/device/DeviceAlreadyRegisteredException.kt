/*
 * Defines an IllegalStateException subtype with a fixed already-registered message.
 */
package de.daldaro.core.shared.device

public class DeviceAlreadyRegisteredException : IllegalStateException("Device is already registered.")
