package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.logic.validateDateTime
import de.daldaro.core.shared.forms.hospital.logic.validateDictionary
import de.daldaro.core.shared.forms.hospital.logic.validateDictionarySlotValue
import de.daldaro.core.shared.forms.hospital.logic.validateMultiDictionary
import de.daldaro.core.shared.forms.hospital.logic.validateNumber
import kotlinx.datetime.LocalDateTime

// Form types for oxygen saturation, positioning and pulse; each one validates
// itself against the hospital form config.
public sealed class HospitalForm {
    public data class OxygenSaturationForm(
        val saturation: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.SimpleVitalValidation {
            val typeIdentifier = HospitalFormTypeIdentifier.OXYGEN_SATURATION
            // Any non-null id counts as a selected patient, including an empty string.
            val selectedPatientValid = selectedPatientId != null

            // The `!!` throws if the config has no oxygen saturation section. The later
            // `config.oxygenSaturation` reads depend on the smart cast it provides.
            val saturationValidation =
                validateNumber(
                    value = saturation,
                    limits = config.oxygenSaturation!!.oxygenSaturation.range,
                    required = config.oxygenSaturation.oxygenSaturation.isRequired,
                )

            // A field missing from the config counts as valid whatever the form holds. Only
            // configured fields are checked against their isRequired flag.
            val measurementTypeValid =
                config.oxygenSaturation.measurementType == null ||
                    validateDictionary(
                        value = measurementType,
                        required = config.oxygenSaturation.measurementType.isRequired,
                    )

            // This flag is never checked and is always reported valid.
            val isImportantForShiftTransitionValid = true

            // When the config has a documentedAt field, a value is always required, so a null
            // documentedAt is invalid. Without that field, any value passes.
            val documentedAtValid =
                config.oxygenSaturation.documentedAt == null ||
                    validateDateTime(
                        value = documentedAt,
                        nowDateTime = now,
                        limits = config.oxygenSaturation.documentedAt.range,
                        required = true,
                    )

            // Arguments are positional, so their order must match the SimpleVitalValidation
            // constructor. Swapping two Boolean results would still compile.
            return HospitalFormValidation.SimpleVitalValidation(
                typeIdentifier,
                selectedPatientValid,
                saturationValidation,
                measurementTypeValid,
                isImportantForShiftTransitionValid,
                documentedAtValid,
            )
        }
    }

    public data class PositioningForm(
        val positioning: String?,
        val tools: DictionarySlotValue?,
        val fingerTest: String?,
        val bodyRegions: List<String>?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
    ) : HospitalForm() {
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.PositioningValidation {

            val selectedPatientValid = selectedPatientId != null

            // The `!!` throws when the config has no positioning section. The other
            // `config.positioning` reads below depend on it.
            val positioningValid =
                validateDictionary(
                    value = positioning,
                    required = config.positioning!!.positioning.isRequired,
                )

            // Tools are always validated, because unlike the other fields there is no config null
            // check here.
            val toolsValid =
                validateDictionarySlotValue(
                    value = tools,
                    config = config.positioning.tools,
                )
            val fingerTestValid =
                config.positioning.fingerTest == null ||
                    validateDictionary(
                        value = fingerTest,
                        required = config.positioning.fingerTest.fingerTest.isRequired,
                    )
            val bodyRegionsValid =
                if (config.positioning.fingerTest?.bodyRegions != null) {
                    // If the config defines body regions, a null list throws IllegalStateException
                    // instead of returning invalid. An empty list still goes to
                    // validateMultiDictionary.
                    val nonNullBodyRegions =
                        bodyRegions
                            ?: error(
                                "bodyRegions is null but must be set if config fingerTest.bodyRegions is not null",
                            )
                    validateMultiDictionary(
                        value = nonNullBodyRegions,
                        required = config.positioning.fingerTest.bodyRegions.isRequired,
                    )
                } else {
                    true
                }
            // The comment text is never checked and is always valid.
            val commentValid = true

            val documentedAtValid =
                config.positioning.documentedAt == null ||
                    validateDateTime(
                        value = documentedAt,
                        nowDateTime = now,
                        limits = config.positioning.documentedAt.range,
                        required = true,
                    )

            // Positional like the others: the order must follow the PositioningValidation
            // constructor parameters.
            return HospitalFormValidation.PositioningValidation(
                selectedPatientValid,
                positioningValid,
                toolsValid,
                fingerTestValid,
                bodyRegionsValid,
                commentValid,
                documentedAtValid,
            )
        }
    }

    public data class PulseForm(
        val pulse: Double?,
        val quality: String?,
        val rhythm: String?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.PulseValidation {

            val selectedPatientValid = selectedPatientId != null

            // The `!!` throws when the config has no pulse section. The following pulse reads
            // depend on it.
            val pulseValidation =
                validateNumber(
                    value = pulse,
                    limits = config.pulse!!.pulse.range,
                    required = config.pulse.pulse.isRequired,
                )

            val qualityValid =
                config.pulse.quality == null ||
                    validateDictionary(
                        value = quality,
                        required = config.pulse.quality.isRequired,
                    )

            val rhythmValid =
                config.pulse.rhythm == null ||
                    validateDictionary(
                        value = rhythm,
                        required = config.pulse.rhythm.isRequired,
                    )

            val measurementTypeValid =
                config.pulse.measurementType == null ||
                    validateDictionary(
                        value = measurementType,
                        required = config.pulse.measurementType.isRequired,
                    )
            // This flag is never checked and is always reported valid.
            val isImportantForShiftTransitionValid = true

            val documentedAtValid =
                config.pulse.documentedAt == null ||
                    validateDateTime(
                        value = documentedAt,
                        nowDateTime = now,
                        limits = config.pulse.documentedAt.range,
                        required = true,
                    )

            // Positional: the order must follow the PulseValidation constructor parameters.
            return HospitalFormValidation.PulseValidation(
                selectedPatientValid,
                pulseValidation,
                qualityValid,
                rhythmValid,
                measurementTypeValid,
                isImportantForShiftTransitionValid,
                documentedAtValid,
            )
        }
    }
}
