package de.daldaro.tokenizers

/**
 * Delimiters never join a chunk and empty chunks are never returned. For example, "a,,b" split on
 * ',' gives [a, b] when REMOVED and [a, ",", ",", b] when ISOLATED.
 */
internal fun String.splitBy(
  predicate: (Char) -> Boolean,
  behavior: SplitDelimiterBehavior
): List<String> {
  val chunks: MutableList<StringBuilder> = mutableListOf()
  var chunk = StringBuilder()
  for (character in this) {
    if (predicate(character)) {
      // found a delimiter, create a chunk
      if (chunk.isNotEmpty()) {
        chunks += chunk
        chunk = StringBuilder()
      }
      when (behavior) {
        SplitDelimiterBehavior.REMOVED -> {
          // skip the delimiter
        }
        SplitDelimiterBehavior.ISOLATED -> {
          // create a chunk with the delimiter only
          chunks += StringBuilder().append(character)
        }
      }
    } else {
      // append the character to the current chunk
      chunk.append(character)
    }
  }
  // add leftover chunk
  if (chunk.isNotEmpty()) {
    chunks += chunk
  }
  return chunks.map { it.toString() }
}

/**
 * Splits each element on its own and keeps the order, so element boundaries stay split points.
 */
internal fun List<String>.splitBy(
  predicate: (Char) -> Boolean,
  behavior: SplitDelimiterBehavior
): List<String> {
  val result = mutableListOf<String>()
  for (element in this) {
    result.addAll(element.splitBy(predicate, behavior))
  }
  return result
}
