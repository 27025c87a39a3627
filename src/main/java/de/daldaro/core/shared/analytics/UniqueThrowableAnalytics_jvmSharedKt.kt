/*
 * Supplies the JVM frame pattern that getLocation searches stack traces with.
 */
@file:JvmName("UniqueThrowableAnalytics_jvmSharedKt")

package de.daldaro.core.shared.analytics

fun getRegexForStackTrace(): Regex = jvmStackFrameRegex
