package de.daldaro.sdk.seniorcare

/**
 * Internal enum for detail levels of person names.
 */
internal enum class DetailLevel {
    /**
     * Whole name, family name only, or given name only.
     */
    PERSON_FULL_NAME,
    PERSON_FAMILY_NAME,
    PERSON_GIVEN_NAME,
}
