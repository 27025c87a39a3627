package de.daldaro.core.shared.forms.seniorcare

internal class GroupOfferingsPassThrough {
  /**
   * Passes the text through unchanged.
   *
   * @param text The text to pass through
   * @return The text unchanged
   */
  suspend operator fun invoke(text: String): String {
    // Any input, including an empty string, is returned as is.
    return text
  }
}
