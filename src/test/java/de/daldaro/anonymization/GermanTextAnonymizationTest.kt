package de.daldaro.anonymization

import android.app.Application
import de.daldaro.anonymization.persondetection.HeuristicPersonDetection
import de.daldaro.anonymization.textanonymizer.SeniorCareTextAnonymizer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.random.Random

/** A German care note is anonymized before it leaves the device, and the answer is mapped back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GermanTextAnonymizationTest {
    @Test
    fun namesAreReplacedAndRestored() = runBlocking {
        val note = "Frau Müller hat heute um 12:30 Uhr ihre Tabletten genommen, sagt Herr Schmidt."
        val anonymizer = SeniorCareTextAnonymizer(HeuristicPersonDetection(1, SalutationConfig.german), random = Random(7))

        val result = anonymizer.anonymize(listOf(note)).single()
        val anonymized = result.anonymizedText.joinToString(" ")
        assertFalse(anonymized.contains("Müller") || anonymized.contains("Schmidt"))
        assertTrue(anonymized.startsWith("Frau ") && anonymized.contains("Herr "))

        assertEquals(listOf(note), anonymizer.deanonymize(listOf(anonymized), listOf(result)))
    }
}
