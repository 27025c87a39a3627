/*
 * Identifies a single entry of an inspection form, grouped by form kind, so a when over these
 * sealed types can be exhaustive.
 */
package de.daldaro.core.shared.forms.inspection.datamodel

sealed interface InspectionFormIdentifier {
    sealed interface IndustryServiceInspection : InspectionFormIdentifier {
        /**
         * As a data class, two identifiers with equal index compare equal.
         */
        data class ElevatorDefect(val index: Int) : IndustryServiceInspection
        data class ElevatorNotice(val index: Int) : IndustryServiceInspection
    }

    sealed interface MobilityInspection : InspectionFormIdentifier {
        /**
         * Note has no index, unlike its siblings, so it cannot distinguish several notes.
         */
        data object Note : MobilityInspection
        data class Defect(val index: Int) : MobilityInspection
        data class TireDataAxle(val index: Int) : MobilityInspection
        data class Notice(val index: Int) : MobilityInspection
        data class Mileage(val index: Int) : MobilityInspection
    }
}
