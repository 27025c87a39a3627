/*
 * Returns a new map where only the value under one key is transformed.
 */
package de.daldaro.core.mobile.seniorcare.sis

inline fun <K : Any, V : Any> Map<K, V>.updateAtKey(
    key: K,
    update: (V) -> V,
): Map<K, V> {
    // If the key is absent, update never runs and all values stay unchanged.
    return mapValues { (entryKey, value) ->
        if (entryKey == key) {
            update(value)
        } else {
            value
        }
    }
}
