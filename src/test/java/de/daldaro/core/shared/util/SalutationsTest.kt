package de.daldaro.core.shared.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Spoken salutations, as name matching reads them: abbreviations and inflected forms map to "herr"/"frau". */
class SalutationsTest {
    @Test
    fun spokenSalutationsAreNormalized() {
        assertEquals("herr", "Herrn".toNormalizedSalutation())
        assertTrue("Fr".isValidSalutation())
        assertFalse("Dr".isValidSalutation())
    }
}
