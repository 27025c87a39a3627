/*
 * Substitutes {key} placeholders repeatedly until the text stops changing, then unescapes doubled
 * braces.
 */
package de.daldaro.modelinference.llm.inferences

fun String.replaceVariables(
    variables: Map<String, String>,
): String {
    var previousText: String
    var replacedText = this
    repeat(100) { // Prevent endless substitution on circular references
        previousText = replacedText
        variables.forEach { (key, value) ->
            replacedText = replacedText.replace("(?<!\\{)\\{${Regex.escape(key)}\\}".toRegex(), Regex.escapeReplacement(value))
        }
        if (replacedText == previousText) {
            // Example: "{{a}}" survives substitution and comes back as "{a}".
            return replacedText.replace("{{", "{").replace("}}", "}")
        }
    }
    throw IllegalStateException("Repeated substitution 100 times, there's probably a circular reference in your variables")
}
