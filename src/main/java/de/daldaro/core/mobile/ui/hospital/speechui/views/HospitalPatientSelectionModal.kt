/*
 * Shows a searchable patient list inside a modal and reports which patient, "all patients" row or
 * favorites row was tapped; selection state stays with the caller, and the list only reads it. The
 * typed query goes through debouncedValue and then filters patients by full name or room. When
 * area IDs are given, the filtered list is split into an area section and a remaining section,
 * each sorted by last name and each under its own header. calculateAutoScrollIndex mirrors the row
 * order that patientListContent builds, so that a single preselected patient can be scrolled into
 * view once.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.patient_selection_all
import de.daldaro.core.mobile.generated.resources.patient_selection_all_patients_header
import de.daldaro.core.mobile.generated.resources.patient_selection_area_filtered_header
import de.daldaro.core.mobile.generated.resources.patient_selection_empty_search
import de.daldaro.core.mobile.generated.resources.patient_selection_favorites
import de.daldaro.core.mobile.generated.resources.patient_selection_no_results
import de.daldaro.core.mobile.generated.resources.patient_selection_search_placeholder
import de.daldaro.core.mobile.generated.resources.speech_ui_select_patient
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.patient.PatientDetails
import de.daldaro.core.mobile.ui.components.patient.RoomNumber
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.searchbar.DaldaroSearchField
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.AllePatientenBewohner
import de.daldaro.core.mobile.ui.voizeicons.Check
import de.daldaro.core.mobile.ui.voizeicons.MagnifierSlash
import de.daldaro.core.mobile.ui.voizeicons.StarOutline
import de.daldaro.core.mobile.util.debouncedValue
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import kotlin.time.Duration.Companion.milliseconds
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Resource constants are built once at file level and resolved inside composables; the two
 * internal header labels are used by SectionHeader calls in patientListContent.
 */
private val ModalTitle: Resource = Res.string.speech_ui_select_patient.toUiText()
private val DefaultSearchPlaceholder: Resource =
    Res.string.patient_selection_search_placeholder.toUiText()
internal val AreaFilteredHeaderLabel: Resource =
    Res.string.patient_selection_area_filtered_header.toUiText()
internal val AllPatientsHeaderLabel: Resource =
    Res.string.patient_selection_all_patients_header.toUiText()
private val NoResultsLabel: Resource =
    Res.string.patient_selection_no_results.toUiText()
private val EmptySearchLabel: Resource =
    Res.string.patient_selection_empty_search.toUiText()
/**
 * Shared by the all/favorites icon tiles and the empty room placeholder, so the leading column of
 * every row has the same width.
 */
private val patientItemSize = Space.S40

/**
 * Modal with searchable list of patients.
 *
 * @param patients list of visible [Patient]s
 * @param onDismiss callback when the modal is dismissed
 * @param onPatientClick callback with the patient ID when a patient item is clicked
 * @param modifier for layout
 * @param isVisible whether the modal is shown
 * @param text additional text to display
 * @param canSelectAllPatients whether all patients option can be selected
 * @param canSelectFavorites whether favorites option can be selected
 * @param onAllPatientsClick callback when all patients option is clicked
 * @param onFavoritesClick callback when favorites option is clicked
 * @param selectedPatientIds list of selected patient IDs
 * @param isAllPatientsSelected whether all patients option is selected
 * @param isFavoriteSelected whether favorites option is selected
 * @param areaFilteredPatientIds patient IDs that match the current area filter
 * @param searchPlaceholder custom placeholder for the search field
 */
@Composable
fun HospitalPatientSelectionModal(
    patients: List<Patient>,
    onDismiss: () -> Unit,
    onPatientClick: (patientId: String) -> Unit,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    text: UiText? = null,
    canSelectAllPatients: Boolean = false,
    canSelectFavorites: Boolean = false,
    onAllPatientsClick: () -> Unit = {},
    onFavoritesClick: () -> Unit = {},
    selectedPatientIds: List<String> = emptyList(),
    isAllPatientsSelected: Boolean = false,
    isFavoriteSelected: Boolean = false,
    areaFilteredPatientIds: List<String> = emptyList(),
    searchPlaceholder: UiText? = null,
) {
    // When isVisible is false nothing is composed, so the content's remembered search query and
    // scroll state are dropped; showing the modal again starts with an empty query and runs the
    // auto-scroll effect again.
    if (isVisible) BaseModal(
        title = ModalTitle.resolve(),
        onClose = onDismiss,
        modifier = modifier,
        contentPadding = PaddingValues(0.dp),
    ) {
        // Every selection argument is forwarded unchanged; this wrapper adds only the titled modal
        // frame and zero content padding.
        HospitalPatientSelectionModalContent(
            patients = patients,
            onPatientClick = onPatientClick,
            text = text,
            canSelectAllPatients = canSelectAllPatients,
            onAllPatientsClick = onAllPatientsClick,
            canSelectFavorites = canSelectFavorites,
            onFavoritesClick = onFavoritesClick,
            selectedPatientIds = selectedPatientIds,
            isAllPatientsSelected = isAllPatientsSelected,
            isFavoriteSelected = isFavoriteSelected,
            areaFilteredPatientIds = areaFilteredPatientIds,
            searchPlaceholder = searchPlaceholder,
        )
    }
}

