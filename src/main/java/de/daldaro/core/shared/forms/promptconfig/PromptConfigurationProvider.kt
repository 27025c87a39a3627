/*
 * Supplies a prompt configuration through one read-only property.
 */
package de.daldaro.core.shared.forms.promptconfig

interface PromptConfigurationProvider {
  val promptConfiguration: PromptConfiguration
}
