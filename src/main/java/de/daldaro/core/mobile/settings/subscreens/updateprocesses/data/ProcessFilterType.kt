/*
 * Names the ways a task list can be filtered: All, or one of the task states.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.data

enum class ProcessFilterType {
    All,
    Completed,
    Cancelled,
    Failed,
    Running,
    Pending
}