/**
 * Content of the patient selection modal.
 *
 * @param patients list of patients to select from
 * @param onPatientClick callback with the patient ID when a patient item is clicked
 * @param text optional text
 * @param modifier for layout
 * @param canSelectAllPatients whether all patients option can be selected
 * @param onAllPatientsClick callback when all patients is clicked
 * @param canSelectFavorites whether favorites option can be selected
 * @param onFavoritesClick callback when favorites is clicked
 * @param selectedPatientIds list of selected patient IDs
 * @param isAllPatientsSelected whether all patients option is selected
 * @param isFavoriteSelected whether favorites option is selected
 * @param areaFilteredPatientIds patient IDs that match the current area filter
 * @param searchPlaceholder custom placeholder for the search field
 */
@Composable
fun HospitalPatientSelectionModalContent(
    patients: List<Patient>,
    onPatientClick: (patientId: String) -> Unit,
    text: UiText?,
    modifier: Modifier = Modifier,
    canSelectAllPatients: Boolean = false,
    onAllPatientsClick: () -> Unit = {},
    canSelectFavorites: Boolean = false,
    onFavoritesClick: () -> Unit = {},
    selectedPatientIds: List<String> = emptyList(),
    isAllPatientsSelected: Boolean = false,
    isFavoriteSelected: Boolean = false,
    areaFilteredPatientIds: List<String> = emptyList(),
    searchPlaceholder: UiText? = null,
) {
    // Kept outside the LazyColumn so the LaunchedEffect below can scroll the same list.
    val listState = rememberLazyListState()
    // The live query feeds the search field directly, so typing shows at once, while filtering
    // keys only on the debounced value below.
    val searchQuery = remember { mutableStateOf("") }
    val debouncedSearchQuery = debouncedValue(searchQuery.value, "", 300.milliseconds)

    // Recomputed only when the patient list or the debounced query changes; a blank or
    // whitespace-only query returns the input list itself, in its original order.
    val filteredPatients = remember(patients, debouncedSearchQuery) {
        val trimmedSearch = debouncedSearchQuery.trim()
        if (trimmedSearch.isBlank()) {
            patients
        } else {
            // A patient matches if "firstName lastName" or the room contains the trimmed query,
            // ignoring case; "ann m" matches "Anna Meier", but "Meier Anna" does not, and a null
            // room never matches.
            patients.filter {
                "${it.firstName} ${it.lastName}".contains(trimmedSearch, ignoreCase = true)
                    || it.room?.contains(trimmedSearch, ignoreCase = true) == true
            }
        }
    }

    // Without area IDs, every filtered patient lands in the first list in input order and the
    // second list stays empty; with area IDs, both parts are sorted by lowercase last name, and
    // sortedBy is stable, so equal names keep their filtered order.
    val (areaPatients, otherPatients) = remember(filteredPatients, areaFilteredPatientIds) {
        if (areaFilteredPatientIds.isEmpty()) {
            Pair(filteredPatients, emptyList())
        } else {
            val inAreaPatients = filteredPatients.filter { it.id in areaFilteredPatientIds }
            val remainingPatients = filteredPatients.filter { it.id !in areaFilteredPatientIds }
            Pair(
                inAreaPatients.sortedBy { it.lastName.lowercase() },
                remainingPatients.sortedBy { it.lastName.lowercase() },
            )
        }
    }

    // Keyed on Unit, so it runs once per entry into composition with the values of that moment;
    // later changes to patients, selection or the query do not scroll again.
    LaunchedEffect(Unit) {
        if (selectedPatientIds.size == 1) {
            // Runs only for exactly one selected ID; with none or several, the list stays at the
            // top. A result of -1 means the patient is not among the filtered rows.
            val index = calculateAutoScrollIndex(
                selectedId = selectedPatientIds.first(),
                canSelectAllPatients = canSelectAllPatients,
                canSelectFavorites = canSelectFavorites,
                filteredPatients = filteredPatients,
                areaFilteredPatientIds = areaFilteredPatientIds,
                areaPatients = areaPatients,
                otherPatients = otherPatients,
            )
            // Only scroll when the selection lies beyond the first 8 items, keeping the item above it visible
            if (index >= 0 && index >= 8) {
                listState.scrollToItem(index - 1)
            }
        }
    }

    // Optional hint text and the search field stay fixed above the scrolling list.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The hint and its divider appear only when text is given; a null text leaves the search
        // field as the first element.
        if (text != null) {
            BodyMedium(
                text = text,
                modifier = Modifier.padding(horizontal = Space.S20, vertical = Space.S16),
                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.daldaroColors.outline,
            )
        }

        // A caller placeholder takes precedence; otherwise the shared default placeholder is
        // shown.
        DaldaroSearchField(
            query = searchQuery.value,
            onQueryChange = { searchQuery.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = Space.S20, vertical = Space.S16),
            placeholder = searchPlaceholder ?: DefaultSearchPlaceholder,
        )

        // weight with fill = false lets the list shrink to its content when short, but never grow
        // past the height left under the search field, so long lists scroll inside the modal.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false).fillMaxWidth(),
            state = listState,
        ) {
            // Row order built here must stay in step with calculateAutoScrollIndex, which counts
            // these rows by position rather than by key.
            patientListContent(
                canSelectFavorites = canSelectFavorites,
                canSelectAllPatients = canSelectAllPatients,
                isAllPatientsSelected = isAllPatientsSelected,
                isFavoriteSelected = isFavoriteSelected,
                selectedPatientIds = selectedPatientIds,
                filteredPatients = filteredPatients,
                areaFilteredPatientIds = areaFilteredPatientIds,
                areaPatients = areaPatients,
                otherPatients = otherPatients,
                onAllPatientsClick = onAllPatientsClick,
                onFavoritesClick = onFavoritesClick,
                onPatientClick = onPatientClick,
            )
        }
    }
}

