package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.conjunction_default_last_separator
import de.daldaro.core.mobile.generated.resources.conjunction_default_separator
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getStringArray
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringArrayResource
import org.jetbrains.compose.resources.stringResource

/** Presentation text that can be resolved to a [String] in composition. */
sealed interface UiText {
    /**
     * Reads resources through composition, so call resolveAsync wherever a composable cannot be
     * used.
     */
    @Composable
    fun resolve(): String

    /** Suspending resolver for contexts that cannot use composables. */
    suspend fun resolveAsync(): String =
        when (this) {
            is Raw -> value
            is Resource -> getString(key)
            is ResourceFormatted ->
                getString(key, *resolveUiTextFormatArgsAsync(formatArgs))
            is ResourcePlural -> getPluralString(key, quantity)
            is ResourcePluralFormatted ->
                getPluralString(
                    key,
                    quantity,
                    *resolveUiTextFormatArgsAsync(formatArgs),
                )
            is ResourceStringArray -> getStringArray(key)[index]
            is Concatenation -> buildString {
                // Must stay in step with Concatenation.resolve so both resolvers produce the same
                // text for the same parts.
                val lastIndex = parts.lastIndex
                parts.forEachIndexed { index, part ->
                    append(part.resolveAsync())
                    if (index < lastIndex) {
                        append(
                            if (index == lastIndex - 1 && lastSeparator != null) {
                                lastSeparator.resolveAsync()
                            } else {
                                separator?.resolveAsync().orEmpty()
                            },
                        )
                    }
                }
            }
            is TransformedUiText -> transform.invoke(source.resolveAsync())
            // Both override resolveAsync, so this default never runs for them.
            is AbstractTimeUiText, is NumberUiText -> resolveAsync()
        }
}

/** A fixed string that does not need runtime localization. */
data class Raw(
    val value: String,
) : UiText {
    @Composable
    override fun resolve(): String = value
}

/** A localizable resource without substitutions. */
data class Resource(
    val key: StringResource,
) : UiText {
    @Composable
    override fun resolve(): String = stringResource(key)
}

/** A localizable resource with positional substitutions. */
class ResourceFormatted(
    val key: StringResource,
    vararg val formatArgs: Any,
) : UiText {
    @Composable
    override fun resolve(): String = stringResource(key, *resolveUiTextFormatArgs(formatArgs))

    /**
     * Vararg properties are arrays, and a data class's generated equals compares arrays by
     * reference. Contents are compared here so that two instances with the same key and arguments
     * are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ResourceFormatted && key == other.key && formatArgs.contentEquals(other.formatArgs)

    /**
     * Hashes the array contents rather than the array reference, which keeps this consistent with
     * equals.
     */
    override fun hashCode(): Int = 31 * key.hashCode() + formatArgs.contentHashCode()
}

/** A UiText from a string resource. */
fun StringResource.toUiText(): Resource = Resource(this)

/** A UiText from a raw string. */
fun String.toUiText(): Raw = Raw(this)

/** A UiText from a localizable resource with positional substitutions. */
fun StringResource.toUiText(vararg formatArgs: Any): ResourceFormatted = ResourceFormatted(this, *formatArgs)

/** A localizable resource that selects a plural form from [quantity]. */
data class ResourcePlural(
    val key: PluralStringResource,
    val quantity: Int,
) : UiText {
    @Composable
    override fun resolve(): String = pluralStringResource(key, quantity)
}

/** A plural UiText from a plural string resource. */
fun PluralStringResource.toUiText(quantity: Int): ResourcePlural = ResourcePlural(this, quantity)

/** A localizable plural resource with positional substitutions. */
class ResourcePluralFormatted(
    val key: PluralStringResource,
    val quantity: Int,
    vararg val formatArgs: Any,
) : UiText {
    @Composable
    override fun resolve(): String = pluralStringResource(key, quantity, *resolveUiTextFormatArgs(formatArgs))

    // formatArgs is an array, as in ResourceFormatted, so its contents are compared instead of its
    // reference.
    override fun equals(other: Any?): Boolean =
        other is ResourcePluralFormatted &&
            key == other.key &&
            quantity == other.quantity &&
            formatArgs.contentEquals(other.formatArgs)

    // Combines key, quantity and argument contents, the same fields equals compares.
    override fun hashCode(): Int =
        31 * (31 * key.hashCode() + quantity) + formatArgs.contentHashCode()
}

