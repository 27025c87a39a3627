package de.daldaro.core.shared.doze

/**
 * Represents the device's Doze/idle state.
 */
sealed interface DozeState {
    /**
     * Name of the state as it is passed on.
     */
    val wireName: String

    /**
     * Device is in normal operation mode.
     */
    data object Awake : DozeState {
        override val wireName = "Awake"
    }

    /**
     * Device is in light idle mode (Doze stage 1).
     */
    data object LightIdle : DozeState {
        override val wireName = "LightIdle"
    }

    /**
     * Device is in deep idle mode (Doze stage 2).
     */
    data object DeepIdle : DozeState{
        override val wireName = "DeepIdle"
    }

    /**
     * Light and deep idle both count as idle. The exhaustive when stops a new state from compiling
     * until it is classified here.
     */
    @Suppress("CyclomaticComplexMethod")
    val isIdle: Boolean
        get() = when (this) {
            Awake -> false
            LightIdle, DeepIdle -> true
        }
}
