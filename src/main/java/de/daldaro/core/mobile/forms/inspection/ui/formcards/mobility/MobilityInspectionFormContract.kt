/*
 * Converts the shared inspection model into UI state for form cards, and converts tire values in
 * both directions. toFormCards walks each form state of an AI output state and checks that the
 * output's use case fits the form kind. It then sends mobility forms to per-kind mapper extensions
 * that build a VehicleInspectionFormCardState, which is wrapped with validation, filling and index
 * data. Industry service forms become elevator cards. Converting a UI tire entry back to the
 * shared model lets checkTiresForSingleAxle validate it against the vehicle's tire metadata, and
 * preview builders supply fixed sample config and values.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import de.daldaro.core.mobile.forms.inspection.ui.formIdentifier
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ScoredAlternative
import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireSizeDisplayValue
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListItem
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.TireValidationResult
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.checkTiresForSingleAxle
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.invalid

import kotlinx.datetime.LocalDateTime

/**
 * Converts the UI tire value into the shared axle value and checks it against the vehicle's tire
 * data. When tireData is null no check runs, and an invalid result is returned instead.
 */
internal fun computeTireValidity(value: TireSizeValue, tireData: VehicleMetadata.TireData?): TireValidationResult {
    return tireData?.let { checkTiresForSingleAxle(value.toMobilityInspectionFormTireValue(), it) } ?: TireValidationResult.invalid()
}

/**
 * Produces one card per entry of formStates, in the same order. If a form's kind does not match
 * the output's use case, error throws IllegalStateException for the whole call, so no partial list
 * is returned.
 */
internal fun InspectionFormAI.OutputState.toFormCards(
    featureFlags: VehicleInspectionFormFeatureFlags,
    inspectionId: String,
): List<FormCardUIState> {
    return this.formStates.map { state ->
        when (val value = state.value) {
            is InspectionForm.MobilityInspection -> {
                // Copying the use case to a local lets the smart cast from the type check below
                // hold for the rest of this branch.
                val useCase = this.useCase
                if (useCase !is InspectionFormAI.OutputState.UseCase.MobilityInspection) {
                    error("Expected type ${InspectionFormAI.OutputState.UseCase.MobilityInspection::class.simpleName} but was $useCase")
                }
                // Defect cards get TMP catalog defects only when the inner use case is a vehicle
                // inspection. Otherwise null is passed, and a TMP defect card then lists no
                // catalog entries.
                val formCardState: VehicleInspectionFormCardState = when (val form = value.form) {
                    is MobilityInspectionForm.DefectValue -> form.toUiDefectValue(
                        useCase.inner.relevantCatalogDefects,
                        (useCase.inner as? InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection)?.relevantCatalogTmpDefects,
                        this.now,
                    )

                    is MobilityInspectionForm.NoticeValue -> form.toUiNoticeValue(useCase.inner.relevantCatalogNotices)
                    is MobilityInspectionForm.MileageValue -> form.toUiMileageValue()
                    is MobilityInspectionForm.NoteValue -> form.toUiNoteValue()
                    is MobilityInspectionForm.TireDataAxleValue -> {
                        // Only the vehicle inspection inner use case carries the tire form config
                        // and vehicle metadata a tire card needs, so any other inner case throws
                        // here.
                        val inner = useCase.inner
                        if (inner !is InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection) {
                            error("Expected type ${InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection::class.simpleName} but was $inner")
                        }
                        // The same UI value is used as the card's value and as the input of the
                        // validity check, so the shown value and its validation always agree.
                        val tireValue = form.toUITireValue()
                        VehicleInspectionFormCardState.TireValue(
                            tireValue,
                            inner.tireDataFormConfig.toUiTireFormCardConfig(),
                            inner.vehicleMetadata.tireData.toAdmissibleCombinations(),
                            computeTireValidity(tireValue, inner.vehicleMetadata.tireData),
                            inner.vehicleMetadata.maxSpeed,
                            true,
                        )
                    }
                }
                // state.index is passed both as the card's index and into formIdentifier, so the
                // identifier is computed from the form together with its position.
                FormCardUIState.Mobility(
                    formCardState,
                    state.formValidation.isValid,
                    state.isFilling,
                    state.index,
                    value.form.formIdentifier(state.index),
                    featureFlags,
                    inspectionId,
                )
            }

            is InspectionForm.IndustryServiceInspection -> {
                // Industry service forms must pair with the industry service use case, or the call
                // throws.
                val useCase = this.useCase
                if (useCase !is InspectionFormAI.OutputState.UseCase.IndustryServiceInspection) {
                    error("Expected type ${InspectionFormAI.OutputState.UseCase.IndustryServiceInspection::class.simpleName} but was $useCase")
                }
                // The whole form state and use case go to the elevator card without any per-field
                // mapping here.
                FormCardUIState.Elevator(state, useCase)
            }
        }
    }
}

/**
 * Field-by-field copy that is the inverse of toUITireValue: every field carries over unchanged, so
 * a round trip keeps all values.
 */
