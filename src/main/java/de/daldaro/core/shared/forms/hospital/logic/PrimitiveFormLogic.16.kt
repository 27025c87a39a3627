package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.hospital.datamodel.Builder
import de.daldaro.core.shared.forms.hospital.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import kotlinx.datetime.LocalDateTime

class PrimitiveFormLogic {

    /**
     * These ids are the keys under which forms are looked up. Renaming a string changes which form
     * an id refers to.
     */
    object FormId {
        val FluidIntake = asFormId("fluidIntake")
        val BloodPressure = asFormId("bloodPressure")
        val BloodSugar = asFormId("bloodSugar")
        val Temperature = asFormId("temperature")
        val BodyHeight = asFormId("bodyHeight")
        val BodyWeight = asFormId("bodyWeight")
        val Urination = asFormId("urination")
        val BreathingFrequency = asFormId("breathingFrequency")
        val Positioning = asFormId("positioning")

        @Deprecated("use fine-grained hygiene forms instead")
        val Hygiene = asFormId("hygiene")

        val Vomiting = asFormId("vomiting")
        val Washing = asFormId("washing")
        val Grooming = asFormId("grooming")
        val Defecation = asFormId("defecation")
        val BloodLoss = asFormId("bloodLoss")
        val Chore = asFormId("chore")
        val Incontinence = asFormId("incontinence")
        val OxygenSaturation = asFormId("oxygenSaturation")
        val Fingertest = asFormId("fingertest")
        val Pulse = asFormId("pulse")
        val Absence = asFormId("absence")
    }

    companion object {

        suspend fun setUrinationFormUserValue(
            urinationForm: UpdateUserState.UserUrinationForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            // Every slot is written, even when its field is empty. A null field reaches
            // setUserValue as a null value rather than being skipped. Calls run one at a time in
            // the order listed.
            mapOf(
                SlotId.Urination.amount to toNumberValueOrNull(urinationForm.amount),
                SlotId.Urination.type to toDictionaryValueOrNull(urinationForm.fluidType),
                SlotId.comment to toTextValueOrNull(urinationForm.comment),
                SlotId.documentedAt to toDateTimeValueOrNull(urinationForm.documentedAt)
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }

        suspend fun setVomitingFormUserValue(
            vomitingForm: UpdateUserState.UserVomitingForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            // The vomiting form carries only an amount and a documentation time. No comment slot
            // is written here, unlike urination.
            mapOf(
                SlotId.Vomiting.amount to toNumberValueOrNull(vomitingForm.amount),
                SlotId.documentedAt to toDateTimeValueOrNull(vomitingForm.documentedAt)
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }

        /**
         * The current time is the slot's starting value. The model may fill this slot only when
         * model filling is enabled; otherwise the value stays as given.
         */
        fun DateTimeSlotConfig.toDocumentedAtSlot(now: LocalDateTime) = InternalFormConfig.Form.Slot(
            name = "Dokumentationszeitpunkt",
            fillingStrategy = if (isModelFillingEnabled) {
                QAFillingStrategy
            } else {
                NoopFillingStrategy
            },
            config = InternalFormConfig.Form.Slot.Config.DateTime(
                dateTimeValue = Value.DateTime(dateTime = now),
                range = range
            )
        )

        fun HospitalFormConfig.Vomiting.getVomitingFormConfig(now: LocalDateTime) = InternalFormConfig.Form(
            name = "Erbrechen",
            data = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                put(
                    SlotId.Vomiting.amount,
                    Builder.numberSlot(
                        "Menge",
                        amount,
                        UnitConfig(UnitConfig.UnitType.VOLUME_WITH_CONTAINERS, defaultUnit = UnitDE.VolumeWithContainers.ml)
                    )
                )
                put(
                    SlotId.documentedAt,
                    documentedAt.toDocumentedAtSlot(now)
                )
            },
            showInAnamnesis = true
        )

        fun HospitalFormConfig.Defecation.getDefecationFormConfig(now: LocalDateTime) = InternalFormConfig.Form(
            name = "Stuhlgang",
            data = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                // This slot always exists and starts at "ja". It is marked edit-only, so the value
                // is set up front rather than left empty.
                put(
                    SlotId.Defecation.stuhlgang,
                    Builder.singleDictionarySlot(
                        "Stuhlgang",
                        DictionarySlotConfig.Single(
                            options = mapOf(
                                "ja" to "Ja",
                                "nein" to "Nein",
                                "unbekannt" to "Unbekannt",
                            ),
                            value = "ja",
                            isValueEditOnly = true
                        )
                    )
                )
                // The amount slot is added only when the config provides one. Without it the form
                // has no amount slot at all.
                amount?.let {
                    put(
                        SlotId.Defecation.amount,
                        Builder.numberSlot(
                            "Menge in Gramm",
                            it,
                            UnitConfig(UnitConfig.UnitType.WEIGHT, defaultUnit = UnitDE.Weight.g)
                        )
                    )
                }
                // Consistency is included only when categories are configured. Otherwise the slot
                // is left out instead of shown empty.
                if (categories != null) {
                    put(
                        SlotId.Defecation.categories,
                        Builder.multiDictionarySlot("Beschaffenheit", categories)
                    )
                }
                // The documentation time is put last, so it follows the other slots in the map's
                // insertion order.
                put(
                    SlotId.documentedAt,
                    documentedAt.toDocumentedAtSlot(now)
                )
            },
            showInAnamnesis = true
        )
    }
}
