/*
 * Turns inspection form entries into analytics payloads and sends them through two sinks:
 * `Analytics.log` for per-item data dumps and `UserAnalytics.log` for submit and discard events.
 * The dump functions pick the mobility or industry-service wrappers out of a mixed form list,
 * unwrap them, and encode each value category as a JSON array string, merging in device or vehicle
 * metadata where given. The four public submit and discard entry points all go through
 * `logTicFormAnalytics`. It logs a legacy event, then a newer event tagged with the entry source,
 * then one similarity event per defect. Nothing is shared between calls; every payload is derived
 * from the arguments alone.
 */
@file:OptIn(InternalSerializationApi::class)

package de.daldaro.core.shared.forms.analytics.inspection

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.forms.analytics.inspection.AnalyticsTypes.TicSpeechFormEntrySource
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Wraps the whole device metadata as one JSON string under the single key "deviceMetadata", so it
 * can be appended to the mobility props with `+` without clashing with any of their keys.
 */
private fun createDeviceInspectionSpecificDataDumpAnalyticsProps(
    deviceMetadata: AnalyticsDeviceMetadata,
): Map<String, String> {
    return mapOf(
        "deviceMetadata" to
            Json.encodeToString(
                serializer = AnalyticsDeviceMetadata.serializer(),
                value = deviceMetadata,
            ),
    )
}

/**
 * Splits the unwrapped mobility forms by subtype into five JSON array strings; forms of any other
 * subtype are left out. "mileage" and "note" are arrays too, so several entries of either kind are
 * all kept rather than only the first.
 */
private fun createMobilityInspectionDataDumpAnalyticsProps(
    forms: List<MobilityInspectionForm>,
    inspectionItemId: String,
): Map<String, String> {
    // Each category is encoded as a JSON array string, so an empty category yields "[]" rather
    // than a missing key.
    return mapOf(
        "inspectionItemId" to inspectionItemId,
        "defects" to
            Json.encodeToString(
                serializer =
                    ListSerializer(
                        MobilityInspectionForm
                            .DefectValue
                            .serializer(),
                    ),
                value = ArrayList(forms.filterIsInstance<MobilityInspectionForm.DefectValue>()),
            ),
        "notices" to
            Json.encodeToString(
                serializer =
                    ListSerializer(
                        MobilityInspectionForm
                            .NoticeValue
                            .serializer(),
                    ),
                value = ArrayList(forms.filterIsInstance<MobilityInspectionForm.NoticeValue>()),
            ),
        "tireAdmissibilities" to
            Json.encodeToString(
                serializer =
                    ListSerializer(
                        MobilityInspectionForm
                            .TireDataAxleValue
                            .serializer(),
                    ),
                value = ArrayList(forms.filterIsInstance<MobilityInspectionForm.TireDataAxleValue>()),
            ),
        "mileage" to
            Json.encodeToString(
                serializer =
                    ListSerializer(
                        MobilityInspectionForm
                            .MileageValue
                            .serializer(),
                    ),
                value = ArrayList(forms.filterIsInstance<MobilityInspectionForm.MileageValue>()),
            ),
        "note" to
            Json.encodeToString(
                serializer =
                    ListSerializer(
                        MobilityInspectionForm
                            .NoteValue
                            .serializer(),
                    ),
                value = ArrayList(forms.filterIsInstance<MobilityInspectionForm.NoteValue>()),
            ),
    )
}

/**
 * Same single-key pattern as the device variant, under "vehicleMetadata", so its key does not
 * overlap the mobility props it is merged with.
 */
private fun createVehicleSpecificDataDumpAnalyticsProps(
    vehicleMetadata: VehicleMetadata,
): Map<String, String> {
    return mapOf(
        "vehicleMetadata" to
            Json.encodeToString(
                serializer = VehicleMetadata.serializer(),
                value = vehicleMetadata,
            ),
    )
}

/**
 * Dumps data from all [InspectionForm]s of this Device Inspection.
 */
suspend fun Analytics.dumpDeviceInspectionItemData(
    forms: List<InspectionForm>,
    deviceMetadata: AnalyticsDeviceMetadata,
    inspectionItemId: String,
) {
    // Only `MobilityInspection` wrappers are read, so industry-service forms in the same list are
    // ignored here. The merged map has seven keys: the six mobility ones plus "deviceMetadata".
    return log(
        logType = "DEVICE_INSPECTION_ITEM_DATA_DUMP",
        values =
            createMobilityInspectionDataDumpAnalyticsProps(
                forms = forms.filterIsInstance<InspectionForm.MobilityInspection>().map { it.form },
                inspectionItemId = inspectionItemId,
            ) +
                createDeviceInspectionSpecificDataDumpAnalyticsProps(deviceMetadata),
    )
}

