/*
 * Cleans IOB tag sequences and turns them into index ranges of tagged spans.
 */
package de.daldaro.modelinference.qa

fun List<IOBTags>.fixIOBTags(): List<IOBTags> {
    val newTags = mutableListOf<IOBTags>()
    var lastTag: IOBTags? = null

    for (tag in this) {
        when {
            tag == IOBTags.I && lastTag != IOBTags.I -> {
                newTags.add(
                    when (lastTag) {
                        // I at the start of a span should be B, except if it already is
                        IOBTags.B -> tag
                        else -> IOBTags.B
                    },
                )
            }

            else -> newTags.add(tag)
        }
        lastTag = tag
    }
    return newTags
}

fun List<IOBTags>.toRanges(): List<IntRange> =
    foldIndexed(listOf()) { index, acc, item ->
        when (item) {
            IOBTags.B -> {
                acc + listOf(IntRange(index, index))
            }

            IOBTags.I -> {
                acc.dropLast(1) + listOf(IntRange(acc.last().first, index))
            }

            IOBTags.O -> {
                acc
            }
        }
    }
