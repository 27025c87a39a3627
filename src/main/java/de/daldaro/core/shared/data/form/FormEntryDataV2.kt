/*
 * Holds one serializable record of a form session: the speaker, a context string, a cancel flag,
 * forms keyed by string and free string labels. Each form has a prompt and a list of instances,
 * and each instance maps slot keys to typed slots. Slot is a sealed hierarchy whose SerialName
 * tags let kotlinx.serialization write and read the concrete subtype polymorphically.
 */
package de.daldaro.core.shared.data.form

import de.daldaro.core.shared.user.SpeakerId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormEntryDataV2(
    val speakerId: SpeakerId,
    val context: String,
    val wasCanceled: Boolean,
    val forms: Map<String, FormEntryDataV2.Form>,
    val labels: Map<String, String>,
) {
    /**
     * One form under a key of the outer map; it pairs its own prompt with every Instance recorded
     * for it.
     */
    @Serializable
    data class Form(val prompt: String, val instances: List<Instance>) {
        @Serializable
        data class Instance(
            @Deprecated("Use focus point from labels instead") val focusPoint: String,
            val slots: Map<String, Slot?>,
        ) {
            @Serializable
            sealed class Slot {
                abstract val prompt: String
                abstract val valueSource: ValueSource

                /**
                 * The SerialName strings are written into serialized data as type tags, so
                 * renaming one stops earlier data from decoding.
                 */
                @SerialName("text")
                @Serializable
                data class Text(
                    override val prompt: String,
                    override val valueSource: ValueSource,
                    val value: String?,
                ) : Slot()

                @SerialName("number")
                @Serializable
                data class Number(
                    override val prompt: String,
                    override val valueSource: ValueSource,
                    val value: Double?,
                ) : Slot()

                /**
                 * Inside Slot this class shadows the name Boolean, which is why its value is typed
                 * as kotlin.Boolean.
                 */
                @SerialName("boolean")
                @Serializable
                data class Boolean(
                    override val prompt: String,
                    override val valueSource: ValueSource,
                    val value: kotlin.Boolean?,
                ) : Slot()

                /**
                 * Nothing here checks that value is one of the options keys.
                 */
                @SerialName("dictionary")
                @Serializable
                data class Dictionary(
                    override val prompt: String,
                    override val valueSource: ValueSource,
                    val value: String?,
                    val options: Map<String, String>,
                ) : Slot()


                /**
                 * A null value and an empty list are distinct states.
                 */
                @SerialName("multi-dictionary")
                @Serializable
                data class MultiDictionary(
                    override val prompt: String,
                    override val valueSource: ValueSource,
                    val value: List<String>?,
                    val options: Map<String, String>,
                ) : Slot()

                /** Use HugeDictionaryV2 instead**/
                @Deprecated("Use HugeDictionaryV2 instead")
                @SerialName("huge-dictionary")
                @Serializable
                data class HugeDictionary(
                    override val prompt: String,
                    override val valueSource: ValueSource,
                    /** Technical name/id of the value*/
                    val value: String?,
                    /** Technical name/id of the options*/
                    val optionsName: String,
                    /** Name/id of the options in a subset*/
                    val subset: String?,
                ) : Slot()

                /**
                 * Unlike HugeDictionary, this holds a set of subsets instead of a single one; both
                 * tags stay registered, so data written with either one can be decoded.
                 */
                @SerialName("huge-dictionary-v2")
                @Serializable
                data class HugeDictionaryV2(
                    override val prompt: String,
                    override val valueSource: ValueSource,
                    /** Technical name/id of the value*/
                    val value: String?,
                    /** Technical name/id of the options*/
                    val optionsName: String,
                    /** Name/id of the options in a subset*/
                    val subsets: Set<String>?,
                ) : Slot()

                /**
                 * Constants are serialized by name, so renaming one changes stored data.
                 */
                @Serializable
                enum class ValueSource {
                    USER,
                    MODEL,
                    DEFAULT,
                    NONE, // no value set
                }
            }
        }
    }
}
