/*
 * Contract for a model that judges whether one window of numStepsForInput steps of stepSize
 * samples holds the wakeword.
 */
package de.daldaro.core.shared.speech.handsfree.wakeword

import de.daldaro.core.shared.modelmanager.ModelInfo

interface WakewordDetectionModel {
    val numStepsForInput: Int
    val stepSize: Int
    val successiveDetections: Int
    val wakeword: String
    val modelInfo: ModelInfo

    fun predict(input: ShortArray): Boolean

}
