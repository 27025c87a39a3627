package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig.Form
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig.Form.Slot
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.LocalDateTime

/**
 * The companion holds one builder per form, each an extension on its section of the senior-care
 * config. buildMap keeps the order in which entries were added, so the order of the put calls is
 * the order the slots iterate in. Each key is put at most once per form.
 */
public class PrimitiveFormLogic {
    public companion object {
        public fun SeniorCareFormConfig.Hygiene.getDefecationFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            defaultType: Value.SingleDictionary?,
        ): InternalFormConfig.Form =
            Form(
                prompt = promptConfiguration.defecation.formPrompt,
                slots =
                    buildMap {
                        // The configured default is kept only if it is itself a defecation type,
                        // so the slot's config never defaults to an option it does not offer. The
                        // defaultType argument is passed separately and is not filtered here.
                        put(
                            SlotId.Hygiene.type,
                            Builder.singleDictionarySlot(
                                prompt = promptConfiguration.defecation.bowelMovementType,
                                // Only the hygiene types that count as defecation are offered.
                                configuration =
                                    hygieneType.copy(
                                        options = hygieneType.options.filter { defecationTypes.contains(it.key) },
                                        defaultValue =
                                            hygieneType.defaultValue?.takeIf { defecationTypes.contains(it) },
                                    ),
                                defaultValue = defaultType,
                                fillingStrategy =
                                    when {
                                        // The first matching branch wins, so a German variant is
                                        // handled before the FR check. The same three-way split is
                                        // repeated for most spoken slots. German variants use
                                        // similarity matching, FR uses NoopFillingStrategy, and
                                        // every other language uses the LLM strategy scoped to
                                        // this form's slot group.
                                        language.isGermanVariant -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else ->
                                            LLMFormFillingStrategy(
                                                "llm-form-filling",
                                                slotGroup = slotGroup(FormId.defecation),
                                            )
                                    },
                            ),
                        )
                        // The characteristic slot exists only when characteristics are found for
                        // the defecation types. It is not editable and always uses
                        // NoopFillingStrategy, whatever the language.
                        getCharacteristicsForHygieneTypes(defecationTypes)
                            ?.let { characteristicConfig ->
                                put(
                                    SlotId.Hygiene.characteristic,
                                    Builder.singleDictionarySlot(
                                        prompt = promptConfiguration.defecation.type,
                                        configuration =
                                            DictionarySlotConfig.Single(
                                                options = characteristicConfig,
                                                isEditable = false,
                                            ),
                                        fillingStrategy = NoopFillingStrategy,
                                    ),
                                )
                            }

                        // The slot is configured with true, whereas the fluid-intake refusal slot
                        // is configured with false.
                        put(
                            key = SlotId.hasDefecated,
                            value =
                                Slot(
                                    type = promptConfiguration.defecation.hadBowelMovement,
                                    config = Slot.Config.Boolean(Value.Boolean(true)),
                                    fillingStrategy =
                                        when {
                                            language.isGermanVariant -> SimilarityFillingStrategy
                                            language == Language.FR -> NoopFillingStrategy
                                            else ->
                                                LLMFormFillingStrategy(
                                                    "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.defecation),
                                                )
                                        },
                                ),
                        )

                        if (isCommentEnabled) {
                            put(
                                key = SlotId.comment,
                                value =
                                    commentSlot(
                                        fillingStrategy =
                                            when {
                                                // Comments in German variants use QAFillingStrategy,
                                                // not the similarity strategy used for the
                                                // dictionary and boolean slots.
                                                language.isGermanVariant -> QAFillingStrategy
                                                language == Language.FR -> NoopFillingStrategy
                                                else ->
                                                    LLMFormFillingStrategy(
                                                        "llm-form-filling",
                                                        slotGroup = slotGroup(FormId.defecation),
                                                    )
                                            },
                                        prompt = promptConfiguration.defecation.commentPrompt,
                                    ),
                            )
                        }
                        // This form's documented-at slot is built from now, the language, this
                        // form's slot group and the defecation prompt. Every form here has one
                        // except the fingertest.
                        put(
                            SlotId.documentedAt,
                            documentedAt.toDocumentedAtSlot(
                                now,
                                language,
                                slotGroup(FormId.defecation),
                                promptConfiguration.defecation.documentedAtPrompt,
                            ),
                        )
                    },
                isRepeatable = false,
            )

