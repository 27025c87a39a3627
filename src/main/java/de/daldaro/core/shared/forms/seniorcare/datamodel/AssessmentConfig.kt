package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from serialized input and then take those defaults.
 */
@Serializable
data class AssessmentConfig(
    val id: Id,
    val name: String,
    val fillingStrategyTaskName: String = "assessment-filling",
    val groups: Map<GroupId, AssessmentConfigGroup>,
    val startDirectly: Boolean = false,
    val omitCareReport: Boolean = false,
    val hideTitleIfSubForm: Boolean = false,
)