internal fun TireSizeValue.toMobilityInspectionFormTireValue(): MobilityInspectionForm.TireDataAxleValue {
    return MobilityInspectionForm.TireDataAxleValue(
        axle = this.axle,
        tireWidth = this.tireWidth,
        tireHeightPercentage = this.tireHeightPercentage,
        tireBuildType = this.tireBuildType,
        rimDiameter = this.rimDiameter,
        isCommercial = this.isCommercial,
        loadIndex = this.loadIndex,
        doubleTireLoadIndex = this.doubleTireLoadIndex,
        speedIndex = this.speedIndex,
        isMudAndSnowTire = this.isMudAndSnowTire,
    )
}

internal fun MobilityInspectionForm.TireDataAxleValue.toUITireValue(): TireSizeValue {
    return TireSizeValue(
        axle = this.axle,
        tireWidth = this.tireWidth,
        tireHeightPercentage = this.tireHeightPercentage,
        tireBuildType = this.tireBuildType,
        rimDiameter = this.rimDiameter,
        isCommercial = this.isCommercial,
        loadIndex = this.loadIndex,
        doubleTireLoadIndex = this.doubleTireLoadIndex,
        speedIndex = this.speedIndex,
        isMudAndSnowTire = this.isMudAndSnowTire,
    )
}

/**
 * Gives each catalog entry its short display label, with the special catalogs prefixed "SO-". The
 * when is an exhaustive expression over the enum, so a new catalog entry will not compile until it
 * gets a label here.
 */
private fun VehicleInspectionDefectCatalog.Defect.Catalog.label(): String = when (this) {
    VehicleInspectionDefectCatalog.Defect.Catalog.HU -> "HU"
    VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_HU -> "SO-HU"
    VehicleInspectionDefectCatalog.Defect.Catalog.SP -> "SP"
    VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_FTU -> "SO-FTU"
    VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_UVV -> "SO-UVV"
}

/**
 * rankedDefects stays null when the form has none, rather than becoming an empty list. The details
 * variant decides which catalog fills the searchable list: Normal uses allCatalogDefects, TMP uses
 * allCatalogTMPDefects, and a null map yields an empty list. The list follows the map's value
 * order.
 */
internal fun MobilityInspectionForm.DefectValue.toUiDefectValue(allCatalogDefects: Map<String, VehicleInspectionDefectCatalog.Defect>?, allCatalogTMPDefects: Map<String, VehicleInspectionDefectCatalog.TMPDefect>?, localNow: LocalDateTime): VehicleInspectionFormCardState.DefectValue<*> {
    return VehicleInspectionFormCardState.DefectValue(
        selectedDefectId = this.selectedDefectId,
        wasFixedImmediately = this.wasFixedImmediately,
        fixedAt = this.fixedAt,
        freeTextDescription = this.freeTextDescription,
        rankedDefects = this.rankedDefects?.map { ScoredAlternative(it.id, it.catalogDefect.description, it.score) },
        details = when (val details = this.details) {
            is MobilityInspectionForm.DefectValue.Details.Normal -> VehicleInspectionFormCardState.DefectValue.Details.Normal(catalogDefect = details.catalogDefect?.let {
                // Built only when a catalog defect has been chosen; otherwise catalogDefect stays
                // null. The catalog enum is turned into its short label for display.
                VehicleInspectionFormCardState.DefectValue.Details.Normal.CatalogDefect(
                    description = it.description,
                    catalog = it.catalog.label(),
                    severity = it.severity,
                    supportsCanBeFixedImmediately = it.supportsCanBeFixedImmediately,
                )
            }, allCatalogDefects = allCatalogDefects?.values?.map { SearchableListItem(it.id, it.description) } ?: listOf()
            )

            is MobilityInspectionForm.DefectValue.Details.TMP -> VehicleInspectionFormCardState.DefectValue.Details.TMP(catalogDefect = details.catalogDefect?.let {
                // TMP defects carry allowed compliance and operability choices instead of a
                // catalog and severity. The chosen compliance and operability themselves come from
                // the form details below.
                VehicleInspectionFormCardState.DefectValue.Details.TMP.CatalogDefect(
                    description = it.description,
                    allowedCompliances = it.allowedCompliance,
                    allowedOperabilities = it.allowedOperability,
                )
            },
                allCatalogDefects = allCatalogTMPDefects?.values?.map { SearchableListItem(it.id, it.description) } ?: listOf(),
                compliance = details.compliance,
                operability = details.operability,
            )
        },
        localNow = localNow,
    )
}

/**
 * Only the values of the build type and speed index maps are kept, in the maps' iteration order,
 * and their keys are dropped. axleOptions is passed on as a whole map, keeping its keys.
 */
internal fun VehicleInspectionFormConfig.TireData.toUiTireFormCardConfig(): TireFormCardConfig {
    return TireFormCardConfig(
        tireBuildTypeOptions = this.tireBuildTypeOptions.values.toList(),
        speedIndexOptions = this.speedIndexOptions.values.toList(),
        axleOptions = this.axleOptions,
    )
}

