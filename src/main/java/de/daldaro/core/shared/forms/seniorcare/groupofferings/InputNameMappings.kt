package de.daldaro.core.shared.forms.seniorcare.groupofferings

/**
 * Both maps are looked up by exact input name; a missing key yields no participant.
 */
data class InputNameMappings(
    val inputNamesToParticipants: Map<String, String>,
    // Additional inputNames (additionalParticipants) to participant names
    val additionalInputNamesToParticipants: Map<String, String>,
)
