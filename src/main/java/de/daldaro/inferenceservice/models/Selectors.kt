/*
 * Holds ready-made ModelSelector.Selector constants, each pairing a language tag with an industry
 * identifier. Each value is built once, when the object is first accessed, and is then shared by
 * all callers.
 */
package de.daldaro.inferenceservice.models

public object Selectors {
  // German models ------------------------------------------------------------------------------
  public val DE_SENIOR_CARE: ModelSelector.Selector = ModelSelector.Selector("de", "daldaro-senior-care")

  public val DE_DISABILITY_CARE: ModelSelector.Selector = ModelSelector.Selector("de",
      "daldaro-disability-care")

  public val DE_HOSPITAL: ModelSelector.Selector = ModelSelector.Selector("de", "daldaro-hospital")

  public val DE_VEHICLE_INSPECTION: ModelSelector.Selector = ModelSelector.Selector("de", "daldaro-tuev-kfz")

  /**
   * Selector is a data class, so any Selector built elsewhere with the same language and industry
   * strings compares equal to this constant.
   */
  public val DE_INDUSTRY_AGNOSTIC: ModelSelector.Selector = ModelSelector.Selector("de",
      "daldaro-industry-agnostic")

  // English models ------------------------------------------------------------------------------
  public val EN_SENIOR_CARE: ModelSelector.Selector = ModelSelector.Selector("en", "daldaro-senior-care")

  // French models ------------------------------------------------------------------------------
  public val FR_SENIOR_CARE: ModelSelector.Selector = ModelSelector.Selector("fr", "daldaro-senior-care")
}
