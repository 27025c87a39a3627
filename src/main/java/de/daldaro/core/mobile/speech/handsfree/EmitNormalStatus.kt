/*
 * Builds a deferred action; Status.Normal is emitted into _status only when the returned lambda
 * runs.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.shared.speech.Status

internal fun HandsfreeManagerImpl.emitNormalStatus(): suspend () -> Unit = {
    _status.emit(Status.Normal)
}
