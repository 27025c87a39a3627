package de.daldaro.modelinference.util

/**
 * Implementations return one value per input position, so duplicate items get duplicate entries
 * rather than being collapsed.
 */
interface Cache<T, R> {
    /**
     * When implementing this interface, make sure to honour the ordering of [items]. The result list
     * should have the exact indices as the input [items] list. This means that the element at
     * index i in the result list corresponds to the element at index i of the input
     * [items] list.
     * @param items The list of items to get or compute the values for.
     * @return The list of values. The result list must have the same size as the input [items] list.
     * Also, the elements in the result list must return values for each index i of the input [items] list.
     */
    public suspend fun getOrCompute(items: List<T>): List<R>
}
