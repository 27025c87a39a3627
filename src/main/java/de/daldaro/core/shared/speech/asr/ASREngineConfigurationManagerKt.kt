/*
 * Holds the industry and language sets that ASREngineConfigurationManager checks to pick the
 * default engine and to enable the adaptive-stream test.
 */
package de.daldaro.core.shared.speech.asr

internal val INDUSTRIES_WHERE_STANDALONE_EMFORMER_IS_DEFAULT =
    setOf(
        "daldaro-tuev-kfz",
        "daldaro-tic-industry-services",
    )

internal val LANGUAGES_WHERE_STANDALONE_EMFORMER_IS_DEFAULT =
    setOf(
        "en",
        "fr",
    )

internal val ADAPTIVE_STREAM_TEST_INDUSTRIES =
    setOf(
        "daldaro-senior-care",
        "daldaro-disability-care",
    )
