/*
 * Carries the reason a runWhileTrueOrCancel block was refused or cancelled.
 */
package de.daldaro.core.mobile.speech.recording

import java.util.concurrent.CancellationException

class WhileTrueOrCancelCancellationException(
    override val message: String
) : CancellationException(message)
