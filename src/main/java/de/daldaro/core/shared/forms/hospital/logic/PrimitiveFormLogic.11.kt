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
 * Each builder turns one HospitalFormConfig section into an InternalFormConfig.Form. Optional
 * slots are built as null and dropped by listOfNotNull, and toMap keeps the last entry if a SlotId
 * repeats.
 */
class PrimitiveFormLogic {
    companion object {
        /**
         * The comment slot is always added here, unlike the other forms. The third positional Form
         * argument is the negation of isFineGrainedHygieneEnabled.
         */
        fun HospitalFormConfig.Hygiene.getHygieneFormConfig(
            now: LocalDateTime,
            category: Value.SingleDictionary,
        ) = InternalFormConfig.Form(
            displayText = "Hygiene",
            slots = listOfNotNull(
                SlotId.Hygiene.type to Builder.singleDictionarySlot(
                    "Kategorie",
                    hygieneType,
                    category,
                ),
                getCharacteristicsForHygieneTypes(this, hygieneType.options.keys.toList())?.let {
                    // The characteristic slot exists only when getCharacteristicsForHygieneTypes
                    // returns non-null for all hygiene type keys. NoopFillingStrategy leaves it
                    // out of automatic filling.
                    SlotId.Hygiene.characteristic to Builder.singleDictionarySlot("Art", DictionarySlotConfig.Single(it, null, false), fillingStrategy = NoopFillingStrategy)
                },
                SlotId.comment to commentSlot(QAFillingStrategy),
                SlotId.documentedAt to documentedAt.toDocumentedAtSlot(now),
            ).toMap(),
            !isFineGrainedHygieneEnabled,
            isImportantForFollowingShift = false,
        )

        /**
         * The type slot offers only options whose key is in washingTypes. A configured default
         * outside washingTypes becomes null, so the slot never defaults to an option it does not
         * list.
         */
        fun HospitalFormConfig.Hygiene.getWashingFormConfig(
            now: LocalDateTime,
            defaultType: Value.SingleDictionary,
        ) = InternalFormConfig.Form(
            displayText = "Waschen",
            slots = listOfNotNull(
                SlotId.Hygiene.type to Builder.singleDictionarySlot("Waschart",
                    hygieneType.copy(
                        options = hygieneType.options.filter { washingTypes.contains(it.key) },
                        defaultValue = hygieneType.defaultValue?.takeIf(washingTypes::contains)),
                    defaultType,
                ),
                getCharacteristicsForHygieneTypes(this, washingTypes)?.let {
                    // Characteristics are looked up for washingTypes only, matching the filtered
                    // type options above.
                    SlotId.Hygiene.characteristic to Builder.singleDictionarySlot(
                        "Art",
                        DictionarySlotConfig.Single(it, null, false),
                        fillingStrategy = NoopFillingStrategy)
                },
                SlotId.washingRejected to InternalFormConfig.Form.Slot(
                    displayText = "Abgelehnt",
                    fillingStrategy = SimilarityFillingStrategy,
                    config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                ),
                if (isCommentEnabled) SlotId.comment to commentSlot(QAFillingStrategy) else null,
                SlotId.documentedAt to documentedAt.toDocumentedAtSlot(now),
            ).toMap(),
            isImportantForFollowingShift = false,
        )

        /**
         * Unlike the hygiene forms, documentedAt is optional here and its slot is omitted when
         * null.
         */
        fun HospitalFormConfig.Positioning.getPositioningFormConfig(
            now: LocalDateTime,
            positioningType: Value.SingleDictionary,
        ) = InternalFormConfig.Form(
            displayText = "Bewegung",
            slots = listOfNotNull(
                SlotId.Positioning.positioning to Builder.singleDictionarySlot(
                    displayText = "Bewegung",
                    config = positioning,
                    value = positioningType,
                ),
                tools?.let {
                    SlotId.Positioning.tools to Builder.dictionarySlot(
                        "Hilfsmittel",
                        "Hilfsmittel",
                        it)
                },
                fingerTest?.let {
                    // A null fingerTest drops both this slot and the body-region slot below.
                    SlotId.Positioning.fingertest to Builder.singleDictionarySlot(
                        "Fingertest",
                        it.fingerTest,
                    )
                },
                fingerTest?.bodyRegions?.let {
                    // bodyRegions can be null on its own, giving a finger test slot without a
                    // body-region slot.
                    SlotId.Positioning.bodyRegions to Builder.multiDictionarySlot(
                        "Fingertest Körperstellen",
                        it,
                        fillingStrategy = NoopFillingStrategy)
                },
                SlotId.Positioning.rejected to InternalFormConfig.Form.Slot(
                    displayText = "Abgelehnt",
                    fillingStrategy = SimilarityFillingStrategy,
                    config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                ),
                if (isCommentEnabled) SlotId.comment to commentSlot(QAFillingStrategy) else null,
                documentedAt?.let { SlotId.documentedAt to it.toDocumentedAtSlot(now) },
            ).toMap(),
            isImportantForFollowingShift = false,
        )

        /**
         * The amount parameter shadows the config property, so this.amount below is the config and
         * amount is the value. The unit is always ml.
         */
        fun HospitalFormConfig.Urination.getUrinationFormConfig(
            now: LocalDateTime,
            amount: Value.Number,
            type: Value.SingleDictionary,
        ) = InternalFormConfig.Form(
            displayText = "Ausfuhr",
            slots = listOfNotNull(
                SlotId.Urination.amount to Builder.numberSlot(
                    displayText = "Menge",
                    config = this.amount,
                    value = amount,
                    unitConfig = UnitConfig(UnitConfig.UnitType.VOLUME, UnitDE.Volume.ml),
                ),
                fluidType?.let {
                    // If fluidType is null, the type argument is ignored and no fluid slot is
                    // built.
                    SlotId.Urination.type to Builder.singleDictionarySlot(
                        displayText = "Flüssigkeit",
                        config = it,
                        value = type
                    )
                },
                if (isCommentEnabled) SlotId.comment to commentSlot(QAFillingStrategy) else null,
                documentedAt?.let { SlotId.documentedAt to it.toDocumentedAtSlot(now) },
            ).toMap(),
            isImportantForFollowingShift = false,
        )

        /**
         * A null vomitingType yields an empty type list, and the characteristic slot then depends
         * on what getCharacteristicsForHygieneTypes returns for it.
         */
        fun HospitalFormConfig.Hygiene.getVomitingFormConfig(
            now: LocalDateTime,
        ) = InternalFormConfig.Form(
            displayText = "Erbrechen",
            slots = listOfNotNull(
                getCharacteristicsForHygieneTypes(this, listOfNotNull(vomitingType))?.let {
                    SlotId.Hygiene.characteristic to Builder.singleDictionarySlot("Art", DictionarySlotConfig.Single(it, null, false), fillingStrategy = NoopFillingStrategy)
                },
                if (isCommentEnabled) SlotId.comment to commentSlot(QAFillingStrategy) else null,
                SlotId.documentedAt to documentedAt.toDocumentedAtSlot(now),
            ).toMap(),
            isImportantForFollowingShift = false,
        )


        /**
         * No now parameter and no documentedAt slot. The product parameter shadows the config, so
         * this.product is the config. The third positional Form argument is fixed to false.
         */
        fun HospitalFormConfig.Incontinence.getIncontinenceFormConfig(
            product: Value.SingleDictionary,
        ) = InternalFormConfig.Form(
            displayText = "Inkontinenzversorgung",
            slots = listOfNotNull(
                SlotId.Incontinence.product to Builder.singleDictionarySlot(
                    "Inkontinenzprodukt",
                    this.product,
                    product,
                    NoopFillingStrategy),
                when (isCommentEnabled) {
                    // An exhaustive when on Boolean, equivalent to the if/else used in the other
                    // builders.
                    false -> null
                    true -> SlotId.comment to commentSlot(QAFillingStrategy)
                },
            ).toMap(),
            false,
            isImportantForFollowingShift = false,
        )

        /**
         * Defaults to false. Passing false makes the slot use NoopFillingStrategy instead of
         * SimilarityFillingStrategy.
         */
        fun isImportantForShiftTransitionSlot(isFillingEnabled: Boolean) = InternalFormConfig.Form.Slot(
            displayText = "Wichtig für Schichtübergabe",
            fillingStrategy = if (isFillingEnabled) SimilarityFillingStrategy else NoopFillingStrategy,
            config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
        )

        /**
         * The number slot gets no initial value. The shift-transition slot is built with filling
         * disabled, so it is never auto-filled here.
         */
        fun HospitalFormConfig.OxygenSaturation.getOxygenSaturationFormConfig(
            now: LocalDateTime
        ) = InternalFormConfig.Form(
            displayText = "Blutsauerstoff",
            slots = listOfNotNull(
                SlotId.OxygenSaturation.saturation to Builder.numberSlot(
                    displayText = "Blutsauerstoff",
                    config = oxygenSaturation,
                    unitConfig = UnitConfig(UnitConfig.UnitType.PERCENTAGE,
                        oxygenSaturationUnit)
                ),
                measurementType?.let {
                    SlotId.OxygenSaturation.measurementType to Builder.singleDictionarySlot(
                        "Messart",
                        it,
                    )
                },
                isCommentEnabled.takeIf { it }?.let { SlotId.comment to commentSlot(QAFillingStrategy) },
                documentedAt?.let { SlotId.documentedAt to it.toDocumentedAtSlot(now) },
                isImportantForShiftTransitionEnabled.takeIf { it }?.let { SlotId.importantForShiftTransition to isImportantForShiftTransitionSlot(false) },
            ).toMap(),
            isImportantForFollowingShift = false,
        )

        /**
         * Quality and rhythm use NoopFillingStrategy, while the measurement type uses the Builder
         * default. The shift-transition slot is never auto-filled.
         */
        fun HospitalFormConfig.Pulse.getPulseFormConfig(
            now: LocalDateTime
        ) = InternalFormConfig.Form(
            displayText = "Puls",
            slots = listOfNotNull(
                SlotId.Pulse.pulse to Builder.numberSlot(
                    displayText = "Puls",
                    config = pulse,
                    unitConfig = UnitConfig(UnitConfig.UnitType.FREQUENCY,
                        pulseUnit)
                ),
                quality?.let {
                    SlotId.Pulse.quality to Builder.singleDictionarySlot("Qualität", it, fillingStrategy = NoopFillingStrategy)
                },
                rhythm?.let {
                    SlotId.Pulse.rhythm to Builder.singleDictionarySlot("Rhythmus", it, fillingStrategy = NoopFillingStrategy)
                },
                measurementType?.let {
                    SlotId.Pulse.measurementType to Builder.singleDictionarySlot(
                        "Messart",
                        it,
                    )
                },
                isCommentEnabled.takeIf { it }?.let { SlotId.comment to commentSlot(QAFillingStrategy) },
                documentedAt?.let { SlotId.documentedAt to it.toDocumentedAtSlot(now) },
                isImportantForShiftTransitionEnabled.takeIf { it }?.let { SlotId.importantForShiftTransition to isImportantForShiftTransitionSlot(false) },
            ).toMap(),
            isImportantForFollowingShift = false,
        )

    }
}
