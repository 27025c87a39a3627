package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
class MeasureConfig {

    @Serializable
    sealed class MeasureConfigForm
    
    companion object
}
