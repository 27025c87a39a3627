/*
 * Describes a user's update to one focus point of an inspection as a serializable sealed hierarchy
 * with two variants, vehicle and elevator. Each variant requires a focus point index and carries
 * optional nested value objects whose fields all default to null, so keys left out of a payload
 * decode as null. Decoding picks the variant by its SerialName.
 */
package de.daldaro.core.shared.forms.inspection.datamodel

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and serializable, kotlinx.serialization encodes it polymorphically:
 * it adds a discriminator field (named "type" unless the Json configuration says otherwise) that
 * holds the subclass's SerialName.
 */
@Serializable
sealed class UpdateUserState {
    /**
     * The discriminator value is "vehicle-inspection". focusPointIndex has no default, so decoding
     * a payload without it throws a MissingFieldException.
     */
    @Serializable
    @SerialName("vehicle-inspection")
    data class VehicleInspectionUserState(
        val focusPointIndex: Int,
        val defect: UserDefectValue? = null,
        val notice: UserNoticeValue? = null,
        val tireDataAxle: UserTireDataAxleValue? = null,
        val mileage: UserMileageValue? = null,
        val note: UserNoteValue? = null,
    ) : UpdateUserState() {
        @Serializable
        data class UserTireDataAxleValue(
            val axle: String? = null,
            val tireWidth: Double? = null,
            val tireHeightPercentage: Double? = null,
            val tireBuildType: String? = null,
            val rimDiameter: Double? = null,
            val loadIndex: Double? = null,
            val speedIndex: String? = null,
            val isMudAndSnowTire: Boolean? = null,
            val isCommercial: Boolean? = null,
            val doubleTireLoadIndex: Double? = null,
        )

        @Serializable
        data class UserNoticeValue(
            val selectedNoticeId: String? = null,
            val freeTextDescription: String? = null,
            val documentedAt: LocalDateTime? = null,
        )

        /**
         * fixedAt and documentedAt use the default kotlinx-datetime serializer, which writes an
         * ISO-8601 string with no time zone.
         */
        @Serializable
        data class UserDefectValue(
            val selectedDefectId: String? = null,
            val wasFixedImmediately: Boolean? = null,
            val fixedAt: LocalDateTime? = null,
            val freeTextDescription: String? = null,
            val documentedAt: LocalDateTime? = null,
            val compliance: String? = null,
            val operability: String? = null,
        )

        @Serializable
        data class UserMileageValue(val amount: Double? = null, val mileageUnit: String? = null)

        @Serializable
        data class UserNoteValue(val note: String? = null)
    }

    /**
     * The discriminator value is "elevator-inspection". Defect severity reuses the Severity type
     * nested in IndustryServiceInspectionForm, so both classes encode it the same way.
     */
    @Serializable
    @SerialName("elevator-inspection")
    data class ElevatorInspectionUserState(
        val focusPointIndex: Int,
        val defect: UserElevatorDefectValue? = null,
        val notice: UserElevatorNoticeValue? = null,
    ) : UpdateUserState() {
        @Serializable
        data class UserElevatorDefectValue(
            val selectedDefectId: String? = null,
            val severity: IndustryServiceInspectionForm.ElevatorDefectValue.Severity? = null,
            val wasFixedImmediately: Boolean? = null,
            val freeTextDescription: String? = null,
        )

        @Serializable
        data class UserElevatorNoticeValue(
            val selectedNoticeId: String? = null,
        )
    }
}
