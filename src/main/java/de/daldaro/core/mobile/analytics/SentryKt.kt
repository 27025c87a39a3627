/*
 * Reified wrappers pass a type's qualified class name to the string-based isOfType check and throw
 * when the type has none.
 */
package de.daldaro.core.mobile.analytics

import io.sentry.SentryEvent
import io.sentry.protocol.SentryException

inline fun <reified T> SentryException.isOfType(): Boolean = isOfType(T::class.qualifiedName ?: error("Cannot get qualified name of ${T::class}"))

inline fun <reified T> SentryEvent.isOfType(): Boolean = isOfType(T::class.qualifiedName ?: error("Cannot get qualified name of ${T::class}"))
