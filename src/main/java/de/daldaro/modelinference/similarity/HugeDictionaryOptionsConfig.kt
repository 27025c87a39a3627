/*
 * Serializable config mapping each string key to paths of its ids, encodings and subsets files.
 */
package de.daldaro.modelinference.similarity

import kotlinx.serialization.Serializable

@Serializable
data class HugeDictionaryOptionsConfig(
    val options: Map<String, HugeDictionaryOptions>
) {
    @Serializable
    data class HugeDictionaryOptions(
        val idsFile: String,
        val encodingsFile: String,
        val subsetsFile: String
    )
}
