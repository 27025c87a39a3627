package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

/**
 * Erzeugt eine Referenz auf den Finalisierungspfad des [SeniorCareSpeechUiContext].
 */
fun SeniorCareSpeechUiContext.finalResultPipelineReference(): suspend (String) -> String =
    ::runFinalResultPipeline