/**
 * Dumps data from all [InspectionForm]s of this Industry Services Inspection.
 */
suspend fun Analytics.dumpIndustryServicesInspectionItemData(
    forms: List<InspectionForm>,
    inspectionItemId: String,
) {
    // Only `IndustryServiceInspection` wrappers are read, and no metadata is attached, so the
    // payload holds just "inspectionItemId", "defects" and "notices".
    return log(
        logType = "INDUSTRY_SERVICES_INSPECTION_ITEM_DATA_DUMP",
        values =
            getIndustryServicesInspectionItemDataDumpAnalyticsProps(
                forms = forms.filterIsInstance<InspectionForm.IndustryServiceInspection>().map { it.form },
                inspectionItemId = inspectionItemId,
            ),
    )
}

/**
 * Dumps data from all [InspectionForm]s of this vehicle inspection.
 */
suspend fun Analytics.dumpVehicleInspectionItemData(
    forms: List<InspectionForm>,
    vehicleMetadata: VehicleMetadata,
    inspectionItemId: String,
) {
    // Identical to the device dump except for the log type and the metadata key, so the mobility
    // part of both payloads has the same shape.
    return log(
        logType = "INSPECTION_ITEM_DATA_DUMP",
        values =
            createMobilityInspectionDataDumpAnalyticsProps(
                forms = forms.filterIsInstance<InspectionForm.MobilityInspection>().map { it.form },
                inspectionItemId = inspectionItemId,
            ) +
                createVehicleSpecificDataDumpAnalyticsProps(vehicleMetadata),
    )
}

/**
 * Finds the user's selected defect in the ranked suggestions by id. For ranked ids [a, b, c] with
 * b selected, the index is 1 and the score is b's score. If the list is null or lacks the selected
 * id, the index is -1 and the score falls back to -1f. A null selected id is reported as "-".
 * `doRankedDefectsExist` is false for both a null and an empty list.
 */
private fun getElevatorDefectSimilarityAnalyticsProps(
    defect: IndustryServiceInspectionForm.ElevatorDefectValue,
    inspectionItemId: String,
): DefectSimilarityAnalyticsProps {
    val rankedDefects = defect.rankedDefects
    // `find` and `indexOfFirst` both take the first match, so on duplicate ids the score and the
    // index refer to the same entry.
    val selectedRankedDefectScore: Float? = rankedDefects?.find { it.id == defect.selectedDefectId }?.score
    val selectedRankedDefectIndex: Int = rankedDefects?.indexOfFirst { it.id == defect.selectedDefectId } ?: -1
    val selectedRankedDefectId = defect.selectedDefectId
    return DefectSimilarityAnalyticsProps(
        inspectionItemId = inspectionItemId,
        similarityIndex = selectedRankedDefectIndex,
        confidenceScore = selectedRankedDefectScore ?: -1f,
        selectedDefectId = selectedRankedDefectId ?: "-",
        doRankedDefectsExist = !rankedDefects.isNullOrEmpty(),
    )
}

/**
 * Mirrors the mobility props builder but only for elevator defects and notices. Each category
 * becomes a JSON array string, so an empty one yields "[]".
 */
private fun getIndustryServicesInspectionItemDataDumpAnalyticsProps(
    forms: List<IndustryServiceInspectionForm>,
    inspectionItemId: String,
): Map<String, Any> {
    return mapOf(
        "inspectionItemId" to inspectionItemId,
        "defects" to
            Json.encodeToString(
                serializer =
                    ListSerializer(
                        IndustryServiceInspectionForm
                            .ElevatorDefectValue
                            .serializer(),
                    ),
                value = ArrayList(forms.filterIsInstance<IndustryServiceInspectionForm.ElevatorDefectValue>()),
            ),
        "notices" to
            Json.encodeToString(
                serializer =
                    ListSerializer(
                        IndustryServiceInspectionForm
                            .ElevatorNoticeValue
                            .serializer(),
                    ),
                value = ArrayList(forms.filterIsInstance<IndustryServiceInspectionForm.ElevatorNoticeValue>()),
            ),
    )
}

