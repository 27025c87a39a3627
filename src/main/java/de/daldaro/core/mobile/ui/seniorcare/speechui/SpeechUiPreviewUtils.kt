/*
 * Supplies fixed sample data for the speech UI: a callbacks object whose lookups are all empty or
 * null except for caregivers, a composable that wraps content in a fake speech UI context, two
 * sample residents, seven time frames, and builders for a measure config and an active measure
 * group. The group builder defaults to one config from getFakeMeasureConfig. Both builders use
 * resident "resident-1", which matches the first entry of fakeResidents, and the measure id
 * "measure-1", which the group marks as active. None of these values hold mutable state.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FluidIntake
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalEntry
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalWarning
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * Every lookup ignores residentId, so each resident gets the same answer, and screens using this
 * object see no vitals, warning, fluid intake, positionings, fixations or body height.
 */
internal val fakeSpeechUICallbacks = object : SeniorCareSpeechUiCallbacks {
    override suspend fun <Vital : VitalValue> getVitalForResident(
        residentId: String,
        vitalType: TypesafeVitalAccessor<Vital>
    ): List<VitalEntry> = emptyList()

    override suspend fun getVitalWarningOfTypeForResident(
        residentId: String,
        type: de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
    ): VitalWarning? = null

    override suspend fun getFluidIntakeForResident(residentId: String): FluidIntake? = null
    override suspend fun getPositioningsForResident(residentId: String): List<Positioning> =
        emptyList()

    override suspend fun getMatchableFixationForResident(residentId: String): List<FixationTypeConfig> = emptyList()
    override suspend fun getBodyHeightForResident(residentId: String): Double? = null
    // This is the only lookup that returns data. The return type is inferred from listOf, and the
    // same two caregivers come back for any residentId.
    override suspend fun getCareGiversForResident(residentId: String) = listOf(
        CareGiver(
            CareGiver.Id("employee-1"),
            "Herr",
            null,
            "Alex",
            "Meyer",
            Resident.Gender.MALE
        ),
        CareGiver(
            CareGiver.Id("employee-2"),
            "Frau",
            null,
            "Mia",
            "Schmidt",
            Resident.Gender.FEMALE
        )
    )
}

/**
 * The enabled flag is passed on as isOnline and label as speechText, so a caller can show the
 * offline state by passing enabled = false.
 */
@Composable
fun DummySeniorCareSpeechUiContextCompositionLocalProvider(
    enabled: Boolean = true,
    label: String = "",
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalSeniorCareSpeechUiContext provides FakeSeniorCareSpeechUiContext(
            isOnline = enabled,
            speechText = label
        ),
        content = { content() }
    )
}

/**
 * Both residents share room "101". The id "resident-1" is the residentId used by
 * getFakeMeasureConfig and getFakeMeasureConfigGroup.
 */
val fakeResidents = listOf(
    Resident(
        id = "resident-1",
        room = "101",
        imageFilePath = null,
        salutation = "Herr",
        firstName = "Max",
        lastName = "Mustermann",
        gender = Resident.Gender.MALE
    ),
    Resident(
        id = "resident-2",
        room = "101",
        imageFilePath = null,
        salutation = "Frau",
        firstName = "Erika",
        lastName = "Mustermann",
        gender = Resident.Gender.FEMALE
    )
)

/**
 * Entries are ordered by start time, from midnight to 20:00. The fake measure config does not
 * point at any of them, because its timeFrameId is null.
 */
val fakeTimeFrames = listOf(
    TimeFrame("time-frame-0", "nachts", LocalTime(0, 0)),
    TimeFrame("time-frame-1", "morgens", LocalTime(6, 30)),
    TimeFrame("time-frame-2", "vormittags", LocalTime(10, 0)),
    TimeFrame("time-frame-3", "mittags", LocalTime(12, 30)),
    TimeFrame("time-frame-4", "nachmittags", LocalTime(15, 0)),
    TimeFrame("time-frame-5", "abends", LocalTime(17, 30)),
    TimeFrame("time-frame-6", "zur Nacht", LocalTime(20, 0))
)


/**
 * The default now is a fixed date, so the result does not depend on the clock. withAddition adds
 * one fluid intake form with no amount or fluid type, and withSubMeasures adds one sub-measure.
 * For example, getFakeMeasureConfig(withSubMeasures = true) gives an empty forms list and a
 * subMeasures list of size one. isSubMeasureOnDoneExclusionAllowed is stored as
 * isSubMeasureExclusionAllowed.
 */
fun getFakeMeasureConfig(
    now: LocalDateTime = LocalDateTime(2023, 10, 1, 12, 0, 0),
    withAddition: Boolean = false,
    withSubMeasures: Boolean = false,
    isSubMeasureOnDoneExclusionAllowed: Boolean = false,
    isSecondCareGiverRequired: Boolean = false
): MeasureConfig {
    // Every MeasureAction is supported and none is disabled.
    return MeasureConfig(
        measureId = "measure-1",
        measureTitle = "Gespräch",
        measureDescription = "Gespräch mit dem Bewohner",
        semanticName = "Gespräch",
        residentId = "resident-1",
        timeFrameId = null,
        dateTime = now,
        hasTime = true,
        isAsNeeded = false,
        isAdHoc = false,
        isMedicationMeasure = false,
        forms = if (withAddition) {
            listOf(
                MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm(
                    amount = null,
                    fluidType = null
                )
            )
        } else {
            emptyList()
        },
        subMeasures = if (withSubMeasures) {
            listOf(MeasureConfig.SubMeasure("sub-measure-1", "Sub-Maßnahme 1"))
        } else {
            emptyList()
        },
        isSubMeasureExclusionAllowed = isSubMeasureOnDoneExclusionAllowed,
        areTwoCareGiversRequired = isSecondCareGiverRequired,
        disabledActions = emptyList(),
        supportedActions = MeasureAction.entries,
        duration = null,
        documentedAt = null,
    )
}

/**
 * activeMeasureId is always "measure-1", so it matches a measure only when the passed list has a
 * config with that id, as the default does. The action is DONE and is not marked as preselected.
 */
fun getFakeMeasureConfigGroup(
    measures: List<MeasureConfig> = listOf(getFakeMeasureConfig())
) = MeasureLogic.ActiveMeasureGroup(
    groupId = "groupId",
    residentId = "resident-1",
    groupTitle = "Gespräch",
    semanticName = "Gespräch",
    measures = measures,
    activeMeasureId = "measure-1",
    action = MeasureAction.DONE,
    isActionPreselected = false
)
