package de.daldaro.tokenizers

import kotlinx.serialization.Serializable

/**
 * Configuration for a SentencePiece BPE tokenizer.
 *
 * @property pieces all vocabulary entries with scores and IDs
 * @property unkId ID of the unknown/OOV token
 * @property bosId ID of the beginning-of-sequence token
 * @property eosId ID of the end-of-sequence token
 * @property padId ID of the padding token
 * @property byteFallback whether byte fallback is enabled
 */
@Serializable
public data class SentencePieceBPEConfig(
    val pieces: List<SentencePiecePiece>,
    val unkId: Int = 0,
    val bosId: Int = 1,
    val eosId: Int = 2,
    val padId: Int = -1,
    val byteFallback: Boolean = false,
)
