package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A stored INR reading within the usual therapeutic range of 2 to 3 decodes with its fraction. */
class VitalValueINRTest {
    @Test
    fun aFractionalINRDecodesWithItsFraction() {
        val inr = Json.decodeFromString(VitalValue.serializer(), """{"type":"INR","value":2.5}""")
        assertEquals(listOf(2.5), inr.getValue())
    }
}