/**
 * Emits rows in a fixed order: the optional all row, the optional favorites row, then either two
 * headed sections or one flat list, and finally the empty state. Keys must be unique within the
 * list, so patient IDs must not repeat inside a list.
 */
private fun LazyListScope.patientListContent(
    canSelectFavorites: Boolean,
    canSelectAllPatients: Boolean,
    isAllPatientsSelected: Boolean,
    isFavoriteSelected: Boolean,
    selectedPatientIds: List<String>,
    filteredPatients: List<Patient>,
    areaFilteredPatientIds: List<String>,
    areaPatients: List<Patient>,
    otherPatients: List<Patient>,
    onAllPatientsClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onPatientClick: (String) -> Unit,
) {
    // The all row and the favorites row are shown only when allowed, and they stay visible even
    // when the search matches nobody.
    if (canSelectAllPatients) {
        item(key = "all") { renderAllPatientsItem(onAllPatientsClick, selected = isAllPatientsSelected) }
    }
    if (canSelectFavorites) {
        item(key = "favorites") { renderFavoritesItem(onFavoritesClick, isFavoriteSelected, areaFilteredPatientIds) }
    }
    // The choice between sections and a flat list depends on whether area IDs were given, not on
    // whether any filtered patient matches them; a section and its header are left out when that
    // section is empty.
    if (areaFilteredPatientIds.isNotEmpty()) {
        if (areaPatients.isNotEmpty()) {
            item(key = "area_header") {
                SectionHeader(AreaFilteredHeaderLabel)
            }
            // Section prefixes keep the area keys distinct from the header and other-section keys.
            itemsIndexed(
                items = areaPatients,
                key = { _, patient -> "area_${patient.id}" },
            ) { _, patient ->
                PatientItem(
                    patient = patient,
                    selected = selectedPatientIds.contains(patient.id),
                    onClick = { onPatientClick(patient.id) },
                )
            }
        }
        if (otherPatients.isNotEmpty()) {
            item(key = "all_header") {
                SectionHeader(AllPatientsHeaderLabel)
            }
            itemsIndexed(
                items = otherPatients,
                key = { _, patient -> "other_${patient.id}" },
            ) { _, patient ->
                PatientItem(
                    patient = patient,
                    selected = selectedPatientIds.contains(patient.id),
                    onClick = { onPatientClick(patient.id) },
                )
            }
        }
    } else {
        // The flat list keeps the order of the filtered input, without sorting.
        itemsIndexed(
            items = filteredPatients,
            key = { _, patient -> patient.id },
        ) { _, patient ->
            PatientItem(
                patient = patient,
                selected = selectedPatientIds.contains(patient.id),
                onClick = { onPatientClick(patient.id) },
            )
        }
    }
    // Checked against the whole filtered list, so it also shows when both area sections are empty,
    // below any all/favorites rows.
    if (filteredPatients.isEmpty()) {
        item(key = "empty_state") { EmptyState() }
    }
}

