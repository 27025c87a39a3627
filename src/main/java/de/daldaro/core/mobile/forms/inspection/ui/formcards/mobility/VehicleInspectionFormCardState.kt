/*
 * Holds the UI state of each vehicle inspection form card as a closed set of immutable value
 * types: defect, mileage, note, notice and tire. Because the interface is sealed, a `when` over a
 * card state can be checked for exhaustiveness. The defect state is generic over its Details, so
 * the normal and TMP variants share the selection, fix and ranking fields but keep their own
 * catalog data. All properties are val, so an updated card is a new instance.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import de.daldaro.core.mobile.forms.inspection.ui.formcards.ScoredAlternative
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListItem
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.TireValidationResult
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import kotlinx.datetime.LocalDateTime

sealed interface VehicleInspectionFormCardState {
    /**
     * The Details type parameter fixes the variant at compile time, so only a
     * DefectValue<Details.TMP> exposes compliance and operability without a cast.
     */
    data class DefectValue<Details : DefectValue.Details>(
        val selectedDefectId: String?,
        val wasFixedImmediately: Boolean,
        val fixedAt: LocalDateTime?,
        val freeTextDescription: String?,
        val rankedDefects: List<ScoredAlternative>?,
        val details: Details,
        val localNow: LocalDateTime,
    ) : VehicleInspectionFormCardState {
        sealed interface Details {
            data class Normal(
                val catalogDefect: CatalogDefect?,
                val allCatalogDefects: List<SearchableListItem>,
            ) : Details {
                data class CatalogDefect(
                    val description: String,
                    val catalog: String,
                    val severity: VehicleInspectionDefectCatalog.Defect.Severity,
                    val supportsCanBeFixedImmediately: Boolean,
                )
            }

            /**
             * Adds nullable compliance and operability ratings; its CatalogDefect gives the
             * permitted values for each as sets.
             */
            data class TMP(
                val catalogDefect: CatalogDefect?,
                val allCatalogDefects: List<SearchableListItem>,
                val compliance: Int?,
                val operability: Int?,
            ) : Details {
                data class CatalogDefect(
                    val description: String,
                    val allowedCompliances: Set<Int>,
                    val allowedOperabilities: Set<Int>,
                )
            }
        }
    }

    data class MileageValue(
        val amount: Int?,
        val unit: MileageUnit?,
    ) : VehicleInspectionFormCardState {
        enum class MileageUnit {
            KM, MILES, OPERATING_HOURS,
            ;

            /**
             * The exhaustive `when` means any newly added unit fails to compile until it gets a
             * label; OPERATING_HOURS uses a German word, not an abbreviation like the others.
             */
            fun label() = when (this) {
                KM -> "km"
                MILES -> "mi"
                OPERATING_HOURS -> "Betriebsstunden"
            }
        }
    }

    data class NoteValue(
        val note: String,
    ) : VehicleInspectionFormCardState

    data class NoticeValue(
        val selectedNoticeId: String?,
        val catalogNotice: CatalogNotice?,
        val allCatalogNotices: List<SearchableListItem>,
        val freeTextDescription: String?,
        val rankedNotices: List<ScoredAlternative>?,
    ) : VehicleInspectionFormCardState {
        data class CatalogNotice(
            val description: String,
        )
    }

    /**
     * Unlike the other cards, this one carries its validation result (tireValidity) beside the
     * entered value and config.
     */
    data class TireValue(
        val value: TireSizeValue,
        val formConfig: TireFormCardConfig,
        val admissibleCombinations: List<AdmissibleTireCombination>?,
        val tireValidity: TireValidationResult,
        val maxSpeed: Int?,
        val isAxlePickerEnabled: Boolean,
    ) : VehicleInspectionFormCardState
}
