package de.daldaro.core.shared.background

import java.util.concurrent.CancellationException

/**
 * Use this exception if your worker was cancelled because the expiration time reached.
 */
class WorkerExpiredException(message: String? = null) : CancellationException(message)
