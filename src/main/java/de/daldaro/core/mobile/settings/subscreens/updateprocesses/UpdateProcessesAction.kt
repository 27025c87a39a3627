/*
 * A closed set of view actions: six filter selections that carry no data, retry and cancel keyed
 * by a task name, and showing or dismissing details keyed by a group name.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses

import de.daldaro.core.viewmodel.ViewAction

/**
 * Because the interface is sealed, a when expression over it must cover every case.
 */
sealed interface UpdateProcessesAction : ViewAction {
    data object ViewAll : UpdateProcessesAction

    data object ViewRunning : UpdateProcessesAction

    data object ViewPending : UpdateProcessesAction

    data object ViewCompleted : UpdateProcessesAction

    data object ViewCancelled : UpdateProcessesAction

    data object ViewFailed : UpdateProcessesAction

    data class RetryTask(val taskName: String) : UpdateProcessesAction

    data class CancelTask(val taskName: String) : UpdateProcessesAction

    data class ShowGroupDetails(val groupName: String) : UpdateProcessesAction

    data object DismissGroupDetails : UpdateProcessesAction
}
