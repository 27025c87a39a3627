/*
 * Models the system checker screen as three states: loading, content with check results keyed by
 * name, or an error message.
 */
package de.daldaro.core.mobile.ui.systemchecker

import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.viewmodel.ViewState

interface SystemCheckerScreenState : ViewState {
    /**
     * Every state carries this, so a close request stays visible whatever the check outcome is.
     */
    val close: Boolean

    data class Loading(override val close: Boolean) : SystemCheckerScreenState

    data class Content(
        override val close: Boolean,
        val results: Map<String, CheckResult>,
    ) : SystemCheckerScreenState

    data class Error(override val close: Boolean, val message: String) : SystemCheckerScreenState
}