/**
 * Reports counts, not content. "defects" and "notices" add up matches from both form families; for
 * example, 2 mobility defects and 1 elevator defect give 3. "tireAdmissibilities" counts only
 * mobility forms, while "mileage" and "note" are booleans that are true if at least one such entry
 * exists.
 */
private fun getSubmitDiscardAnalyticsProps(
    inspectionForms: List<InspectionForm>,
    inspectionItemId: String,
    source: TicSpeechFormEntrySource?,
): Map<String, Any> {
    val mobilityInspectionForms =
        inspectionForms.filterIsInstance<InspectionForm.MobilityInspection>()
            .map { it.form }
    val industryServicesInspectionForms =
        inspectionForms.filterIsInstance<InspectionForm.IndustryServiceInspection>()
            .map { it.form }

    val forms =
        mapOf(
            "inspectionItemId" to inspectionItemId,
            "defects" to
                (
                    mobilityInspectionForms.count { it is MobilityInspectionForm.DefectValue } +
                        industryServicesInspectionForms
                            .count { it is IndustryServiceInspectionForm.ElevatorDefectValue }
                ),
            "notices" to
                (
                    mobilityInspectionForms.count { it is MobilityInspectionForm.NoticeValue } +
                        industryServicesInspectionForms
                            .count { it is IndustryServiceInspectionForm.ElevatorNoticeValue }
                ),
            "tireAdmissibilities" to
                mobilityInspectionForms.count { it is MobilityInspectionForm.TireDataAxleValue },
            "mileage" to mobilityInspectionForms.any { it is MobilityInspectionForm.MileageValue },
            "note" to mobilityInspectionForms.any { it is MobilityInspectionForm.NoteValue },
        )

    // Exactly one of the two keys is set: a null source marks the payload with "deprecated" = true
    // instead of "formEntrySource". That is how the legacy event's payload differs from the new
    // one.
    val formEntrySource =
        mutableMapOf<String, Any>().apply {
            if (source != null) {
                this["formEntrySource"] = source.name
            } else {
                this["deprecated"] = true
            }
        }
    // The two maps share no keys, so the merge only adds entries and overwrites nothing.
    return forms + formEntrySource
}

/**
 * Same ranking lookup as the elevator variant, applied to mobility defects. The `inspectionId`
 * argument ends up in the `inspectionItemId` field.
 */
private fun getVehicleDefectSimilarityAnalyticsProps(
    defect: MobilityInspectionForm.DefectValue,
    inspectionId: String,
): DefectSimilarityAnalyticsProps {
    val rankedDefects = defect.rankedDefects
    val selectedRankedDefectScore: Float? = rankedDefects?.find { it.id == defect.selectedDefectId }?.score
    val selectedRankedDefectIndex: Int = rankedDefects?.indexOfFirst { it.id == defect.selectedDefectId } ?: -1
    val selectedRankedDefectId = defect.selectedDefectId
    return DefectSimilarityAnalyticsProps(
        inspectionItemId = inspectionId,
        similarityIndex = selectedRankedDefectIndex,
        confidenceScore = selectedRankedDefectScore ?: -1f,
        selectedDefectId = selectedRankedDefectId ?: "-",
        doRankedDefectsExist = !rankedDefects.isNullOrEmpty(),
    )
}

/**
 * Logs one event per defect under the same event name, all mobility defects first and then all
 * elevator defects. With no defects, nothing is logged. The `map` calls are used only for their
 * logging side effect; the lists they return are dropped.
 */
@Suppress("LongMethod")
private suspend fun UserAnalytics.logDefectSimilarityResults(
    forms: List<InspectionForm>,
    eventName: String,
    inspectionId: String,
) {
    // (Regular) Mobility Defects
    forms.filterIsInstance<InspectionForm.MobilityInspection>()
        .map { it.form }
        .filterIsInstance<MobilityInspectionForm.DefectValue>()
        .map { defect ->
            val props = getVehicleDefectSimilarityAnalyticsProps(defect, inspectionId).toMap()
            log(event = eventName, properties = props)
        }
    // Elevator Defects
    forms.filterIsInstance<InspectionForm.IndustryServiceInspection>()
        .map { it.form }
        .filterIsInstance<IndustryServiceInspectionForm.ElevatorDefectValue>()
        .map { defect ->
            val props = getElevatorDefectSimilarityAnalyticsProps(defect, inspectionId).toMap()
            log(event = eventName, properties = props)
        }
}

