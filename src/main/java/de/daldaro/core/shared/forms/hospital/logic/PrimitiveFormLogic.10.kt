package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.hospital.datamodel.Builder
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import kotlinx.datetime.LocalDateTime

/**
 * Builders that turn one HospitalFormConfig section into an InternalFormConfig.Form. Slot presence
 * follows the section's flags and nullable fields, and the form title repeats the main slot label.
 */
class PrimitiveFormLogic {
    companion object {
        /**
         * The temperature slot is always present. Measurement type, comment, documentedAt and the
         * shift transition flag appear only when configured.
         */
        fun HospitalFormConfig.Temperature.getBodyTemperatureFormConfig(
            now: LocalDateTime,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.Temperature.temperature,
                    Builder.numberSlot(
                        "Körpertemperatur",
                        temperature,
                        UnitConfig(UnitConfig.UnitType.TEMPERATURE, temperatureUnit),
                    ),
                )
                // Without a configured measurement type, the form has no measurement type slot.
                measurementType?.let {
                    put(
                        SlotId.Temperature.measurementType,
                        Builder.singleDictionarySlot("Messart", it),
                    )
                }
                // The comment slot uses QAFillingStrategy here. The chore and fluid intake comment
                // slots use NoopFillingStrategy instead.
                if (isCommentEnabled) put(SlotId.comment, commentSlot(QAFillingStrategy))
                // Here documentedAt is optional and its slot is left out when null. The hygiene
                // and fluid intake forms always add it.
                documentedAt?.let { put(SlotId.documentedAt, it.toDocumentedAtSlot(now)) }
                if (isImportantForShiftTransitionEnabled) {
                    // This slot is added only when enabled, and false is passed to it.
                    put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
                }
            }