        /**
         * The fingertest form has no documented-at slot, which is why it takes no now parameter.
         * It is not repeatable.
         */
        public fun SeniorCareFormConfig.Fingertest.getFingertestFormConfig(
            promptConfiguration: PromptConfiguration,
            defaultBodyRegions: Value.MultiDictionary?,
            language: Language,
        ): InternalFormConfig.Form =
            Form(
                prompt = promptConfiguration.fingertest.formPrompt,
                slots =
                    buildMap {
                        // The arguments are positional: prompt, then the configured result
                        // options.
                        put(
                            SlotId.Fingertest.result,
                            Builder.singleDictionarySlot(
                                promptConfiguration.fingertest.result,
                                resultOptions,
                                fillingStrategy =
                                    when {
                                        language.isGermanVariant -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else ->
                                            LLMFormFillingStrategy(
                                                "llm-form-filling",
                                                slotGroup = slotGroup(FormId.fingertest),
                                            )
                                    },
                            ),
                        )

                        // Body regions use NoopFillingStrategy in every language. Their only
                        // preset is defaultBodyRegions, which may be null.
                        put(
                            SlotId.Fingertest.bodyRegions,
                            Builder.multiDictionarySlot(
                                prompt = promptConfiguration.fingertest.bodyLocations,
                                configuration = bodyRegions,
                                defaultValue = defaultBodyRegions,
                                fillingStrategy = NoopFillingStrategy,
                            ),
                        )

                        // The comment slot is added only when comments are enabled for the
                        // fingertest.
                        if (isCommentEnabled) {
                            put(
                                SlotId.comment,
                                commentSlot(
                                    fillingStrategy =
                                        when {
                                            language.isGermanVariant -> QAFillingStrategy
                                            language == Language.FR -> NoopFillingStrategy
                                            else ->
                                                LLMFormFillingStrategy(
                                                    "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.fingertest),
                                                )
                                        },
                                    prompt = promptConfiguration.fingertest.commentPrompt,
                                ),
                            )
                        }
                    },
                isRepeatable = false,
            )

