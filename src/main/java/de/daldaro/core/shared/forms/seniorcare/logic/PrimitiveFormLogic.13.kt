package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.slotgroup.SlotGroup
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.LocalDateTime

/**
 * Stateless helper for all form logic
 */
public class PrimitiveFormLogic {

    companion object {

        /**
         * [SeniorCareFormConfig.Incontinence] is formatted into [InternalFormConfig.Form]
         *
         */
        fun SeniorCareFormConfig.Incontinence.getIncontinenceFormConfig(
            promptConfiguration: PromptConfiguration,
            language: Language,
            product: Value.SingleDictionary?
        ): InternalFormConfig.Form {
            // French comments are not filled automatically
            val fillingStrategy: FillingStrategy = (if (language.isGermanVariant()) QAFillingStrategy
            else if (language != Language.FR) LLMFormFillingStrategy(
                type = "llm-form-filling",
                forUseInGroup = slotGroup(FormId.incontinence),
            ) else NoopFillingStrategy)

            // buildMap keeps insertion order, so the slots come out of the map in the order they
            // are put here.
            return InternalFormConfig.Form(promptConfiguration.incontinence.formPrompt, buildMap {
                // The product slot is never filled automatically. It offers the config's product
                // dictionary and preselects the caller's product, which may be null.
                put(
                    SlotId.Incontinence.product,
                    Builder.singleDictionarySlot(
                        prompt = promptConfiguration.incontinence.incontinenceProduct,
                        fillingStrategy = NoopFillingStrategy,
                        dictionary = this@getIncontinenceFormConfig.product,
                        default = product,
                    )
                )
                // Added only when the config enables comments. German variants fill it with
                // QAFillingStrategy, and French gets NoopFillingStrategy. Any other language uses
                // LLM filling grouped under the incontinence form.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy,
                            promptConfiguration.incontinence.commentPrompt
                        )
                    )
                }
            }, defaultIfNotFilled = false, hideFormOnFinish = false)
        }

        /**
         * Builds the excretion form: several yes/no slots, a urine volume, two dictionary slots, a
         * comment and a documented-at timestamp. Strategy selection mixes the language with the
         * config's fillingStrategy, as noted on each slot below.
         */
        fun SeniorCareFormConfig.MedifoxDanExcretion.getMedifoxDanExcretionFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language
        ): InternalFormConfig.Form {
            // Only English gives the hosted strategy the generic "llm-form-filling" type. Every
            // other language, German variants included, uses "assessment-filling", so German slots
            // that take the hosted strategy are filled as an assessment tied to
            // FormId.medifoxDanExcretion.
            val fillingType = when (language) {
                Language.EN -> "llm-form-filling"
                else        -> "assessment-filling"
            }
            with(promptConfiguration.medifoxDanExcretion) {
                // This form passes defaultIfNotFilled = true, whereas the incontinence form passes
                // false.
                return InternalFormConfig.Form(
                    formPrompt = formPrompt,
                    slots = buildMap {
                        // Built once and shared by every slot that picks it, with the form prompt
                        // as context. Every per-slot language branch uses it for German variants.
                        // The urine volume and comment slots also use it for any language when the
                        // config selects HOSTED.
                        val hostedFillingStrategy: FillingStrategy = LLMFormFillingStrategy(
                            type = fillingType,
                            promptInfo = PromptInfo(
                                promptContext = formPrompt,
                                assessmentFormId = FormId.medifoxDanExcretion,
                            ),
                            forUseInGroup = SlotGroup("-"),
                        )
                        // The label reads the form config's own setting, because `with` makes the
                        // prompt configuration the nearest receiver. This configured choice only
                        // governs the urine volume and comment slots; all other slots choose by
                        // language and ignore it.
                        val fillingStrategy: FillingStrategy = when (this@getMedifoxDanExcretionFormConfig.fillingStrategy) {
                            SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.HOSTED    -> hostedFillingStrategy
                            SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.ON_DEVICE -> QAFillingStrategy
                            SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.NONE      -> NoopFillingStrategy
                        }
                        // Each checkbox slot picks its strategy by language alone. German variants
                        // use the hosted strategy, and French is never filled automatically. Any
                        // other language uses plain LLM filling grouped under this form, with no
                        // prompt context. Every checkbox is configured with false as its value.
                        put(
                            SlotId.MedifoxDanExcretion.withExcretion,
                            InternalFormConfig.Form.Slot(
                                prompt = excretion,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        put(
                            SlotId.MedifoxDanExcretion.withDefecation,
                            InternalFormConfig.Form.Slot(
                                prompt = bowelMovement,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        put(
                            SlotId.MedifoxDanExcretion.isDiarrhea,
                            InternalFormConfig.Form.Slot(
                                prompt = diarrhea,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        put(
                            SlotId.MedifoxDanExcretion.wasStomaBagEmptied,
                            InternalFormConfig.Form.Slot(
                                prompt = stomaBagEmptied,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        put(
                            SlotId.MedifoxDanExcretion.withUrination,
                            InternalFormConfig.Form.Slot(
                                prompt = urination,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        // The default comes from the form config, not from the prompt set. The
                        // unit is always the German millilitre unit, whatever the language.
                        put(
                            SlotId.MedifoxDanExcretion.urinationAmount,
                            Builder.numberSlot(
                                prompt = urineVolume,
                                fillingStrategy = fillingStrategy,
                                default = this@getMedifoxDanExcretionFormConfig.urinationAmount,
                                unitConfig = UnitConfig(
                                    UnitConfig.UnitType.VOLUME,
                                    UnitDE.Volume.ml,
                                    null,
                                )
                            )
                        )
                        put(
                            SlotId.MedifoxDanExcretion.wasUrineBagEmptied,
                            InternalFormConfig.Form.Slot(
                                prompt = urineBagBottleEmptied,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        put(
                            SlotId.MedifoxDanExcretion.vomiting,
                            InternalFormConfig.Form.Slot(
                                prompt = vomiting,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        // Options come from the form config's product dictionary. Unlike the
                        // product slot of the incontinence form, no default is passed, and the
                        // strategy follows the same language routing as the checkboxes.
                        put(
                            SlotId.MedifoxDanExcretion.incontinenceProduct,
                            Builder.singleDictionarySlot(
                                prompt = incontinenceMaterial,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                dictionary = this@getMedifoxDanExcretionFormConfig.incontinenceProduct,
                            )
                        )
                        // Same language routing as the checkboxes; options come from the
                        // configured pad condition dictionary.
                        put(
                            SlotId.MedifoxDanExcretion.incontinencePadCondition,
                            Builder.singleDictionarySlot(
                                prompt = incontinencePadCondition,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                dictionary = this@getMedifoxDanExcretionFormConfig.incontinencePadCondition,
                            )
                        )
                        put(
                            SlotId.MedifoxDanExcretion.wasStomaBagChanged,
                            InternalFormConfig.Form.Slot(
                                prompt = stomaBagChanged,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        put(
                            SlotId.MedifoxDanExcretion.wasUrineBagChanged,
                            InternalFormConfig.Form.Slot(
                                prompt = urineBagBottleChanged,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        type = "llm-form-filling",
                                        forUseInGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )

                        // Unlike the incontinence form, this comment slot is always added and
                        // follows the configured strategy rather than the language. French is
                        // therefore not forced to Noop here: ON_DEVICE still yields
                        // QAFillingStrategy.
                        put(
                            SlotId.comment,
                            commentSlot(
                                fillingStrategy,
                                commentPrompt
                            )
                        )
                        // The timestamp slot is derived from the config's documentedAt setting
                        // relative to `now`. It shares the slot group used by the per-slot LLM
                        // strategies.
                        put(
                            SlotId.documentedAt,
                            this@getMedifoxDanExcretionFormConfig.documentedAt.toDocumentedAtSlot(
                                now,
                                language,
                                slotGroup(FormId.medifoxDanExcretion),
                                documentedAtPrompt,
                            )
                        )
                    }, defaultIfNotFilled = true,
                    hideFormOnFinish = false,
                )
            }
        }
    }

}
