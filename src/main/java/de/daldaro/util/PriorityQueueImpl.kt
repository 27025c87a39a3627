/*
 * Keeps a binary min-heap in a list: add appends and sifts up, poll takes the root, moves the last
 * element to the top and sifts down.
 */
package de.daldaro.util

class PriorityQueueImpl<T : Comparable<T>> : PriorityQueue<T> {
    /**
     * Children of index i sit at 2i+1 and 2i+2, and no child is smaller than its parent.
     */
    private val heap = mutableListOf<T>()

    override fun add(element: T) {
        heap.add(element)
        siftUp(heap.size - 1)
    }

    override fun isEmpty(): Boolean = heap.isEmpty()

    override fun poll(): T {
        if (heap.isEmpty()) throw NoSuchElementException()
        val root = heap[0]
        // Removing the last slot avoids shifting the list; if that was the only element, the heap
        // is now empty and nothing moves to the top.
        val lastElement = heap.removeAt(heap.size - 1)
        if (heap.isNotEmpty()) {
            heap[0] = lastElement
            siftDown()
        }
        return root
    }

    private fun siftUp(index: Int) {
        var idx = index
        while (idx > 0) {
            // Example: indices 5 and 6 both have parent (5-1)/2 = (6-1)/2 = 2.
            val parent = (idx - 1) / 2
            if (heap[idx] < heap[parent]) {
                swap(idx, parent)
                idx = parent
            } else {
                break
            }
        }
    }

    private fun siftDown() {
        var idx = 0
        while (true) {
            val left = 2 * idx + 1
            val right = 2 * idx + 2
            var smallest = idx

            // Strict comparison means a child equal to its parent leaves the parent in place and
            // ends the sift.
            if (left < heap.size && heap[left] < heap[smallest]) {
                smallest = left
            }
            if (right < heap.size && heap[right] < heap[smallest]) {
                smallest = right
            }

            if (smallest != idx) {
                swap(idx, smallest)
                idx = smallest
            } else {
                break
            }
        }
    }

    private fun swap(i: Int, j: Int) {
        val temp = heap[i]
        heap[i] = heap[j]
        heap[j] = temp
    }
}