/**
 * Pairs the legacy handsfree discard event with the shared discard event, tagged with the
 * HANDSFREE source.
 */
suspend fun UserAnalytics.logHandsfreeDiscardAnalytics(
    forms: List<InspectionForm>,
    inspectionItemId: String,
) {
    logTicFormAnalytics(
        forms = forms,
        inspectionItemId = inspectionItemId,
        oldEvent = "FEATURE_DISCARD_PENDING_HANDSFREE_ITEM",
        event = "FEATURE_DISCARD_TIC_SPEECH_FORM_ENTRY",
        source = TicSpeechFormEntrySource.HANDSFREE,
        similarityResultEvent = "DEFECT_SIMILARITY_RESULT_DISCARD",
    )
}

/**
 * Same as the handsfree discard but with the submit event names. The new submit event is shared
 * with the speech modal, so only the source tells the two apart.
 */
suspend fun UserAnalytics.logHandsfreeSubmitAnalytics(
    forms: List<InspectionForm>,
    inspectionItemId: String,
) {
    logTicFormAnalytics(
        forms = forms,
        inspectionItemId = inspectionItemId,
        oldEvent = "FEATURE_SUBMIT_PENDING_HANDSFREE_ITEM",
        event = "FEATURE_SUBMIT_TIC_SPEECH_FORM_ENTRY",
        source = TicSpeechFormEntrySource.HANDSFREE,
        similarityResultEvent = "DEFECT_SIMILARITY_RESULT_SUBMIT",
    )
}

/**
 * Speech modal counterpart of the handsfree discard; it differs only in the legacy event name and
 * the SPEECH_MODAL source.
 */
suspend fun UserAnalytics.logSpeechModalDiscardAnalytics(
    forms: List<InspectionForm>,
    inspectionItemId: String,
) {
    logTicFormAnalytics(
        forms = forms,
        inspectionItemId = inspectionItemId,
        oldEvent = "FEATURE_DISCARD_SPEECH_MODAL",
        event = "FEATURE_DISCARD_TIC_SPEECH_FORM_ENTRY",
        source = TicSpeechFormEntrySource.SPEECH_MODAL,
        similarityResultEvent = "DEFECT_SIMILARITY_RESULT_DISCARD",
    )
}

/**
 * Speech modal submit. It shares the new event and the similarity event with the handsfree submit
 * and differs in the legacy event name and the source.
 */
suspend fun UserAnalytics.logSpeechModalSubmitAnalytics(
    forms: List<InspectionForm>,
    inspectionItemId: String,
) {
    logTicFormAnalytics(
        forms = forms,
        inspectionItemId = inspectionItemId,
        oldEvent = "FEATURE_SUBMIT_SPEECH_MODAL",
        event = "FEATURE_SUBMIT_TIC_SPEECH_FORM_ENTRY",
        source = TicSpeechFormEntrySource.SPEECH_MODAL,
        similarityResultEvent = "DEFECT_SIMILARITY_RESULT_SUBMIT",
    )
}

/**
 * Runs three steps in a fixed order: the legacy event, the source-tagged event, then the
 * per-defect similarity events. The props are built twice from the same forms, so both summary
 * events carry identical counts and differ only in the source or deprecated key. The calls suspend
 * one after another, so an exception in an earlier log skips the later ones.
 */
private suspend fun UserAnalytics.logTicFormAnalytics(
    forms: List<InspectionForm>,
    inspectionItemId: String,
    oldEvent: String,
    event: String,
    source: TicSpeechFormEntrySource,
    similarityResultEvent: String,
) {
    // Passing a null source here gives this legacy event the "deprecated" = true marker instead of
    // a source.
    log(
        event = oldEvent,
        properties =
            getSubmitDiscardAnalyticsProps(
                inspectionForms = forms,
                inspectionItemId = inspectionItemId,
                source = null,
            ),
    )

    // Here the real source is passed, so this payload carries "formEntrySource" with the enum
    // constant's name.
    log(
        event = event,
        properties =
            getSubmitDiscardAnalyticsProps(
                inspectionForms = forms,
                inspectionItemId = inspectionItemId,
                source = source,
            ),
    )

    // Runs last, after both summary events, and adds one event per defect found across both form
    // families.
    logDefectSimilarityResults(forms = forms, eventName = similarityResultEvent, inspectionId = inspectionItemId)
}
