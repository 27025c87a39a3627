package de.daldaro.anonymization

import android.app.Application
import de.daldaro.anonymization.persondetection.HeuristicPersonDetection
import de.daldaro.anonymization.persondetection.PersonDetection
import de.daldaro.anonymization.textanonymizer.SeniorCareTextAnonymizer
import de.daldaro.anonymization.textanonymizer.withAnonymization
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

        // An answer about the second of two notes gets that note's names back too.
        val secondNote = "Herr Becker war heute beim Friseur."
        val answer = anonymizer.withAnonymization(listOf(note, secondNote), { text: String, restore -> restore(text) }) { it[1] }
        assertEquals(secondNote, answer)

        // A last name of two words, replaced by a one-word name, comes back whole.
        val longName = "Herr Max von Müller kommt morgen."
        val withLongName = SeniorCareTextAnonymizer(HeuristicPersonDetection(3, SalutationConfig.german), random = Random(7))
        val longNameResult = withLongName.anonymize(listOf(longName)).single()
        val longNameAnonymized = longNameResult.anonymizedText.joinToString(" ")
        assertFalse(longNameAnonymized.contains("Müller"))
        assertEquals(listOf(longName), withLongName.deanonymize(listOf(longNameAnonymized), listOf(longNameResult)))

        // A name found in the written text is found in the spoken one, here two words further on.
        val spokenMention = listOf(PersonDetection.PersonMention(0..0, null, 1..2, null))
            .convertToNewTokens(listOf("Herr", "von", "Müller", "kommt"), listOf("ja", "also", "herr", "von", "mueller", "kommt"))
        assertEquals(listOf(PersonDetection.PersonMention(2..2, null, 3..4, null)), spokenMention)
    }
}