            return InternalFormConfig.Form(
                "Körpertemperatur",
                slots,
                isActive = false,
            )
        }

        /**
         * Same layout as the temperature form, with weight and its unit as the main slot.
         */
        fun HospitalFormConfig.BodyWeight.getBodyWeightFormConfig(
            now: LocalDateTime,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.BodyWeight.weight,
                    Builder.numberSlot(
                        "Körpergewicht",
                        bodyWeight,
                        UnitConfig(UnitConfig.UnitType.WEIGHT, bodyWeightUnit),
                    ),
                )
                measurementType?.let {
                    put(
                        SlotId.BodyWeight.measurementType,
                        Builder.singleDictionarySlot("Messart", it),
                    )
                }
                if (isCommentEnabled) put(SlotId.comment, commentSlot(QAFillingStrategy))
                documentedAt?.let { put(SlotId.documentedAt, it.toDocumentedAtSlot(now)) }
                if (isImportantForShiftTransitionEnabled) {
                    put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
                }
            }

            return InternalFormConfig.Form(
                "Körpergewicht",
                slots,
                isActive = false,
            )
        }

        /**
         * Same layout as the temperature form, with frequency and its unit as the main slot.
         */
        fun HospitalFormConfig.BreathingFrequency.getBreathingFrequencyFormConfig(
            now: LocalDateTime,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.BreathingFrequency.frequency,
                    Builder.numberSlot(
                        "Atemfrequenz",
                        breathingFrequency,
                        UnitConfig(UnitConfig.UnitType.FREQUENCY, breathingFrequencyUnit),
                    ),
                )
                measurementType?.let {
                    put(
                        SlotId.BreathingFrequency.measurementType,
                        Builder.singleDictionarySlot("Messart", it),
                    )
                }
                if (isCommentEnabled) put(SlotId.comment, commentSlot(QAFillingStrategy))
                documentedAt?.let { put(SlotId.documentedAt, it.toDocumentedAtSlot(now)) }
                if (isImportantForShiftTransitionEnabled) {
                    put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
                }
            }

            return InternalFormConfig.Form(
                "Atemfrequenz",
                slots,
                isActive = false,
            )
        }

        fun HospitalFormConfig.Hygiene.getChoreFormConfig(
            now: LocalDateTime,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                // Unlike the other hygiene forms, the chore comment uses NoopFillingStrategy.
                if (isCommentEnabled) put(SlotId.comment, commentSlot(NoopFillingStrategy))
                // A null choreType becomes an empty list. When getCharacteristicsForHygieneTypes
                // returns null, the form gets no characteristic slot.
                getCharacteristicsForHygieneTypes(
                    this@getChoreFormConfig,
                    listOfNotNull(choreType),
                )?.let {
                    // The characteristic slot gets no default value and uses NoopFillingStrategy,
                    // the same in all three hygiene forms.
                    put(
                        SlotId.Hygiene.characteristic,
                        Builder.singleDictionarySlot(
                            "Art",
                            DictionarySlotConfig.Single(it, null, false),
                            null,
                            NoopFillingStrategy,
                        ),
                    )
                }
                // documentedAt is added unconditionally here, unlike in the vital sign forms where
                // it is optional.
                put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
            }

            return InternalFormConfig.Form(
                "Zimmerreinigung",
                slots,
                isActive = false,
            )
        }

        fun HospitalFormConfig.Hygiene.getDefecationFormConfig(
            now: LocalDateTime,
            defaultType: Value.SingleDictionary?,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                // The options are cut down to defecationTypes, the same list used below to look up
                // characteristics, so the offered types and characteristics match. A configured
                // default outside that list is dropped, which leaves only defaultType.
                put(
                    SlotId.Hygiene.type,
                    Builder.singleDictionarySlot(
                        "Stuhlgangsart",
                        // Only the defecation types are offered, and only kept as default if one of them
                        hygieneType.copy(
                            options = hygieneType.options
                                .filterKeys { it in defecationTypes },
                            defaultValue = hygieneType.defaultValue?.takeIf { it in defecationTypes },
                        ),
                        defaultType,
                    ),
                )
                getCharacteristicsForHygieneTypes(
                    this@getDefecationFormConfig,
                    defecationTypes,
                )?.let {
                    put(
                        SlotId.Hygiene.characteristic,
                        Builder.singleDictionarySlot(
                            "Art",
                            DictionarySlotConfig.Single(it, null, false),
                            null,
                            NoopFillingStrategy,
                        ),
                    )
                }
                // This slot is always added and starts as true, filled by similarity.
                put(
                    SlotId.hasDefecated,
                    InternalFormConfig.Form.Slot(
                        "Stuhlgang gehabt",
                        defaultFillingStrategy = SimilarityFillingStrategy,
                        config = InternalFormConfig.Form.Slot.Config.Boolean(
                            Value.Boolean(true),
                        ),
                    ),
                )
                if (isCommentEnabled) {
                    put(SlotId.comment, commentSlot(QAFillingStrategy))
                }
                put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
            }

            return InternalFormConfig.Form(
                "Stuhlgang",
                slots,
                isActive = false,
            )
        }

        /**
         * The fingertest form takes no time and has no documentedAt slot. It holds result, body
         * regions and an optional comment.
         */
        fun HospitalFormConfig.Fingertest.getFingertestFormConfig(
            defaultBodyRegions: Value.MultiDictionary?,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.Fingertest.result,
                    Builder.singleDictionarySlot(
                        "Ergebnis",
                        resultOptions,
                    ),
                )
                // Body regions allow several selections, prefilled from defaultBodyRegions and
                // using NoopFillingStrategy.
                put(
                    SlotId.Fingertest.bodyRegions,
                    Builder.multiDictionarySlot(
                        "Körperstellen",
                        bodyRegions,
                        defaultBodyRegions,
                        NoopFillingStrategy,
                    ),
                )
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(QAFillingStrategy),
                    )
                }
            }
            return InternalFormConfig.Form(
                "Fingertest",
                slots,
                isActive = false,
            )
        }

        fun HospitalFormConfig.FluidIntake.getFluidIntakeFormConfig(
            now: LocalDateTime,
            amount: Value.Number?,
            type: Value.SingleDictionary?,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                // The parameter amount shadows the receiver's property of the same name. The
                // labelled receiver gives the slot config, while the bare amount on the next lines
                // is only the value passed in to prefill it.
                put(
                    SlotId.FluidIntake.amount,
                    Builder.numberSlot(
                        "Flüssigkeitsmenge",
                        this@getFluidIntakeFormConfig.amount,
                        UnitConfig(UnitConfig.UnitType.VOLUME_WITH_CONTAINERS, UnitDE.VolumeWithContainers.ml),
                        amount,
                    ),
                )
                put(
                    SlotId.FluidIntake.type,
                    Builder.singleDictionarySlot(
                        "Flüssigkeitstyp",
                        fluidType,
                        type,
                    ),
                )
                // The rejected flag is always present and starts as false, so an intake counts as
                // accepted unless it is filled otherwise.
                put(
                    SlotId.FluidIntake.rejected,
                    InternalFormConfig.Form.Slot(
                        "Abgelehnt",
                        defaultFillingStrategy = SimilarityFillingStrategy,
                        config = InternalFormConfig.Form.Slot.Config.Boolean(
                            Value.Boolean(false),
                        ),
                    ),
                )

                mealType?.let {
                    put(
                        SlotId.FluidIntake.mealType,
                        Builder.singleDictionarySlot(
                            "Mahlzeit",
                            it,
                            null,
                            NoopFillingStrategy,
                        ),
                    )
                }
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(NoopFillingStrategy),
                    )
                }
                put(
                    SlotId.documentedAt,
                    documentedAt.toDocumentedAtSlot(now),
                )
            }
            // Of the forms built here, only fluid intake is created active. All the others start
            // with isActive false.
            return InternalFormConfig.Form(
                "Einfuhr",
                slots,
                isActive = true,
            )
        }

        fun HospitalFormConfig.Hygiene.getGroomingFormConfig(
            now: LocalDateTime,
            defaultType: Value.SingleDictionary?,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                // As in the defecation form, the options and the configured default are limited to
                // groomingTypes. These are the same types used below for the characteristics.
                put(
                    SlotId.Hygiene.type,
                    Builder.singleDictionarySlot(
                        "Körperpflegeart",
                        // Only the grooming types are offered, and only kept as default if one of them
                        hygieneType.copy(
                            options = hygieneType.options
                                .filterKeys { it in groomingTypes },
                            defaultValue = hygieneType.defaultValue?.takeIf { it in groomingTypes },
                        ),
                        defaultType,
                    ),
                )
                getCharacteristicsForHygieneTypes(
                    this@getGroomingFormConfig,
                    groomingTypes,
                )?.let {
                    put(
                        SlotId.Hygiene.characteristic,
                        Builder.singleDictionarySlot(
                            "Art",
                            DictionarySlotConfig.Single(it, null, false),
                            null,
                            NoopFillingStrategy,
                        ),
                    )
                }
                if (isCommentEnabled) put(SlotId.comment, commentSlot(QAFillingStrategy))
                put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
            }

            return InternalFormConfig.Form(
                "Körperpflege",
                slots,
                isActive = false,
            )
        }

    }
}