/** A plural UiText with positional substitutions. */
fun PluralStringResource.toUiText(
    quantity: Int,
    vararg formatArgs: Any,
): ResourcePluralFormatted = ResourcePluralFormatted(this, quantity, *formatArgs)

/** One element from a localizable string array. */
class ResourceStringArray(
    val key: StringArrayResource,
    val index: Int,
) : UiText {
    // This is not a data class, so two instances are equal only when they are the same object. An
    // index outside the resolved array throws when the text is resolved, not when the instance is
    // built.
    @Composable
    override fun resolve(): String = stringArrayResource(key)[index]
}

/** One UiText element from a localizable string array. */
fun StringArrayResource.toUiText(index: Int): ResourceStringArray = ResourceStringArray(this, index)

/** Resolves nested [UiText] format arguments to strings; other arguments pass through unchanged. */
@Composable
private fun resolveUiTextFormatArgs(formatArgs: Array<out Any>): Array<Any> =
    formatArgs.map { if (it is UiText) it.resolve() else it }.toTypedArray()

/** Suspend variant of [resolveUiTextFormatArgs] for non-composable resolution. */
private suspend fun resolveUiTextFormatArgsAsync(formatArgs: Array<out Any>): Array<Any> =
    formatArgs.map { if (it is UiText) it.resolveAsync() else it }.toTypedArray()

/** A UiText that resolves [source] and applies [transform] to the result. */
data class TransformedUiText(
    val source: UiText,
    val transform: (String) -> String,
) : UiText {
    // The generated equals compares transform by reference, so separately created lambdas make
    // otherwise identical values unequal.
    @Composable
    override fun resolve(): String = transform(source.resolve())
}

/** A UiText that resolves each part and joins with [separator]. */
data class Concatenation(
    val parts: List<UiText>,
    val separator: UiText?,
    val lastSeparator: UiText? = null,
) : UiText {
    @Composable
    override fun resolve(): String =
        buildString {
            val lastIndex = parts.lastIndex
            parts.forEachIndexed { index, part ->
                append(part.resolve())
                // Separators go only between parts, so an empty list resolves to "" and a single
                // part gets no separator.
                if (index < lastIndex) {
                    // The slot before the final part uses lastSeparator when it is set, and every
                    // other slot uses separator. A null separator joins parts with nothing between
                    // them. For example, [a, b, c] with ", " and " and " gives "a, b and c", and
                    // with two parts only " and " appears.
                    append(
                        if (index == lastIndex - 1 && lastSeparator != null) {
                            lastSeparator.resolve()
                        } else {
                            separator?.resolve().orEmpty()
                        },
                    )
                }
            }
        }
}

/** Concatenates this UiText with [other]. */
operator fun UiText.plus(other: UiText): Concatenation = Concatenation(listOf(this, other), null, null)

/** Concatenates this UiText with a raw string. */
operator fun UiText.plus(other: String): Concatenation = this + other.toUiText()

/** Applies [transform] to the resolved text of this UiText. */
fun UiText.transform(transform: (String) -> String): TransformedUiText =
    TransformedUiText(this, transform)

/** Joins this list with [separator]. */
fun List<UiText>.join(
    separator: UiText? = Res.string.conjunction_default_separator.toUiText(),
): Concatenation =
    Concatenation(this, separator, null)

/** Joins this list with [separator] and a distinct last separator. */
fun List<UiText>.join(
    separator: UiText = Res.string.conjunction_default_separator.toUiText(),
    lastSeparator: UiText? = null,
): Concatenation = Concatenation(this, separator, lastSeparator)

/** Joins this list of strings with the default conjunction separators. */
fun List<String>.toUiTextJoined(
    separator: UiText = Res.string.conjunction_default_separator.toUiText(),
    lastSeparator: UiText = Res.string.conjunction_default_last_separator.toUiText(),
): Concatenation = map { it.toUiText() }.join(separator, lastSeparator)

/** Joins this list of strings with [separator]. */
fun List<String>.toUiTextJoined(
    separator: UiText? = Res.string.conjunction_default_separator.toUiText(),
): Concatenation = map { it.toUiText() }.join(separator)
