package de.daldaro.core.shared.data.form

/**
 * Creates form entries from v2 data only; callers must call createV2 from a coroutine.
 */
interface FormEntryFactory {
    /**
     * Creates a new form entry for the given form entry data (v2).
     */
    suspend fun createV2(formEntryData: FormEntryDataV2)
}
