/*
 * Helpers that turn a throwable's class into a BaseError name.
 */
@file:JvmName("BaseErrorKt")

package de.daldaro.core.shared.util

private const val USER_INFO_NATIVE_STACK_TRACE_KEY = "NATIVE_STACK_TRACE"

/**
 * Anonymous or local classes have no qualified name, so they yield "Unknown".
 */
internal fun Throwable.getBaseErrorName(): String = this::class.qualifiedName ?: "Unknown"
