package de.daldaro.core.serialversioning

/**
 * Map a list of type [From] to a list of [To]. Items that fail because of validation errors are
 * left out of the resulting list.
 */
fun <From : Any, To : Any> Collection<From>.mapFilteringFailures(mapper: IncompleteMapper<From, To>): List<To> {
    return buildList {
        for (item in this@mapFilteringFailures) {
            // A failed item is dropped without a trace, and the successful items keep their input
            // order.
            mapper.map(item).onSuccess { add(it) }
        }
    }
}
