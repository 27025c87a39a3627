package de.daldaro.core.shared.util

/**
 * @return UUID as a string
 */
fun uuid(): String = java.util.UUID.randomUUID().toString()
