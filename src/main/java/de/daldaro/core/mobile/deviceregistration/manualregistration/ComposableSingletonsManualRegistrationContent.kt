/*
 * Holds fixed composable lambdas that render ManualRegistrationContent in three registration
 * states: idle, registering and error. Each content lambda passes two boolean flags, a
 * RegistrationState and two remembered String callbacks that do nothing. Each surface lambda calls
 * the matching content lambda inside DaldaroSurface.
 */
package de.daldaro.core.mobile.deviceregistration.manualregistration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.daldaro.core.mobile.deviceregistration.RegistrationState
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.uitext.toUiText

// Shared composable lambdas showing the manual registration screen in each registration state.
object ComposableSingletonsManualRegistrationContent {

    /**
     * The callbacks are wrapped in remember, so the same no-op lambda instances are kept across
     * recompositions and any text input is ignored.
     */
    internal val idleContent: @Composable () -> Unit = {
        ManualRegistrationContent(
            false,
            false,
            RegistrationState.Idle,
            remember { { _: String -> } },
            remember { { _: String -> } },
        )
    }

    /**
     * Wraps the idle content in DaldaroSurface; the other surface lambdas follow the same pattern.
     */
    internal val idleSurface: @Composable () -> Unit = {
        DaldaroSurface { idleContent() }
    }

    /**
     * Matches the idle variant except for the Registering state; both boolean flags stay false.
     */
    internal val registeringContent: @Composable () -> Unit = {
        ManualRegistrationContent(
            false,
            false,
            RegistrationState.Registering,
            remember { { _: String -> } },
            remember { { _: String -> } },
        )
    }

    internal val registeringSurface: @Composable () -> Unit = {
        DaldaroSurface { registeringContent() }
    }

    /**
     * The only variant that sets both boolean flags to true, paired with an Error state whose
     * fixed message is converted with toUiText.
     */
    internal val errorContent: @Composable () -> Unit = {
        ManualRegistrationContent(
            true,
            true,
            RegistrationState.Error("Some error message".toUiText()),
            remember { { _: String -> } },
            remember { { _: String -> } },
        )
    }

    internal val errorSurface: @Composable () -> Unit = {
        DaldaroSurface { errorContent() }
    }
}
