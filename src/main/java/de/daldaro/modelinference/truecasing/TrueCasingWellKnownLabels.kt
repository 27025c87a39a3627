/*
 * Gathers casing label names as public compile-time string constants, so they can be used in
 * annotations and when branches.
 */
package de.daldaro.modelinference.truecasing

public object TrueCasingWellKnownLabels {
    public const val LOWERCASE: String = "lowercase"
    public const val UPPERCASE: String = "uppercase"
    public const val ALL_CAPS: String = "allcaps"
    public const val MIXED: String = "mixed"
    public const val NUMERIC: String = "numeric"
    public const val ALPHANUMERIC: String = "alphanumeric"
}
