package de.daldaro.modelinference.util

import kotlinx.serialization.json.Json

/**
 * Cleans prediction for structured JSON output by finding and validating a JSON object in the text.
 * First tries to find JSON between newlines, then falls back to finding JSON anywhere in the text.
 */
fun String.cleanPredictionForStructuredJsonOutput(): String =
  findJsonBetweenNewlines(this) ?: findJsonAnywhere(this) ?: this

/** Finds and validates JSON anywhere in the text by locating outermost braces. */
private fun findJsonAnywhere(text: String): String? {
  // Without a ``` fence this is empty and the function returns null. Otherwise it keeps the text
  // from the first "{" to the last "}" before the fence.
  val jsonStart = text.substringBefore("```", "").substringAfter("{", "").substringBeforeLast("}")
  if (jsonStart.isEmpty()) return null
  return validateJson("{$jsonStart}")
}

/**
 * Finds and validates a JSON object that starts after a newline followed by '{'.
 */
private fun findJsonBetweenNewlines(text: String): String? {
  // Trailing text after the closing brace makes validation fail. The removed "{" is restored
  // below.
  val jsonStart = text.substringAfter("\n{", "").trimEnd()
  if (jsonStart.isEmpty()) return null
  return validateJson("{$jsonStart}")
}

/** Validates that a string is parseable JSON. Returns the JSON string if valid, null otherwise. */
private fun validateJson(content: String): String? = try {
  // Any parse error yields null, and top-level arrays are accepted too.
  Json.parseToJsonElement(content)
  content
} catch (e: Exception) {
  null
}
