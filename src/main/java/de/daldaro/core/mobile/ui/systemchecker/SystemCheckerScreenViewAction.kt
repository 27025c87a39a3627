/*
 * Two user actions for the system checker: rerun all checks, or request closing.
 */
package de.daldaro.core.mobile.ui.systemchecker

import de.daldaro.core.viewmodel.ViewAction

interface SystemCheckerScreenViewAction : ViewAction {

    data object Retry : SystemCheckerScreenViewAction
    data object Close : SystemCheckerScreenViewAction
}
