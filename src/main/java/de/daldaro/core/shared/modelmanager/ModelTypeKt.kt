package de.daldaro.core.shared.modelmanager

/**
 * The caller picks T here, and nothing checks it against the identifier.
 */
fun <T : Any> ModelType(identifier: String): ModelType<T> = ModelType(ModelTypeIdentifier(identifier))

fun ModelTypeIdentifier.anyType() = ModelType<Any>(this)

// Widens the model's result type to a supertype; the identifier stays the same.
fun <T : R, R : Any> ModelType<T>.cast(): ModelType<R> = ModelType<R>(identifier)
