/*
 * Builds JSON Schema objects that describe form slots and turns them into strings.
 * getJsonSchemaForSlots walks slotConfigs and asks each slot for its schema through getJsonSchema,
 * which forwards to getJsonSchemaForSlot with the form-wide style and that slot's override, then
 * marks every slot as required. Each slot schema takes its type from getTypeForJsonSchema and adds
 * "null" to it when null predictions are allowed. Select slots also get enum or oneOf constraints
 * according to the chosen style, and date and time slots get a format. Every slot gets a
 * description built from its prompt identifier.
 */
package de.daldaro.modelinference.llm.forms

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The override map is looked up by SlotId in getJsonSchemaForSlots; a slot with no entry falls
 * back to the form-wide style.
 */
@Serializable
data class LLMFormConfig(
    val formPromptInfo: PromptInfo,
    val slotConfigs: Map<SlotId, LLMSlotConfig>,
    val slotSchemaStyleOverrides: Map<SlotId, SingleMultiSchemaStyle> = emptyMap()
)

/**
 * Uses a two-space indent and serves only the whole-form schema string; per-slot strings use the
 * default compact Json.
 */
val CompactPrettyPrintJson = Json {
  prettyPrint = true
  prettyPrintIndent = "  "
}

/**
 * Forwards both style arguments unchanged; getJsonSchemaForSlots and getSerializedJsonSchema both
 * enter through this function.
 */
fun LLMSlotConfig.getJsonSchema(
  singleMultiSchemaStyle: SingleMultiSchemaStyle = SingleMultiSchemaStyle.BASIC,
  schemaStyleOverride: SingleMultiSchemaStyle? = null,
): JsonObject {
  return getJsonSchemaForSlot(singleMultiSchemaStyle, schemaStyleOverride)
}

fun LLMSlotConfig.getJsonSchemaForSlot(
  singleMultiSchemaStyle: SingleMultiSchemaStyle = SingleMultiSchemaStyle.BASIC,
  schemaStyleOverride: SingleMultiSchemaStyle? = null,
): JsonObject {
  // Wraps the prompt identifier in braces, e.g. the identifier name gives "{name}".
  val description = "{${promptInfo.promptIdentifier}}"

  return buildJsonObject {
    // When nulls are allowed the type becomes an array, e.g. a Number slot yields
    // ["number","null"]; otherwise it is a single string such as "number".
    put(
      "type",
      if (this@getJsonSchemaForSlot.isNullPredictionAllowed) {
        buildJsonArray {
          add(getTypeForJsonSchema(this@getJsonSchemaForSlot))
          add("null")
        }
      } else {
        JsonPrimitive(getTypeForJsonSchema(this@getJsonSchemaForSlot))
      },
    )

    when (this@getJsonSchemaForSlot) {
      is LLMSlotConfig.SingleSelect,
      is LLMSlotConfig.MultiSelect, -> {
        // Both select variants hold options as a key-to-label map; if the first cast yields null
        // the hard cast succeeds, because this branch admits only the two select types.
        val options = (this@getJsonSchemaForSlot as? LLMSlotConfig.SingleSelect)?.options
          ?: (this@getJsonSchemaForSlot as LLMSlotConfig.MultiSelect).options

        // A per-slot override takes precedence over the form-wide style; BASIC lists only the
        // keys, while the other style emits entries that carry both key and label.
        if ((schemaStyleOverride ?: singleMultiSchemaStyle) == SingleMultiSchemaStyle.BASIC) {
          // A multi-select has type "array", so the enum goes under items and applies to each
          // element.
          if (this@getJsonSchemaForSlot is LLMSlotConfig.MultiSelect) {
            put(
              "items",
              buildJsonObject {
                put("type", "string")
                put(
                  "enum",
                  buildJsonArray {
                    options.keys.forEach { key -> add(key) }
                  },
                )
              },
            )
          } else {
            put(
              "enum",
              buildJsonArray {
                options.keys.forEach { key -> add(key) }
              },
            )
          }

          // Option labels are listed only when at least one differs from its key
          put(
            "description",
            if (options.isNotEmpty() && options.any { it.key != it.value }) {
              "$description (${options.values.joinToString(", ")})"
            } else {
              // Reached when there are no options or every label equals its key; e.g. a→Apple
              // gives "{x} (Apple)", but a→a gives just "{x}".
              description
            },
          )
        } else {
          // Each option becomes {"const": key, "title": label}, so the labels sit in the schema
          // and the description stays bare.
          val oneOf: JsonArray =
            buildJsonArray {
              options.forEach { (key, value) ->
                add(
                  buildJsonObject {
                    put("const", key)
                    put("title", value)
                  },
                )
              }
            }

          if (this@getJsonSchemaForSlot is LLMSlotConfig.MultiSelect) {
            put(
              "items",
              buildJsonObject {
                put("oneOf", oneOf)
              },
            )
          } else {
            put("oneOf", oneOf)
          }

          put("description", description)
        }
      }

      is LLMSlotConfig.Date -> {
        // All three date and time kinds have type "string", so only the format value ("date",
        // "date-time", "time") tells them apart.
        put("format", "date")
        put("description", description)
      }

      is LLMSlotConfig.DateTime -> {
        put("format", "date-time")
        put("description", description)
      }

      is LLMSlotConfig.Time -> {
        put("format", "time")
        put("description", description)
      }

      is LLMSlotConfig.BooleanSlot,
      is LLMSlotConfig.Number,
      is LLMSlotConfig.Text,
      -> {
        // For these kinds the type alone constrains the value, so only the description is added.
        put("description", description)
      }
    }

    // Always include "default": null if null predictions are allowed
    if (this@getJsonSchemaForSlot.isNullPredictionAllowed) {
      // Writes a JSON null literal, not the string "null".
      put("default", JsonNull)
    }
  }
}