        public fun SeniorCareFormConfig.FluidIntake.getFluidIntakeFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            amount: Value.Number?,
            type: Value.SingleDictionary?,
        ): InternalFormConfig.Form =
            Form(
                prompt = promptConfiguration.fluidIntake.formPrompt,
                slots =
                    buildMap {
                        put(
                            key = SlotId.FluidIntake.amount,
                            value =
                                Builder.numberSlot(
                                    prompt = promptConfiguration.fluidIntake.fluidAmount,
                                    configuration = this@getFluidIntakeFormConfig.amount,
                                    unitConfig =
                                        UnitConfig(
                                            UnitConfig.UnitType.VOLUME_WITH_CONTAINERS,
                                            amountUnit,
                                        ),
                                    defaultValue = amount,
                                    fillingStrategy =
                                        if (language.isGermanVariant || language == Language.FR) {
                                            // Unlike the other slots, FR is not routed to
                                            // NoopFillingStrategy here. German variants and FR
                                            // both use QAFillingStrategy for the amount, and every
                                            // other language uses the LLM strategy.
                                            QAFillingStrategy
                                        } else {
                                            LLMFormFillingStrategy(
                                                "llm-form-filling",
                                                slotGroup = slotGroup(FormId.fluidIntake),
                                            )
                                        },
                                ),
                        )

                        // The type slot is added only when a fluid type is configured. Arguments
                        // are positional: prompt, configuration, the caller's default type
                        // (nullable), then the strategy.
                        if (fluidType != null) {
                            put(
                                key = SlotId.FluidIntake.type,
                                value =
                                    Builder.singleDictionarySlot(
                                        promptConfiguration.fluidIntake.fluidType,
                                        fluidType,
                                        type,
                                        when {
                                            language.isGermanVariant -> SimilarityFillingStrategy
                                            language == Language.FR -> NoopFillingStrategy
                                            else ->
                                                LLMFormFillingStrategy(
                                                    "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.fluidIntake),
                                                )
                                        },
                                    ),
                            )
                        }

                        // The refusal slot is configured with false and follows the usual
                        // three-way language split.
                        put(
                            key = SlotId.FluidIntake.rejected,
                            value =
                                Slot(
                                    type = promptConfiguration.fluidIntake.declined,
                                    config = Slot.Config.Boolean(Value.Boolean(false)),
                                    fillingStrategy =
                                        when {
                                            language.isGermanVariant -> SimilarityFillingStrategy
                                            language == Language.FR -> NoopFillingStrategy
                                            else ->
                                                LLMFormFillingStrategy(
                                                    "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.fluidIntake),
                                                )
                                        },
                                ),
                        )

                        // The meal slot is added only when a meal type is configured, and it
                        // always uses NoopFillingStrategy.
                        if (mealType != null) {
                            put(
                                SlotId.FluidIntake.mealType,
                                Builder.singleDictionarySlot(
                                    prompt = promptConfiguration.fluidIntake.meal,
                                    configuration = mealType,
                                    fillingStrategy = NoopFillingStrategy,
                                ),
                            )
                        }

                        // Fluid-intake comments use NoopFillingStrategy for every language.
                        if (isCommentEnabled) {
                            put(
                                key = SlotId.comment,
                                value =
                                    commentSlot(
                                        fillingStrategy = NoopFillingStrategy,
                                        prompt = promptConfiguration.fluidIntake.commentPrompt,
                                    ),
                            )
                        }

                        put(
                            SlotId.documentedAt,
                            documentedAt.toDocumentedAtSlot(
                                now,
                                language,
                                slotGroup(FormId.fluidIntake),
                                promptConfiguration.fluidIntake.documentedAtPrompt,
                            ),
                        )
                    },
                isRepeatable = language != Language.FR,
            )

        /**
         * This mirrors the defecation form but uses grooming types and has no boolean slot.
         */
        public fun SeniorCareFormConfig.Hygiene.getGroomingFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            defaultType: Value.SingleDictionary?,
        ): InternalFormConfig.Form =
            Form(
                prompt = promptConfiguration.grooming.formPrompt,
                slots =
                    buildMap {
                        // As with defecation, the options are limited to grooming types, and a
                        // configured default outside that set is dropped. The defaultType argument
                        // is passed through as given.
                        put(
                            SlotId.Hygiene.type,
                            Builder.singleDictionarySlot(
                                prompt = promptConfiguration.grooming.personalCareType,
                                // Only the hygiene types that count as grooming are offered.
                                configuration =
                                    hygieneType.copy(
                                        options = hygieneType.options.filter { groomingTypes.contains(it.key) },
                                        defaultValue =
                                            hygieneType.defaultValue?.takeIf { groomingTypes.contains(it) },
                                    ),
                                defaultValue = defaultType,
                                fillingStrategy =
                                    when {
                                        language.isGermanVariant -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else ->
                                            LLMFormFillingStrategy(
                                                "llm-form-filling",
                                                slotGroup = slotGroup(FormId.grooming),
                                            )
                                    },
                            ),
                        )
                        // The characteristic slot is added only when characteristics exist for the
                        // grooming types. It is read-only and uses NoopFillingStrategy.
                        getCharacteristicsForHygieneTypes(groomingTypes)
                            ?.let { characteristicConfig ->
                                put(
                                    SlotId.Hygiene.characteristic,
                                    Builder.singleDictionarySlot(
                                        prompt = promptConfiguration.grooming.type,
                                        configuration =
                                            DictionarySlotConfig.Single(
                                                options = characteristicConfig,
                                                isEditable = false,
                                            ),
                                        fillingStrategy = NoopFillingStrategy,
                                    ),
                                )
                            }

                        // The comment slot is added only when comments are enabled. German
                        // variants use QAFillingStrategy and FR uses NoopFillingStrategy.
                        if (isCommentEnabled) {
                            put(
                                key = SlotId.comment,
                                value =
                                    commentSlot(
                                        fillingStrategy =
                                            when {
                                                language.isGermanVariant -> QAFillingStrategy
                                                language == Language.FR -> NoopFillingStrategy
                                                else ->
                                                    LLMFormFillingStrategy(
                                                        "llm-form-filling",
                                                        slotGroup = slotGroup(FormId.grooming),
                                                    )
                                            },
                                        prompt = promptConfiguration.grooming.commentPrompt,
                                    ),
                            )
                        }
                        put(
                            SlotId.documentedAt,
                            documentedAt.toDocumentedAtSlot(
                                now,
                                language,
                                slotGroup(FormId.grooming),
                                promptConfiguration.grooming.documentedAtPrompt,
                            ),
                        )
                    },
                isRepeatable = false,
            )

        /**
         * This is the unfiltered hygiene form. Its type slot offers every configured hygiene type
         * with the configured default untouched. The form is simple unless fine-grained hygiene is
         * enabled.
         */
        public fun SeniorCareFormConfig.Hygiene.getHygieneFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            category: Value.SingleDictionary?,
        ): InternalFormConfig.Form =
            Form(
                prompt = promptConfiguration.hygiene.formPrompt,
                slots =
                    buildMap {
                        // The category argument is the caller's default for the type slot and may
                        // be null.
                        put(
                            SlotId.Hygiene.type,
                            Builder.singleDictionarySlot(
                                prompt = promptConfiguration.hygiene.category,
                                configuration = hygieneType,
                                defaultValue = category,
                                fillingStrategy =
                                    when {
                                        language.isGermanVariant -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else ->
                                            LLMFormFillingStrategy(
                                                "llm-form-filling",
                                                slotGroup = slotGroup(FormId.hygiene),
                                            )
                                    },
                            ),
                        )
                        // Characteristics are looked up for every hygiene type key, not a filtered
                        // subset. The slot is added only when the lookup returns non-null.
                        getCharacteristicsForHygieneTypes(
                            hygieneType.options.keys.toList(),
                        )?.let { characteristicConfig ->
                            put(
                                SlotId.Hygiene.characteristic,
                                Builder.singleDictionarySlot(
                                    prompt = promptConfiguration.hygiene.type,
                                    configuration =
                                        DictionarySlotConfig.Single(
                                            options = characteristicConfig,
                                            isEditable = false,
                                        ),
                                    fillingStrategy = NoopFillingStrategy,
                                ),
                            )
                        }

                        // Unlike the defecation, fingertest, grooming and fluid-intake forms, this
                        // comment slot is added whatever isCommentEnabled says.
                        put(
                            key = SlotId.comment,
                            value =
                                commentSlot(
                                    fillingStrategy =
                                        when {
                                            language.isGermanVariant -> QAFillingStrategy
                                            language == Language.FR -> NoopFillingStrategy
                                            else ->
                                                LLMFormFillingStrategy(
                                                    "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.hygiene),
                                                )
                                        },
                                    prompt = promptConfiguration.hygiene.commentPrompt,
                                ),
                        )

                        // The documented-at slot uses the hygiene slot group and prompt.
                        put(
                            SlotId.documentedAt,
                            documentedAt.toDocumentedAtSlot(
                                now,
                                language,
                                slotGroup(FormId.hygiene),
                                promptConfiguration.hygiene.documentedAtPrompt,
                            ),
                        )
                    },
                isSimpleForm = !isFineGrainedHygieneEnabled,
                isRepeatable = false,
            )

    }
}
