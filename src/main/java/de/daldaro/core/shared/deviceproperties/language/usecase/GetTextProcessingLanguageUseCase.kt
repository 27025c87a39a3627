/*
 * Turns the device properties manager's language stream into a stream of text-processing Language
 * values, converting each emitted value as it arrives.
 */
package de.daldaro.core.shared.deviceproperties.language.usecase

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.languageAsFlow
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.toLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetTextProcessingLanguageUseCase(
    private val devicePropertiesManager: DevicePropertiesManager
) {

    operator fun invoke(): Flow<Language> = devicePropertiesManager.languageAsFlow
        .map {
            // The conversion runs once per upstream emission, and only while the returned Flow is
            // being collected.
            it.toLanguage()
        }
}