/**
 * Creates a JSON schema with one required property per slot of this config.
 */
fun LLMFormConfig.getJsonSchemaForSlots(
  singleMultiSchemaStyle: SingleMultiSchemaStyle = SingleMultiSchemaStyle.BASIC,
): JsonObject =
  buildJsonObject {
    put("type", "object")
    put(
      "properties",
      buildJsonObject {
        // Properties follow the iteration order of slotConfigs and are keyed by slotId.value.
        slotConfigs.forEach { (slotId, slotConfig) ->
          put(
            slotId.value,
            slotConfig.getJsonSchema(singleMultiSchemaStyle, slotSchemaStyleOverrides[slotId]),
          )
        }
      },
    )
    // Lists every slot, nullable ones included; nullability is expressed through the type array
    // and default, not by leaving a slot out of required.
    put(
      "required",
      buildJsonArray {
        slotConfigs.forEach { (slotId, _) ->
          add(slotId.value)
        }
      },
    )
  }

/**
 * Uses the default Json instance, so this output is compact, unlike the pretty-printed form-level
 * string.
 */
fun LLMSlotConfig.getSerializedJsonSchema(
  singleMultiSchemaStyle: SingleMultiSchemaStyle = SingleMultiSchemaStyle.BASIC,
  schemaStyleOverride: SingleMultiSchemaStyle? = null,
): String = Json.encodeToString(getJsonSchema(singleMultiSchemaStyle, schemaStyleOverride))

fun LLMFormConfig.getSerializedJsonSchemaForSlots(
  singleMultiSchemaStyle: SingleMultiSchemaStyle = SingleMultiSchemaStyle.BASIC,
): String = CompactPrettyPrintJson.encodeToString(getJsonSchemaForSlots(singleMultiSchemaStyle))

/**
 * The when has no else branch, so adding an LLMSlotConfig subtype stops this from compiling until
 * the new subtype is given a type.
 */
private fun getTypeForJsonSchema(slot: LLMSlotConfig):
  String {
  return when (slot) {
    is LLMSlotConfig.BooleanSlot -> "boolean"
    is LLMSlotConfig.Number -> "number"
    is LLMSlotConfig.Text -> "string"
    is LLMSlotConfig.SingleSelect -> "string"
    is LLMSlotConfig.MultiSelect -> "array"
    is LLMSlotConfig.Date -> "string"
    is LLMSlotConfig.DateTime -> "string"
    is LLMSlotConfig.Time -> "string"
  }
}
