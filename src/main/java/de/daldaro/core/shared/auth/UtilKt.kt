/*
 * Builds Ktor Parameters from string pairs, giving each key a one-element value list.
 */
@file:JvmName("UtilKt")

package de.daldaro.core.shared.auth

import io.ktor.http.Parameters

fun parametersOf(vararg pairs: Pair<String, String>): Parameters =
    io.ktor.http.parametersOf(
        *pairs.map {
            it.first to listOf(it.second)
        }.toTypedArray(),
    )
