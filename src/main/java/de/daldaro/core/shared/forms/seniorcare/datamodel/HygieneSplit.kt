package de.daldaro.core.shared.forms.seniorcare.datamodel

/**
 * Names match the FineGrainedType values other than HYGIENE.
 */
enum class HygieneSplit {
    WASHING,
    VOMITING,
    DEFECATION,
    GROOMING,
    CHORE,
}
