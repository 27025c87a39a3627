package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * careReport is derived from careReportForm unless it is passed explicitly. Stool episodes are
 * kept only when stool quality is set, so a count of 3 with no quality becomes null.
 */
@Serializable
class UpdateUserState(
    private val careReportForm: UserCareReportForm?,
    private val formNumberOfStoolEpisodes: Int?,
    private val formStoolQuality: DictionarySlotValue.Single?,
    private val formSupport: DictionarySlotValue.Single?,
    private val formDiaperChanges: Int?,
    private val formAtemp: UserAtempForm?,
    val careReport: ApiUserCareReportInput? = careReportForm?.let { form ->
        ApiUserCareReportInput(
            stoolQuality = form.stoolQuality?.asSingle(),
            support = form.support?.asSingle(),
            numberOfStoolEpisodes = form.numberOfStoolEpisodes.takeIf { form.stoolQuality != null },
            diaperChanges = form.diaperChanges,
            atemp = form.atemp?.let {
                // Consciousness must be set whenever atemp is present, or the !! throws a
                // NullPointerException and the whole object fails to build. The drinking count is
                // widened to Double for the API input.
                ApiAtempInput(
                    consciousness = it.consciousness!!.asSingle(),
                    consciousnessComment = it.consciousnessComment,
                    drinkingCount = it.drinkingCount?.toDouble(),
                    drinkingUnit = it.drinkingUnit,
                )
            },
        )
    },
) {
    @Serializable
    data class UserCareReportForm(
        val stoolQuality: DictionarySlotValue.Single?,
        val support: DictionarySlotValue.Single?,
        val numberOfStoolEpisodes: Int?,
        val diaperChanges: Int?,
        val atemp: UserAtempForm?,
    )

    @Serializable
    class UserMeasureGroupForm {
        // Remarks are serialized polymorphically with the serial names below as type discriminators.
        @Serializable
        sealed interface UserMeasureRemark {
            @Serializable
            @SerialName("CARE_REPORT")
            data class CareReport(
                val careReportForm: UserCareReportForm,
            ) : UserMeasureRemark

            /**
             * A comment remark may carry no text, since its field defaults to null.
             */
            @Serializable
            @SerialName("COMMENT")
            data class Comment(
                val comment: String? = null,
            ) : UserMeasureRemark
        }
    }

    // Every field defaults to null, so a partially filled excretion form still deserializes.
    @Serializable
    data class UserMedifoxDanExcretionForm(
        val hasExcretion: Boolean? = null,
        val hasUrination: Boolean? = null,
        val urinationAmount: Double? = null,
        val urinationWasUrineBagEmptied: Boolean? = null,
        val hasDefecation: Boolean? = null,
        val defecationDiarrhea: Boolean? = null,
        val defecationWasStomaBagEmptied: Boolean? = null,
        val vomiting: Boolean? = null,
        val incontinenceProduct: DictionarySlotValue.Single? = null,
        val incontinencePadCondition: DictionarySlotValue.Single? = null,
        val incontinenceWasStomaBagChanged: Boolean? = null,
        val incontinenceWasUrineBagChanged: Boolean? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )

}
