/*
 * Models inspection form answers as a sealed set of serializable variants, an elevator defect and
 * an elevator notice, each tagged by a serial name so that decoding picks the right subclass.
 * Callers pass a variant an IndustryServiceInspectionFormConfig and get back the matching
 * IndustryServiceInspectionFormValidation subtype with per-field flags. Only the defect variant
 * reads the config.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class IndustryServiceInspectionForm {

    public abstract fun validate(
        config: IndustryServiceInspectionFormConfig,
    ): IndustryServiceInspectionFormValidation

    /**
     * The ELEVATOR_DEFECT name is the serialized type discriminator, so renaming it stops earlier
     * encoded values from decoding as this class.
     */
    @Serializable
    @SerialName("ELEVATOR_DEFECT")
    public data class ElevatorDefectValue(
        val selectedDefectId: String?,
        val selectedCatalogDefect: ElevatorDefectCatalog.Defect?,
        val rankedDefects: List<ScoredDefect>?,
        val freeTextDescription: String,
        val wasFixedImmediately: Boolean,
        val severity: Severity?,
    ) : IndustryServiceInspectionForm() {

        /**
         * Builds three independent flags: a defect id is chosen, the severity is set and allowed,
         * and the free text holds at most MAX_FREETEXT_LENGTH characters, so 1200 characters pass
         * and 1201 fail.
         */
        override fun validate(config: IndustryServiceInspectionFormConfig): IndustryServiceInspectionFormValidation {
            return IndustryServiceInspectionFormValidation.ElevatorDefect(
                isDefectValid = selectedDefectId != null,
                isSeverityValid = severity != null && when (config) {
                    is IndustryServiceInspectionFormConfig.Elevator -> {
                        // Under an elevator config the severity counts only if the selected id
                        // finds a catalog defect whose allowedSeverities contains it. A missing
                        // entry or a null list gives false, while other configs accept any
                        // non-null severity.
                        val catalogDefects = config.defectCatalog.defects
                        catalogDefects[selectedDefectId]?.let {
                            it.allowedSeverities?.contains(severity.toElevatorCatalogDefectSeverity())
                        } ?: false
                    }
                    else -> true
                },
                isFreetextValid = freeTextDescription.length <= MAX_FREETEXT_LENGTH,
            )
        }

        @Serializable
        public data class ScoredDefect(
            val id: String,
            val score: Float,
            val catalogDefect: ElevatorDefectCatalog.Defect,
        )

        @Serializable
        public enum class Severity {
            WITHOUT,
            MINOR,
            SAFETY_RELEVANT,
            DANGEROUS;

            /**
             * The exhaustive when maps each constant to the catalog severity of the same name, so
             * a new constant fails to compile until it is mapped here.
             */
            public fun toElevatorCatalogDefectSeverity(): ElevatorDefectCatalog.Defect.Severity {
                return when (this) {
                    WITHOUT -> ElevatorDefectCatalog.Defect.Severity.WITHOUT
                    MINOR -> ElevatorDefectCatalog.Defect.Severity.MINOR
                    SAFETY_RELEVANT -> ElevatorDefectCatalog.Defect.Severity.SAFETY_RELEVANT
                    DANGEROUS -> ElevatorDefectCatalog.Defect.Severity.DANGEROUS
                }
            }
        }

        public companion object {
            public const val MAX_FREETEXT_LENGTH: Int = 1200
        }
    }

    @Serializable
    @SerialName("ELEVATOR_NOTICE")
    public data class ElevatorNoticeValue(
        val selectedNoticeId: String?,
        val selectedCatalogNotice: ElevatorNoticeCatalog.Notice?,
        val rankedNotices: List<ScoredNotice>?,
    ) : IndustryServiceInspectionForm() {

        /**
         * Ignores the config; any selected notice id makes the notice valid.
         */
        override fun validate(config: IndustryServiceInspectionFormConfig): IndustryServiceInspectionFormValidation {
            return IndustryServiceInspectionFormValidation.ElevatorNotice(
                isValid = selectedNoticeId != null,
            )
        }

        @Serializable
        public data class ScoredNotice(
            val id: String,
            val score: Float,
            val catalogNotice: ElevatorNoticeCatalog.Notice,
        )
    }
}
