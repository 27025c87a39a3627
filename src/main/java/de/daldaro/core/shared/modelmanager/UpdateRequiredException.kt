package de.daldaro.core.shared.modelmanager

import de.daldaro.core.shared.util.RetryableRuntimeException

/**
 * Thrown when an update is required.
 */
class UpdateRequiredException(message: String) : RetryableRuntimeException(message)
