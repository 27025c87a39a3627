package de.daldaro.core.shared.forms

/**
 * Inference quirks applied during LLM tool calls.
 */
public sealed interface LLMFormFillingQuirk {

  /**
   * Normalize the slot ID argument for tool calls.
   */
  public data object SlotIdNormalization : LLMFormFillingQuirk

  /**
   * Normalize option keys in select slot calls.
   */
  public data object OptionKeyNormalization : LLMFormFillingQuirk

  /**
   * Expose option values as an enum.
   */
  public data object OptionValuesAsEnum : LLMFormFillingQuirk

  /**
   * Convert BOOLEAN → SELECT with TRUE/FALSE options before exposing to LLM.
   */
  public data object BooleanConversion : LLMFormFillingQuirk

  /**
   * Enable fuzzy (typo-tolerant) matching of option keys.
   *
   * [maxDistance] is the maximum edit distance accepted.
   */
  public data class FuzzyOptionMatching(
    public val maxDistance: Int = 2,
  ) : LLMFormFillingQuirk

  /**
   * Enable lenient (prefix-stripping) option matching.
   */
  public data object PrefixStripping : LLMFormFillingQuirk
}
