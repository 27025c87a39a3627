package de.daldaro.core.shared.speech

sealed class Status {
    data object Normal : Status()
    data class Error(val throwable: Throwable) : Status()

    companion object {
        /**
         * Wraps the receiver so a failure can be passed on as a Status.
         */
        fun Throwable.toStatus(): Error = Error(this)
    }
}
