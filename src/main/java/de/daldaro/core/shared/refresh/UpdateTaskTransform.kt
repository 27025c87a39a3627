package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.refresh.RefreshController.RefreshTask

/**
 * A map transform which modifies the task with [taskName] if it exists on the map, or removes it when [update]
 * returns null.
 */
private class UpdateTaskTransform(
    private val taskName: String,
    private val update: (RefreshTask) -> RefreshTask?,
) {
    operator fun invoke(map: Map<String, RefreshTask>) =
        if (map.containsKey(taskName)) {
            // update runs only for an existing key; returning null drops the task, and absent
            // names are never added.
            update(map.getValue(taskName))?.let { map + (taskName to it) } ?: map - taskName
        } else {
            map
        }
}