/**
 * Centered search-miss illustration with a title and a hint line; the preview below uses it
 * standalone.
 */
@Composable
internal fun EmptyState() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = Space.S40, vertical = Space.S32),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.S12),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .size(Size.S48)
                    .background(MaterialTheme.daldaroColors.surfaceContainer, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = DaldaroIcons.MagnifierSlash,
                    contentDescription = null,
                    modifier = Modifier.size(Size.S32),
                    tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                )
            }
            TitleSmallEmphasized(
                text = NoResultsLabel,
                textAlign = TextAlign.Center,
            )
            TitleSmall(
                text = EmptySearchLabel,
                textAlign = TextAlign.Center,
                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            )
        }
    }
}

/**
 * The "all patients" row; a selected state paints the accent container and shows a check, and
 * Color.Unspecified leaves the row without fill.
 */
@Composable
private fun renderAllPatientsItem(
    onClick: () -> Unit,
    selected: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .background(if (selected) MaterialTheme.daldaroColors.primaryAccentContainer else Color.Unspecified)
            .padding(horizontal = Space.S20, vertical = Space.S12),
        horizontalArrangement = Arrangement.spacedBy(Space.S20),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(patientItemSize)
                .clip(RoundedCornerShape(Size.S8))
                .background(MaterialTheme.daldaroColors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = DaldaroIcons.AllePatientenBewohner,
                contentDescription = null,
                modifier = Modifier.size(Size.S24),
                tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            )
        }
        TitleSmallEmphasized(
            text = Res.string.patient_selection_all.toUiText(),
            modifier = Modifier.weight(1f),
        )
        if (selected) {
            Icon(
                imageVector = DaldaroIcons.Check,
                contentDescription = null,
            )
        }
    }
    // Always drawn under this row, even when a favorites row or a section header follows.
    HorizontalDivider()
}

/**
 * The favorites row uses the same layout as the all row, but with a circular tile; list receives
 * the area IDs and only decides whether a divider follows.
 */
@Composable
private fun renderFavoritesItem(
    onClick: () -> Unit,
    selected: Boolean,
    list: List<String>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .background(if (selected) MaterialTheme.daldaroColors.primaryAccentContainer else Color.Unspecified)
            .padding(horizontal = Space.S20, vertical = Space.S12),
        horizontalArrangement = Arrangement.spacedBy(Space.S20),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(patientItemSize)
                .clip(CircleShape)
                .background(MaterialTheme.daldaroColors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = DaldaroIcons.StarOutline,
                contentDescription = null,
                tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            )
        }
        TitleSmallEmphasized(
            text = Res.string.patient_selection_favorites.toUiText(),
            modifier = Modifier.weight(1f),
        )
        if (selected) {
            Icon(
                imageVector = DaldaroIcons.Check,
                contentDescription = null,
            )
        }
    }
    // Without area sections there is no header below, so separate the favorites row here
    if (list.isEmpty()) {
        HorizontalDivider()
    }
}

/**
 * One tappable patient row: room or placeholder, details filling the remaining width, and a check
 * mark when selected.
 */
