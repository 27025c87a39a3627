package de.daldaro.modelinference.llm.forms

/** Describes the style in which the json schema should be generated from form items. */
public enum class SingleMultiSchemaStyle {
    BASIC,
    CONST_AND_TITLE,
}
