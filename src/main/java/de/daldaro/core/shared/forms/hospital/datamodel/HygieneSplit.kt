/*
 * Five hygiene categories, each matched to options by its own substring filters.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

enum class HygieneSplit {
    WASHING,
    VOMITING,
    DEFECATION,
    GROOMING,
    CHORE,
}
