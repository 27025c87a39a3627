/*
 * Turns each word list into whether any lowercased word is a stop word, emitting only when that
 * flag changes.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.textprocessing.de.stopwords
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

fun Flow<List<String>>.handsfreeStopWord(): Flow<Boolean> = map {
    val stopwordsResult = (it.map { it.lowercase() }.any { stopwords.contains(it) })
    stopwordsResult
}.distinctUntilChanged()
