/*
 * Declares one operation that turns input text into a flow of InclusiveSpeechResult values.
 */
package de.daldaro.modelinference.inclusivespeech

import kotlinx.coroutines.flow.Flow

interface InclusiveSpeechModel {
    fun checkInclusiveSpeech(text: String): Flow<InclusiveSpeechResult>;
}
