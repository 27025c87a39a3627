/*
 * Describes a change between two maps as removed keys plus added or updated entries.
 */
package de.daldaro.core.shared.util

data class MapDiff<K, V>(
    val removedKeys: Set<K>,
    val addedOrUpdated: Map<K, V>,
)
