/*
 * Models the values recorded during a vehicle inspection as a serializable sealed hierarchy. Each
 * subtype carries a SerialName tag, so a polymorphic decoder can pick the right class. Each
 * subtype's validate reads its own fields and a MobilityInspectionFormConfig, then returns the
 * matching MobilityInspectionFormValidation made of per-field flags. Defect and notice values look
 * up their selected id in the config's catalogs. Defect values also delegate to their Details,
 * passing along the defect catalog and the selected id.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class MobilityInspectionForm {
    /**
     * Implementations only read the value and the config. The concrete
     * MobilityInspectionFormValidation subtype returned matches the form subtype.
     */
    public abstract fun validate(
        config: MobilityInspectionFormConfig,
    ): MobilityInspectionFormValidation

    @Serializable
    @SerialName("MILEAGE")
    public data class MileageValue(
        val amount: Int?,
        val unit: MileageUnit?,
    ) : MobilityInspectionForm() {
        @Serializable
        public enum class MileageUnit {
            KM, MILES, OPERATING_HOURS,
        }

        /**
         * A missing amount is always invalid. A missing unit is accepted whenever
         * config.mileage.isMileageUnitEnabled is false, so disabled with unit null gives
         * isMileageUnitValid true.
         */
        override fun validate(config: MobilityInspectionFormConfig): MobilityInspectionFormValidation {
            return MobilityInspectionFormValidation.MileageValidation(
                isMileageValid = amount != null,
                isMileageUnitValid = !config.mileage.isMileageUnitEnabled || unit != null,
            )
        }
    }

    @Serializable
    @SerialName("NOTE")
    public data class NoteValue(
        val note: String?,
        val documentedAt: LocalDateTime,
    ) : MobilityInspectionForm() {
        /**
         * A note of only whitespace counts as invalid, just like null. documentedAt is not
         * checked.
         */
        override fun validate(config: MobilityInspectionFormConfig): MobilityInspectionFormValidation {
            return MobilityInspectionFormValidation.NoteValidation(
                isNoteValid = !note.isNullOrBlank(),
            )
        }
    }

    @Serializable
    @SerialName("TIRE_DATA_AXLE")
    public data class TireDataAxleValue(
        val axle: String,
        val tireWidth: Double?,
        val tireHeightPercentage: Double?,
        val tireBuildType: String?,
        val rimDiameter: Double?,
        val isCommercial: Boolean?,
        val loadIndex: Double?,
        val doubleTireLoadIndex: Double?,
        val speedIndex: String?,
        val isMudAndSnowTire: Boolean?,
    ) : MobilityInspectionForm() {
        /**
         * Each flag is a plain null check, and config is not consulted. axle, isCommercial and
         * doubleTireLoadIndex take no part in validation.
         */
        override fun validate(config: MobilityInspectionFormConfig): MobilityInspectionFormValidation {
            return MobilityInspectionFormValidation.TireDataAxleValidation(
                isTireWidthValid = tireWidth != null,
                isTireHeightPercentageValid = tireHeightPercentage != null,
                isTireBuildTypeValid = tireBuildType != null,
                isRimDiameterValid = rimDiameter != null,
                isLoadIndexValid = loadIndex != null,
                isSpeedIndexValid = speedIndex != null,
                isMudAndSnowTireValid = isMudAndSnowTire != null,
            )
        }
    }

    /**
     * Holds the ranked candidate defects, the chosen defect id, fix status and free text. Details
     * carry the variant-specific fields.
     */
    @Serializable
    @SerialName("DEFECT")
    public data class DefectValue(
        val rankedDefects: List<ScoredDefect>?,
        val selectedDefectId: String?,
        val wasFixedImmediately: Boolean,
        val fixedAt: LocalDateTime?,
        val freeTextDescription: String?,
        val documentedAt: LocalDateTime,
        val details: Details,
    ) : MobilityInspectionForm() {
        /**
         * Validated with the defect catalog and the selected id that DefectValue.validate passes
         * in, so catalog lookups use the same id as the outer checks.
         */
        @Serializable
        public sealed class Details {
            public abstract fun validate(
                config: VehicleInspectionDefectCatalog,
                defectId: String?,
            ): MobilityInspectionFormValidation.DefectValidation.DetailsValidation

            @Serializable
            @SerialName("NORMAL")
            public data class Normal(
                val catalogDefect: VehicleInspectionDefectCatalog.Defect?,
            ) : Details() {
                override fun validate(
                    config: VehicleInspectionDefectCatalog,
                    defectId: String?,
                ): MobilityInspectionFormValidation.DefectValidation.DetailsValidation {
                    // Normal details have nothing to check and always yield the Normal result.
                    return MobilityInspectionFormValidation.DefectValidation.DetailsValidation.Normal
                }
            }

            @Serializable
            @SerialName("TMP")
            public data class TMP(
                val catalogDefect: VehicleInspectionDefectCatalog.TMPDefect?,
                val compliance: Int?,
                val operability: Int?,
            ) : Details() {
                override fun validate(
                    config: VehicleInspectionDefectCatalog,
                    defectId: String?,
                ): MobilityInspectionFormValidation.DefectValidation.DetailsValidation {
                    // With an id, it must be a key of defectsTMP. getValue throws
                    // NoSuchElementException otherwise, and a null defectsTMP becomes an empty
                    // map, so it throws as well. With no id, tmpDefect is null.
                    val tmpDefect = defectId?.let { (config.defectsTMP ?: emptyMap()).getValue(it) }
                    // A value counts only if it is set and listed in the catalog entry. For
                    // example, compliance 2 is valid if allowedCompliance contains 2. A null
                    // compliance or a null tmpDefect gives false.
                    return MobilityInspectionFormValidation.DefectValidation.DetailsValidation.TMP(
                        isComplianceValid = compliance != null &&
                            tmpDefect?.allowedCompliance?.contains(compliance) == true,
                        isOperabilityValid = operability != null &&
                            tmpDefect?.allowedOperability?.contains(operability) == true,
                    )
                }
            }
        }

        /**
         * Pairs a candidate defect id with its catalog entry and a score.
         */
        @Serializable
        public data class ScoredDefect(
            val id: String,
            val catalogDefect: StandardOrTmpCatalogDefect,
            val score: Float,
        )

        /**
         * Lets standard and TMP catalog entries share one candidate list. description forwards to
         * whichever entry is wrapped.
         */
        @Serializable
        public sealed class StandardOrTmpCatalogDefect {
            public abstract val description: String

            @Serializable
            @SerialName("STANDARD")
            public data class Standard(
                val catalogDefect: VehicleInspectionDefectCatalog.Defect,
            ) : StandardOrTmpCatalogDefect() {
                override val description: String
                    get() = catalogDefect.description
            }

            @Serializable
            @SerialName("TMP")
            public data class TMP(
                val catalogDefect: VehicleInspectionDefectCatalog.TMPDefect,
            ) : StandardOrTmpCatalogDefect() {
                override val description: String
                    get() = catalogDefect.description
            }
        }

        override fun validate(
            config: MobilityInspectionFormConfig,
        ): MobilityInspectionFormValidation {
            // details.validate receives config.defectCatalogConfig and selectedDefectId, so its
            // result depends on the same selection.
            return MobilityInspectionFormValidation.DefectValidation(
                isDefectSelected = selectedDefectId != null,
                isFixedAtValid = when (wasFixedImmediately) {
                    true -> fixedAt != null
                    false -> fixedAt == null
                },
                isFreeTextValid = when {
                    // Without a selected defect, free text is never required.
                    selectedDefectId == null -> true
                    // The TMP catalog is used only when config is a VehicleInspectionFormConfig
                    // that reports the id as TMP, and defectsTMP must then be non-null. Every
                    // other case looks the id up in the standard defects map, where getValue
                    // throws on an unknown id. Free text is required only when the found entry has
                    // isFreeText set to true.
                    config is VehicleInspectionFormConfig && config.isDefectTMP(selectedDefectId) ->
                        when (config.defectCatalogConfig.defectsTMP!!.getValue(selectedDefectId).isFreeText) {
                            true -> !freeTextDescription.isNullOrBlank()
                            else -> true
                        }
                    else -> when (config.defectCatalogConfig.defects.getValue(selectedDefectId).isFreeText) {
                        true -> !freeTextDescription.isNullOrBlank()
                        else -> true
                    }
                },
                details = details.validate(
                    config = config.defectCatalogConfig,
                    defectId = selectedDefectId,
                ),
            )
        }
    }

    /**
     * Holds the ranked candidate notices, the chosen notice id, its catalog element and free text.
     */
    @Serializable
    @SerialName("NOTICE")
    public data class NoticeValue(
        val rankedNotices: List<ScoredNotice>?,
        val selectedNoticeId: String?,
        val catalogNotice: VehicleInspectionNoticeCatalog.NoticeCatalogElement?,
        val freeTextDescription: String?,
        val documentedAt: LocalDateTime,
    ) : MobilityInspectionForm() {
        /**
         * Pairs a candidate notice id with its catalog element and a score.
         */
        @Serializable
        public data class ScoredNotice(
            val id: String,
            val catalogNotice: VehicleInspectionNoticeCatalog.NoticeCatalogElement,
            val score: Float,
        )

        /**
         * Only the selection and free text are checked; catalogNotice and documentedAt are not.
         */
        override fun validate(config: MobilityInspectionFormConfig): MobilityInspectionFormValidation {
            return MobilityInspectionFormValidation.NoticeValidation(
                isNoticeSelected = selectedNoticeId != null,
                isFreeTextValid = when {
                    // With a selection, noticeCatalogConfig must be non-null because of the !!,
                    // and it must contain the id. Blank free text then fails only if that notice
                    // has isFreeText set to true.
                    selectedNoticeId == null -> true
                    else -> when (config.noticeCatalogConfig!!.notices.getValue(selectedNoticeId).isFreeText) {
                        true -> !freeTextDescription.isNullOrBlank()
                        else -> true
                    }
                },
            )
        }
    }
}
