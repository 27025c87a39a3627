package de.daldaro.core.shared.speech

sealed class Status {
    data object Normal : Status()
    data class Error(val throwable: Throwable) : Status() {
        companion object {
            /**
             * Wraps the throwable so a failure can be passed on as a Status.
             */
            fun toStatus(throwable: Throwable): Error = Error(throwable)
        }
    }
}
