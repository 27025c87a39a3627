/*
 * Builds a text processing pipeline from the truecasing and punctuation models plus the device
 * language, suspending while the model manager supplies each model.
 */
package de.daldaro.core.shared.textprocessing

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.textprocessing.TextProcessingPipeline
import de.daldaro.textprocessing.getTextProcessingPipeline
import de.daldaro.textprocessing.toLanguage

suspend fun ModelManager.getTextProcessingPipeline(
    devicePropertiesManager: DevicePropertiesManager,
): TextProcessingPipeline {
    // The models are awaited one after the other, and the language is read only after both have
    // returned.
    val casing = getModel(DaldaroModelType.TRUECASING)
    val punctuation = getModel(DaldaroModelType.PUNCTUATION)
    val language = devicePropertiesManager.language.toLanguage()

    return getTextProcessingPipeline(casing, punctuation, language)
}
