/*
 * Unchecked exception that always carries a VersionIncompatibilityReason, plus an optional
 * message.
 */
package de.daldaro.core.serialversioning.exception

class NoCommonVersionException(val reason: VersionIncompatibilityReason, message: String? = null) : RuntimeException(message)
