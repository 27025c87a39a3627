/*
 * Builds the core MeasureConfig from a public SDK DaldaroMeasure, copying most fields directly and
 * deriving the rest. toCore works out the semantic name and the as-needed flag through private
 * extension helpers. It hands each addition to the injected MeasureAdditionConverter and maps
 * disabled actions through a private enum mapper. That collaborator is the only state; it defaults
 * to a fresh instance and can be replaced, for example in tests.
 */
package de.daldaro.sdk.seniorcare.convert.measure

import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure
import de.daldaro.sdk.seniorcare.convert.measure.models.MeasureAdditionConverter

internal class MeasureConverter(
    private val additionConverter: MeasureAdditionConverter = MeasureAdditionConverter(),
) {
    /**
     * A measure counts as as-needed only when it has neither a time nor a time frame. For example,
     * hasTime=false with timeFrameId=null gives true, while hasTime=false with any non-null
     * timeFrameId gives false.
     */
    private fun DaldaroMeasure.isAsNeeded(): Boolean =
        !hasTime && timeFrameId == null

    /**
     * True when at least one addition is a GroupOffering; an empty additions list gives false.
     */
    private fun DaldaroMeasure.isGroupOffering(): Boolean =
        additions.any { it is DaldaroMeasure.Addition.GroupOffering }

    /**
     * Branch order matters here. An as-needed medication measure gets the medication name even if
     * it also carries a GroupOffering addition. The plain title passes through unchanged only when
     * neither case holds.
     */
    private fun DaldaroMeasure.semanticName(): String =
        when {
            isAsNeeded() && isMedicationMeasure ->
                MeasureConfig.SemanticNameBuilder.getAsNeededMedicationSemanticName(title)
            isGroupOffering() ->
                MeasureConfig.SemanticNameBuilder.getGroupOfferingSemanticName(title)
            else -> title
        }

    /**
     * Sets isAdHoc and areTwoCareGiversRequired to false and documentedAt to null for every measure.
     * supportedActions always lists all four actions, whatever disabledActions holds. Additions,
     * sub-measures and disabled actions keep their input order. A null duration stays null, and a
     * set one becomes a Double.
     */
    fun toCore(daldaroMeasure: DaldaroMeasure): MeasureConfig =
        with(daldaroMeasure) {
            MeasureConfig(
                measureId = id,
                measureTitle = title,
                measureDescription = description,
                semanticName = daldaroMeasure.semanticName(),
                residentId = residentId,
                timeFrameId = timeFrameId,
                dateTime = localDateTime,
                hasTime = hasTime,
                isAsNeeded = daldaroMeasure.isAsNeeded(),
                isAdHoc = false,
                isMedicationMeasure = isMedicationMeasure,
                forms =
                    additions
                        .map { addition ->
                            additionConverter.toCore(addition)
                        },
                subMeasures =
                    subMeasures
                        .map {
                            // Only the id and name of each sub-measure are carried over, passed by
                            // position in that order.
                            MeasureConfig.SubMeasure(
                                it.id,
                                it.name,
                            )
                        },
                isSubMeasureExclusionAllowed = isSubMeasureExclusionOnDoneAllowed,
                areTwoCareGiversRequired = false,
                disabledActions =
                    disabledActions
                        .map { action ->
                            action.toCore()
                        },
                supportedActions =
                    listOf(
                        MeasureAction.DONE,
                        MeasureAction.NOT_DONE,
                        MeasureAction.DEVIATION,
                        MeasureAction.POSTPONEMENT,
                    ),
                duration = duration?.toDouble(),
                documentedAt = null,
                extraData = extraData,
            )
        }

    /**
     * This when has no else, so a new SDK action fails to compile until it is mapped here. Each
     * action maps to the core constant with the same name.
     */
    private fun DaldaroMeasure.MeasureAction.toCore(): MeasureAction =
        when (this) {
            DaldaroMeasure.MeasureAction.DONE -> MeasureAction.DONE
            DaldaroMeasure.MeasureAction.NOT_DONE -> MeasureAction.NOT_DONE
            DaldaroMeasure.MeasureAction.DEVIATION -> MeasureAction.DEVIATION
            DaldaroMeasure.MeasureAction.POSTPONEMENT -> MeasureAction.POSTPONEMENT
        }
}
