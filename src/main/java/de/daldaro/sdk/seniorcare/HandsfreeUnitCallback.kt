/*
 * Takes no arguments; invoking it does nothing and returns Unit.
 */
package de.daldaro.sdk.seniorcare

internal class HandsfreeUnitCallback {
    suspend operator fun invoke() = Unit
}
