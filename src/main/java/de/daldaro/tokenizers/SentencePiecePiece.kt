package de.daldaro.tokenizers

import kotlinx.serialization.Serializable

/**
 * A single entry in a SentencePiece BPE vocabulary.
 *
 * @property piece the literal text of the piece
 * @property score the score of the piece
 * @property id the token ID
 */
@Serializable
public data class SentencePiecePiece(
    val piece: String,
    val score: Float,
    val id: Int,
)
