/*
 * Ranks list items by how well their descriptions match a free-text query. Default splits the
 * query into cleaned lowercase tokens and scores each item per token for a prefix or substring
 * match. It adds a tiny bonus for descriptions with fewer words, then sorts by score, highest
 * first. It yields between stages, so the coroutine can be cancelled or give up its thread.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList

import kotlinx.coroutines.yield

fun interface SearchableListSortingMethod {
    suspend fun sort(
        searchQuery: String,
        items: List<SearchableListItem>,
    ): List<SearchableListItem>

    object Default : SearchableListSortingMethod {
        @Suppress("ReturnCount", "NestedBlockDepth", "LongMethod")
        override suspend fun sort(searchQuery: String, items: List<SearchableListItem>): List<SearchableListItem> {
            if (items.isEmpty()) return items
            val searchTokens =
                if (searchQuery.isNotEmpty()) {
                    searchQuery.split(" ")
                        .filter { it.isNotEmpty() }
                        .map { str ->
                            buildString {
                                // Keeps only letters and digits, so "a-b," becomes "ab", while
                                // descriptions keep their punctuation.
                                str.forEach { ch ->
                                    if (ch.isLetterOrDigit()) {
                                        append(ch)
                                    }
                                }
                            }.lowercase()
                        }
                } else {
                    emptyList()
                }

            // Only a query made of spaces alone returns here. A token made of punctuation alone
            // survives as an empty string, which prefix-matches every item.
            if (searchTokens.isEmpty()) return items

            yield()

            val itemsWithNumWords = items.map { item ->
                val desc = item.description.lowercase()
                Triple(item, desc, item.description.split(" ").size)
            }

            var maxNumWords = itemsWithNumWords.first().third
            for (i in 1 until itemsWithNumWords.size) {
                val nw = itemsWithNumWords[i].third
                if (maxNumWords < nw) {
                    maxNumWords = nw
                }
            }

            yield()

            // Prefix matches score higher than substring matches; shorter descriptions get a small bonus.
            return itemsWithNumWords
                .sortedByDescending { (_, lcDesc, numWords) ->
                    searchTokens.sumOf {
                        // Each token adds 1.5, 1 or 0, and the bonus stays below 0.01, so it only
                        // breaks ties. With maxNumWords 4, a two-word item gets (4-2)/4/100 =
                        // 0.005, and a stable sort keeps equal scores in input order.
                        when {
                            lcDesc.startsWith(it) -> 1.5
                            lcDesc.contains(it) -> 1.0
                            else -> 0.0
                        }
                    } + ((maxNumWords - numWords) / (maxNumWords + 1e-6) / 100.0)
                }
                .map { it.first }
                .also {
                    yield()
                }
        }
    }
}