/**
 * Fixed sample config for previews. Axle key "0" stands for all axles, and keys "1" to "4" stand
 * for single axles.
 */
internal fun tireFormCardConfigPreview(): TireFormCardConfig {
    return TireFormCardConfig(
        tireBuildTypeOptions = listOf("R", "ZR", "B"),
        speedIndexOptions = listOf("B", "C", "D", "E", "F", "G", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "U", "H", "V", "W", "Y", "ZR"),
        axleOptions = mapOf(
            "0" to "Alle Achsen",
            "1" to "1. Achse",
            "2" to "2. Achse",
            "3" to "3. Achse",
            "4" to "4. Achse",
        ),
    )
}

/**
 * Fixed sample tire value for previews; it uses axle "1", one of the keys in
 * tireFormCardConfigPreview's axle options.
 */
internal fun tireSizeValuePreview(): TireSizeValue {
    return TireSizeValue(
        axle = "1",
        tireWidth = 110.0,
        tireHeightPercentage = 100.0,
        tireBuildType = "ZR",
        rimDiameter = 20.0,
        isCommercial = true,
        loadIndex = 100.0,
        doubleTireLoadIndex = null,
        speedIndex = "ZR",
        isMudAndSnowTire = false,
    )
}

/**
 * Each tire combination becomes one admissible combination whose axles are labelled by position,
 * so index 0 becomes "1. Achse" and index 1 becomes "2. Achse". Numbers are cut down by toInt, so
 * a width of 205.9 shows as 205. isCommercial is always null here. Returns null when the tire data
 * is null.
 */
internal fun VehicleMetadata.TireData?.toAdmissibleCombinations(): List<AdmissibleTireCombination>? {
    return this?.tireCombinations?.map { tireCombination ->
        AdmissibleTireCombination(tireCombination.axles.mapIndexed { index, tire ->
            TireSizeDisplayValue(
                axle = "${index + 1}. Achse",
                tireWidth = tire.tireWidth.toInt(),
                tireHeightPercentage = tire.tireHeightPercentage.toInt(),
                tireBuildType = tire.tireBuildType,
                rimDiameter = tire.rimDiameter.toInt(),
                isCommercial = null,
                loadIndex = tire.loadIndex.toInt(),
                doubleTireLoadIndex = tire.doubleTireLoadIndex?.toInt(),
                speedIndex = tire.speedIndex,
                isMudAndSnowTire = tire.isMudAndSnowTire,
            )
        })
    }
}

/**
 * The amount is copied as is, and the unit maps one-to-one between the two enums.
 */
internal fun MobilityInspectionForm.MileageValue.toUiMileageValue(): VehicleInspectionFormCardState.MileageValue {
    return VehicleInspectionFormCardState.MileageValue(
        amount = this.amount,
        unit = when (this.unit) {
            // A missing unit stays missing. Because this when is an exhaustive expression, a new
            // unit will not compile until it is mapped here.
            null -> null
            MobilityInspectionForm.MileageValue.MileageUnit.KM -> VehicleInspectionFormCardState.MileageValue.MileageUnit.KM
            MobilityInspectionForm.MileageValue.MileageUnit.MILES -> VehicleInspectionFormCardState.MileageValue.MileageUnit.MILES
            MobilityInspectionForm.MileageValue.MileageUnit.OPERATING_HOURS -> VehicleInspectionFormCardState.MileageValue.MileageUnit.OPERATING_HOURS
        },
    )
}

/**
 * A null note becomes an empty string, so the card state never holds a null note.
 */
internal fun MobilityInspectionForm.NoteValue.toUiNoteValue(): VehicleInspectionFormCardState.NoteValue {
    return VehicleInspectionFormCardState.NoteValue(
        note = this.note ?: "",
    )
}

/**
 * As with defects, a null notice catalog gives an empty searchable list, and rankedNotices stays
 * null when the form has none. Each ranked entry keeps its id and score and takes its text from
 * its catalog notice.
 */
internal fun MobilityInspectionForm.NoticeValue.toUiNoticeValue(allCatalogNotices: Map<String, VehicleInspectionNoticeCatalog.NoticeCatalogElement>?): VehicleInspectionFormCardState.NoticeValue {
    return VehicleInspectionFormCardState.NoticeValue(
        selectedNoticeId = this.selectedNoticeId,
        catalogNotice = this.catalogNotice?.let {
            // Only the description of the chosen catalog notice reaches the card, and it stays
            // null when no notice is chosen.
            VehicleInspectionFormCardState.NoticeValue.CatalogNotice(
                description = it.description,
            )
        },
        allCatalogNotices = allCatalogNotices?.values?.map { SearchableListItem(it.id, it.description) } ?: listOf(),
        freeTextDescription = this.freeTextDescription,
        rankedNotices = this.rankedNotices?.map { ScoredAlternative(it.id, it.catalogNotice.description, it.score) },
    )
}
