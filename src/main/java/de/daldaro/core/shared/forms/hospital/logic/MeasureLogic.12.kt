package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig

class MeasureLogic {
    /**
     * Slot ids are built once from fixed strings, so code naming a slot reuses one value and does
     * not repeat the literal.
     */
    object SlotId {
        val dosage = asSlotId("dosage")
        val excludedSubMeasureIds = asSlotId("excludedSubMeasureIds")
        val duration = asSlotId("duration")
        val remark = asSlotId("remark")
        val postponedTo = asSlotId("postponedTo")
    }

    /**
     * As a data class, State compares by value; userFormFilter holds at most one filter per
     * measure group.
     */
    data class State(
        val isMeasureSpeech: Boolean,
        val isLoadingMeasures: Boolean,
        val matchableMeasureGroups: List<MatchableMeasureGroup>,
        val initialMeasureSelection: List<MeasureSelection>,
        val activeMeasureGroups: List<ActiveMeasureGroup>,
        val measureFormConfigs: MeasureFormConfigs,

        val userFormFilter: Map<FormIdentifier.MeasureGroup, UserFormFilter>,

        val usedMeasures: List<MeasureConfig>,
        val suggestions: List<MeasureConfig>
    )

}
