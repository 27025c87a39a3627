/*
 * Declares a suspending factory method that produces a TextAnonymizer.
 */
package de.daldaro.core.shared.forms

import de.daldaro.anonymization.textanonymizer.TextAnonymizer

interface TextAnonymizerFactory {
    suspend fun create(): TextAnonymizer
}
