/*
 * Min-priority queue contract, plus a factory that returns the binary-heap implementation.
 */
package de.daldaro.util

interface PriorityQueue<T : Comparable<T>> {
    fun add(element: T)
    fun isEmpty(): Boolean
    fun poll(): T
}

fun <T : Comparable<T>> PriorityQueue(): PriorityQueue<T> = PriorityQueueImpl()