@Composable
internal fun PatientItem(
    patient: Patient,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(if (selected) MaterialTheme.daldaroColors.primaryAccentContainer else Color.Unspecified)
            .padding(horizontal = Space.S20, vertical = Space.S12),
        horizontalArrangement = Arrangement.spacedBy(Space.S20),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a room, the room number and bed icon lead the row; without one, an empty rounded
        // box of patientItemSize holds that column so names stay aligned.
        patient.room?.let {
            RoomNumber(
                roomNumber = it,
                bedIcon = patient.bedLocation.toBedIcon(),
            )
        } ?: Box(
            modifier = Modifier
                .clip(RoundedCornerShape(Size.S8))
                .background(MaterialTheme.daldaroColors.onSurfaceLowestEmphasis)
                .requiredSize(patientItemSize),
        )
        PatientDetails(
            id = patient.id,
            firstName = patient.firstName,
            lastName = patient.lastName,
            salutation = patient.salutation,
            modifier = Modifier.weight(1f),
        )
        if (selected) {
            Icon(
                imageVector = DaldaroIcons.Check,
                contentDescription = null,
            )
        }
    }
}

/**
 * The label sits between two dividers of equal weight, which split the remaining width evenly and
 * keep the label centered.
 */
@Composable
internal fun SectionHeader(text: UiText) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Space.S20, vertical = Space.S12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = MaterialTheme.daldaroColors.outline,
        )
        LabelMedium(
            text = text,
            modifier = Modifier.padding(horizontal = Space.S12),
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        )
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = MaterialTheme.daldaroColors.outline,
        )
    }
}

/**
 * Returns the LazyColumn position of selectedId, or -1, by counting the same rows
 * patientListContent emits; any new or reordered row there needs the same change here.
 */
private fun calculateAutoScrollIndex(
    selectedId: String,
    canSelectAllPatients: Boolean,
    canSelectFavorites: Boolean,
    filteredPatients: List<Patient>,
    areaFilteredPatientIds: List<String>,
    areaPatients: List<Patient>,
    otherPatients: List<Patient>,
): Int {
    // Each enabled all/favorites row shifts every patient one position down.
    var baseIndex = 0
    if (canSelectAllPatients) baseIndex++
    if (canSelectFavorites) baseIndex++

    if (areaFilteredPatientIds.isEmpty()) {
        // The flat list has no headers, so the index is direct; with both rows enabled, a patient
        // at index 10 lands at position 12.
        val index = filteredPatients.indexOfFirst { it.id == selectedId }
        return if (index >= 0) baseIndex + index else -1
    }

    val areaIndex = areaPatients.indexOfFirst { it.id == selectedId }
    val otherIndex = otherPatients.indexOfFirst { it.id == selectedId }

    // Header items precede each section, hence the additional offsets
    val totalIndex = when {
        // The trailing +1 below accounts for the area header; with both rows enabled, area index 0
        // becomes position 3.
        areaIndex >= 0 -> baseIndex + areaIndex
        // Skips the whole area section and its header when present; with base 2, three area
        // patients and other index 4, this gives 2 + 4 + 4 = 10, and the trailing +1 for the all
        // header makes 11.
        otherIndex >= 0 -> baseIndex + otherIndex + if (areaPatients.isNotEmpty()) areaPatients.size + 1 else 0
        else -> -1
    }

    // Adds the header that directly precedes whichever section holds the patient.
    return if (totalIndex >= 0) totalIndex + 1 else -1
}

/**
 * With an empty patient list, the content shows only the search field and the empty state.
 */
@Preview
@Composable
private fun HospitalPatientSelectionModalContentPreview() {
    AppTheme {
        HospitalPatientSelectionModalContent(
            patients = emptyList(),
            onPatientClick = {},
            text = null,
        )
    }
}

@Preview
@Composable
private fun HospitalPatientSelectionModalContentWithHintPreview() {
    // Reuses the modal title as hint text to show the hint and divider above the search field.
    AppTheme {
        HospitalPatientSelectionModalContent(
            patients = emptyList(),
            onPatientClick = {},
            text = ModalTitle,
        )
    }
}

@Preview
@Composable
private fun HospitalPatientSelectionModalWithAllFeaturesPreview() {
    // Shows the all and favorites rows, with favorites marked selected, above the empty state.
    AppTheme {
        HospitalPatientSelectionModalContent(
            patients = emptyList(),
            onPatientClick = {},
            text = null,
            canSelectAllPatients = true,
            canSelectFavorites = true,
            isFavoriteSelected = true,
        )
    }
}

@Preview
@Composable
private fun HospitalPatientSelectionModalEmptyStatePreview() {
    AppTheme {
        EmptyState()
    }
}

@Preview
@Composable
private fun HospitalPatientSelectionModalPreview() {
    AppTheme {
        HospitalPatientSelectionModal(
            patients = emptyList(),
            onDismiss = { },
            onPatientClick = { },
        )
    }
}
