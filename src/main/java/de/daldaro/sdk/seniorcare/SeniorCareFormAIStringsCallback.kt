package de.daldaro.sdk.seniorcare

/** A suspend callback taking two strings that does nothing. */
internal class SeniorCareFormAIStringsCallback : suspend (String, String) -> Unit {
    /**
     * Both arguments are ignored; each call returns Unit at once.
     */
    override suspend fun invoke(fieldName: String, languageCode: String) {
    }
}
