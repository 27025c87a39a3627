package de.daldaro.sdk.seniorcare

/**
 * Exception thrown when a configuration callback fails.
 */
internal class ConfigurationCallbackException(message: String) : Exception(message)
