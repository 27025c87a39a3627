/*
 * Predicate true for every item except the EndOfStream marker, compared by equality.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.DataOrEndOfStream

private suspend fun isNotEndOfStream(stream: DataOrEndOfStream<ShortArray>): Boolean =
  stream != DataOrEndOfStream.EndOfStream
