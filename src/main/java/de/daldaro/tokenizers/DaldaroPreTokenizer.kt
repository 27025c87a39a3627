package de.daldaro.tokenizers

/**
 * A pre-tokenizer that splits each pre-token further using the pre-tokenizer of the tokenization
 * library.
 */
internal data object DaldaroPreTokenizer : PreTokenizer {
  override fun preTokenize(preTokens: PreTokens): PreTokens {
    val intArrayList = ArrayList<String>()
    // Each pre-token expands in place, so order is kept across and within pre-tokens.
    preTokens.value.forEach { intArrayList.addAll(de.daldaro.tokenization.PreTokenizer.encode(it)) }
    return PreTokens(intArrayList)
  }

  override fun toString(): String = "DaldaroPreTokenizer"
}
