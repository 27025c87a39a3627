package de.daldaro.tokenization

import de.daldaro.modelinput.PaddingStrategy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** A dictated sentence pre-tokenized and tokenized as the topic classification prepares its model input. */
class WordPieceTokenizationTest {
    private val vocab = listOf("[PAD]", "[UNK]", "[CLS]", "[SEP]", "blut", "##druck", "gemessen", ",", ".", "puls", "ok")
    private val tokenizer = WordPieceTokenizer(vocab, maxLength = 8, lowercase = true)

    @Test
    fun dictatedSentenceBecomesPaddedBatch() {
        val pretokens = PreTokenizer.encode("Blutdruck gemessen, Puls ok.")
        assertEquals(listOf("Blutdruck", "gemessen", ",", "Puls", "ok", "."), pretokens)
        assertEquals("Blutdruck gemessen, Puls ok.", PreTokenizer.decode(pretokens))

        val sentence = tokenizer.tokenize(pretokens)
        assertEquals(listOf(2L, 4L, 5L, 6L, 7L, 9L, 10L, 3L), sentence.tokens)
        assertEquals(listOf(0L to 0L, 0L to 4L, 4L to 9L), sentence.offsets.take(3))

        val word = tokenizer.tokenize(PreTokenizer.encode("Puls"))
        val batch = tokenizer.createBatchEncodingFromTokenization(listOf(sentence, word), PaddingStrategy.BATCH_MAX)
        assertArrayEquals(longArrayOf(2, 8), batch.shape)
        assertArrayEquals(longArrayOf(2, 9, 3, 0, 0, 0, 0, 0), batch.inputIds.copyOfRange(8, 16))
        assertArrayEquals(longArrayOf(1, 1, 1, 0, 0, 0, 0, 0), batch.attentionMask.copyOfRange(8, 16))
    }

    @Test
    fun unknownWordAndOverlongTextKeepTheFrame() {
        // A word with a piece outside the vocabulary is one unknown token; too long a text keeps its closing [SEP].
        val output = tokenizer.tokenize(PreTokenizer.encode("Puls xyz, Puls ok. Puls ok."))
        assertEquals(listOf("[CLS]", "puls", "[UNK]", ",", "puls", "ok", ".", "[SEP]"), tokenizer.idsToTokens(output.tokens))
    }
}
