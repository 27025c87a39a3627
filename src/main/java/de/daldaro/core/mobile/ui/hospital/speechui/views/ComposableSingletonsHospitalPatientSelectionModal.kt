/*
 * Supplies list items and preview setups for the patient selection modal. The header and
 * empty-state items are LazyItemScope extensions, meant for item blocks of a lazy list. The
 * previews feed HospitalPatientSelectionModal or HospitalPatientSelectionModalContent with
 * PatientPreviewProvider data and no-op callbacks, so interacting with them changes nothing. The
 * surface previews call the content previews inside DaldaroSurface instead of repeating their
 * arguments.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.preview.PatientPreviewProvider
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
internal fun LazyItemScope.areaFilteredHeaderItem() {
    SectionHeader(text = AreaFilteredHeaderLabel)
}

@Composable
internal fun LazyItemScope.allPatientsHeaderItem() {
    SectionHeader(text = AllPatientsHeaderLabel)
}

/**
 * No-op callbacks for the previews. Each one accepts and ignores the argument type its callback
 * slot expects.
 */
private fun noopAction() {}

private fun noopStringAction(@Suppress("UNUSED_PARAMETER") value: String) {}

private fun ignoreSearchText(@Suppress("UNUSED_PARAMETER") value: String) {}

private fun ignoreSelectedId(@Suppress("UNUSED_PARAMETER") value: String) {}

private fun ignoreEmptyText(@Suppress("UNUSED_PARAMETER") value: String) {}

@Composable
internal fun LazyItemScope.emptyStateItem() {
    EmptyState()
}

/**
 * Uses an empty patient list, so the modal has no patients to show.
 */
@Composable
internal fun emptyStateModalPreview() {
    HospitalPatientSelectionModal(
        patients = emptyList(),
        consumerContinue = ::noopEmptyAction,
        onSearchQueryChanged = { ignoreEmptyText(it) },
    )
}

@Composable
internal fun noMatchModalPreview() {
    val patients = PatientPreviewProvider.allPatients
    // Passes the full preview patient list with only the required arguments, leaving every other
    // option at its default.
    HospitalPatientSelectionModal(
        patients = patients,
        consumerContinue = ::noopAction,
        onSearchQueryChanged = { ignoreSearchText(it) },
    )
}

@Composable
internal fun modalWithSelectionPreview() {
    val patients = PatientPreviewProvider.allPatients
    // Turns on suggestions and inline selection. patient-2 is both currently and previously
    // selected, while patient-3 is only previously selected, so the two id lists overlap by
    // exactly one entry.
    HospitalPatientSelectionModal(
        patients = patients,
        consumerContinue = ::emptyAction,
        onSearchQueryChanged = { ignoreSelectedId(it) },
        showSuggestions = true,
        hasInlineSelection = true,
        selectedPatientIds = listOf("patient-2"),
        previouslySelectedIds = listOf("patient-2", "patient-3"),
    )
}

private fun emptyAction() {}

private fun noopEmptyAction() {}

@Composable
internal fun patientSelectionContentPreview() {
    // Passes null for multipleMatchesMessage, whereas multipleMatchesContent passes a message. The
    // two previews differ only in that argument.
    HospitalPatientSelectionModalContent(
        patients = PatientPreviewProvider.allPatients,
        onSearchQueryChanged = ::noopStringAction,
        multipleMatchesMessage = null,
    )
}

@Composable
internal fun multipleMatchesContent() {
    // The German text says several persons were found and asks the user to choose one. toUiText
    // wraps that literal string as UI text.
    HospitalPatientSelectionModalContent(
        patients = PatientPreviewProvider.allPatients,
        onSearchQueryChanged = ::noopStringAction,
        multipleMatchesMessage =
            "Mehrere Personen gefunden. Bitte wählen Sie eine Person aus.".toUiText(),
    )
}

@Composable
internal fun surfaceWithMultiMatchPreview() {
    // Same content as multipleMatchesContent, wrapped in DaldaroSurface.
    DaldaroSurface {
        multipleMatchesContent()
    }
}

@Composable
internal fun surfacePreview() {
    // Wraps the plain content preview in DaldaroSurface. It is the counterpart of
    // surfaceWithMultiMatchPreview.
    DaldaroSurface {
        patientSelectionContentPreview()
    }
}
