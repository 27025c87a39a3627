package de.daldaro.anonymization.textanonymizer

import kotlin.random.Random

/**
 * The index wraps: with size 3, index 4 gives element 1.
 */
fun <T> List<T>.getSafe(index: Int): T {
    return get(index % size)
}

fun <T> List<T>.pickNRandomItems(n: Int, random: Random): List<T> {
    return shuffled(random).take(n)
}
