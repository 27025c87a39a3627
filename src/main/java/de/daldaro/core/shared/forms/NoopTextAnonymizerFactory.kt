/*
 * Factory whose suspending create call always returns a new NoOpTextAnonymizer, regardless of
 * input text.
 */
package de.daldaro.core.shared.forms

import de.daldaro.anonymization.textanonymizer.NoOpTextAnonymizer
import de.daldaro.anonymization.textanonymizer.TextAnonymizer

class NoopTextAnonymizerFactory : TextAnonymizerFactory {
    override suspend fun create(): TextAnonymizer = NoOpTextAnonymizer()
}
