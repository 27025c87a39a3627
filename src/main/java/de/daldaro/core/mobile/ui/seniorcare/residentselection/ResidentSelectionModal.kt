/*
 * Renders a searchable list for picking a resident, either inside a modal (ResidentSelectionModal)
 * or as bare content for other containers (ResidentSelectionModalContent). The typed search text
 * is debounced and matched against name and room. When area ids are given, the matches are split
 * into an area section and an "other" section, each sorted by last name. Optional "all" and
 * "favorites" rows sit above the residents and disappear while a query is typed. Choices are
 * reported only through callbacks; the selected ids passed in drive highlighting and a one-time
 * scroll whose index calculateAutoScrollIndex derives from the same item order the LazyColumn
 * builds.
 */
package de.daldaro.core.mobile.ui.seniorcare.residentselection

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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.resident_selection_all
import de.daldaro.core.mobile.generated.resources.resident_selection_all_residents_header
import de.daldaro.core.mobile.generated.resources.resident_selection_area_filtered_header
import de.daldaro.core.mobile.generated.resources.resident_selection_empty_search
import de.daldaro.core.mobile.generated.resources.resident_selection_favorites
import de.daldaro.core.mobile.generated.resources.resident_selection_no_results
import de.daldaro.core.mobile.generated.resources.resident_selection_search_placeholder
import de.daldaro.core.mobile.generated.resources.speech_ui_select_resident
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.ResidentName
import de.daldaro.core.mobile.ui.ResidentRoom
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.AvatarStack
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.searchbar.DaldaroSearchField
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Check
import de.daldaro.core.mobile.ui.voizeicons.MagnifierSlash
import de.daldaro.core.mobile.ui.voizeicons.StarOutline
import de.daldaro.core.mobile.util.debouncedValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

import kotlin.time.Duration.Companion.milliseconds

import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Texts are built once at top level as Resource values and turned into strings only during
 * composition, as resolve() does for the modal title.
 */
private val ModalTitle: Resource = Res.string.speech_ui_select_resident.toUiText()
private val DefaultSearchPlaceholder: Resource = Res.string.resident_selection_search_placeholder.toUiText()

/**
 * AreaFilteredHeaderLabel and AllResidentsHeaderLabel are internal rather than private, so other
 * code in the module can reuse the section header texts.
 */
internal val AreaFilteredHeaderLabel: Resource =
    Res.string.resident_selection_area_filtered_header.toUiText()
internal val AllResidentsHeaderLabel: Resource =
    Res.string.resident_selection_all_residents_header.toUiText()
private val NoResultsLabel: Resource =
    Res.string.resident_selection_no_results.toUiText()
private val EmptySearchLabel: Resource =
    Res.string.resident_selection_empty_search.toUiText()


/**
 * Full modal variant of the resident selection component.
 *
 * Wraps [ResidentSelectionModalContent] in a BaseModal with a title header.
 */
@Composable
public fun ResidentSelectionModal(
    list: List<Resident>,
    onSelect: () -> Unit,
    onSearchChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    selectAll: Boolean = true,
    text: UiText? = null,
    canSelectAllResidents: Boolean = false,
    canSelectFavorites: Boolean = false,
    onSelectAll: () -> Unit = {},
    onSelectFavorites: () -> Unit = {},
    selectedResidentIds: List<String> = emptyList(),
    favoriteResidentIds: List<String> = emptyList(),
    hint: UiText? = null,
) {
  // selectAll decides whether the modal shows its close button, and dismissing the modal calls
  // onSelect.
  BaseModal(
      onClose = onSelect,
      dismissable = selectAll,
      modifier = modifier,
      title = ModalTitle.resolve(),
      contentPadding = PaddingValues(0.dp),
  ) {
    // The parameters are remapped on the way in: text becomes the content's hint above the search
    // field, hint becomes infoText (the search placeholder), and favoriteResidentIds become the
    // area filter ids, so the favorites are what the area section lists.
    ResidentSelectionModalContent(
        list = list,
        onSearchChange = onSearchChange,
        hint = text,
        canSelectAllResidents = canSelectAllResidents,
        onSelectAll = onSelectAll,
        canSelectFavorites = canSelectFavorites,
        onSelectFavorites = onSelectFavorites,
        selectedResidentIds = selectedResidentIds,
        areaFilteredResidentIds = favoriteResidentIds,
        infoText = hint,
    )
  }
}

/**
 * Content-only variant for embedding inside other composables like bottom sheets.
 *
 * The hint is shown in a divider-bounded area above the search field.
 *
 * Sections:
 * 1. (optional) Hint — text above the search field with a divider below.
 * 2. Search field
 * 3. (optional) "all" entry — selects all residents at once (divider below)
 * 4. (optional) "favorites" entry — selects the favorites area (divider below when no area filter is given)
 * 5. (if area filter ids are given) Area-filtered section with header, then the other residents with header
 * 6. otherwise the filtered residents as one list
 */
@Composable
public fun ResidentSelectionModalContent(
    list: List<Resident>,
    onSearchChange: (String) -> Unit,
    hint: UiText?,
    modifier: Modifier = Modifier,
    canSelectAllResidents: Boolean = false,
    onSelectAll: () -> Unit = {},
    canSelectFavorites: Boolean = false,
    onSelectFavorites: () -> Unit = {},
    selectedResidentIds: List<String> = emptyList(),
    areaFilteredResidentIds: List<String> = emptyList(),
    infoText: UiText? = null,
) {
  // The list state is created here rather than left to LazyColumn so the launched effect below can
  // scroll the same list.
  val listState = rememberLazyListState()
  // query changes on every keystroke and feeds the search field directly, so typing shows at once;
  // filtering keys on the debounced copy instead.
  var query by remember { mutableStateOf("") }
  // debouncedValue receives query, the starting value "" and 300 ms; only its result feeds the
  // filter below, not query itself.
  val debouncedQuery = debouncedValue(query, "", 300.milliseconds)

  // Filter by search query
  val filteredResidents = remember(list, debouncedQuery) {
    // Matching is a plain, case-sensitive substring test against "firstName lastName" or the room;
    // for example "Ma" matches "Max Weber" but "ma" does not, and a null room never matches.
    val trimmed = debouncedQuery.trim()
    // A blank or whitespace-only query returns list unchanged, in the order it was given.
    if (trimmed.isBlank()) {
      list
    } else {
      list.filter { resident ->
        "${resident.firstName} ${resident.lastName}".contains(trimmed) ||
          resident.room?.contains(trimmed) == true
      }
    }
  }

  // Optional area filter: when areaFilteredResidentIds is non-empty, split into
  // area and other residents, each sorted by last name; otherwise, show one list.
  val (areaResidents, otherResidents) = remember(filteredResidents, areaFilteredResidentIds) {
    // Without area ids everything goes into the first element and the second stays empty; the
    // rendering below then uses filteredResidents directly.
    if (areaFilteredResidentIds.isEmpty()) {
      Pair(filteredResidents, emptyList<Resident>())
    } else {
      // partition keeps the relative order, then each half is sorted case-insensitively by last
      // name; for example ids [b] over a(Zorn), b(adler), c(Becker) give area [adler] and others
      // [Becker, Zorn].
      val (area, others) = filteredResidents.partition { it.id in areaFilteredResidentIds }
      val sortedArea = area.sortedWith(compareBy { it.lastName.lowercase() })
      val sortedOthers = others.sortedWith(compareBy { it.lastName.lowercase() })
      Pair(sortedArea, sortedOthers)
    }
  }

  // Auto-scroll to the selected resident, if exactly one exists and it lies beyond the first items.
  LaunchedEffect(Unit) {
    // LaunchedEffect(Unit) runs once when the content enters composition and uses the values from
    // that first pass, so later changes to the list or the selection do not scroll again. It acts
    // only when exactly one id is selected.
    if (selectedResidentIds.size == 1) {
      val targetIndex = calculateAutoScrollIndex(
          selectedId = selectedResidentIds.first(),
          canSelectAllResidents = canSelectAllResidents,
          canSelectFavorites = canSelectFavorites,
          hasHint = hint != null,
          filteredResidents = filteredResidents,
          areaFilteredResidentIds = areaFilteredResidentIds,
          areaResidents = areaResidents,
          otherResidents = otherResidents,
      )
      // Targets below index 8 do not trigger any scroll.
      val scrollThreshold = 8
      if (targetIndex >= 0 && targetIndex >= scrollThreshold) {
        // Scrolling to targetIndex - 1 leaves one row above the target in view; for example, with
        // "all" and "favorites" enabled, no hint and no area ids, a resident at position 10 gives
        // target 12 and the list scrolls to item 11.
        listState.scrollToItem(targetIndex - 1)
      }
    }
  }

  // blankQuery reads the raw query, not the debounced one, so the "all" and "favorites" rows
  // disappear with the first typed character while the resident rows are still filtered by the
  // previous debounced text.
  val blankQuery = query.isBlank()

  Column(
      modifier = modifier,
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top,
  ) {
    // 1. Hint section — divider below (in its own area)
    if (hint != null) {
      // The hint and the search field sit outside the LazyColumn, so they stay in place while the
      // list scrolls.
      BodyMedium(
          hint,
          modifier = Modifier.padding(horizontal = Space.S20, vertical = Space.S16),
          color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
      )
      HorizontalDivider(thickness = 1.dp, color = MaterialTheme.daldaroColors.outline)
    }

    // 2. Search field
    DaldaroSearchField(
        query = query,
        onQueryChange = { query = it },
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = Space.S20, vertical = Space.S16),
        placeholder = infoText ?: DefaultSearchPlaceholder,
    )

    // weight(1f, fill = false) lets the list take the height left below the hint and search field,
    // but a shorter list keeps its own height instead of being stretched.
    LazyColumn(
        modifier = Modifier.weight(1f, fill = false).fillMaxWidth(),
        state = listState,
    ) {
      // 3. "all" entry — only when canSelectAllResidents is true and no active search
      if (canSelectAllResidents && blankQuery) {
        item(key = "all") {
          // The avatar stack draws from every resident in list, not just the filtered ones, and
          // skips residents without an image path; remember(list) recomputes the paths only when
          // the list changes.
          val imageFilePaths = remember(list) { list.mapNotNull { it.imageFilePath } }
          Row(
              modifier = Modifier.fillMaxWidth()
                  .clickable { onSelectAll() }
                  .padding(horizontal = Space.S20, vertical = Space.S16),
              verticalAlignment = Alignment.CenterVertically,
              horizontalArrangement = Arrangement.spacedBy(Space.S12),
          ) {
            // The 40 dp box lines this row's label up with the resident rows, while
            // wrapContentSize(unbounded = true) lets the stacked avatars be measured beyond that
            // box instead of being squeezed into it.
            Box(
                modifier = Modifier.size(residentImageSize)
                    .wrapContentSize(unbounded = true),
            ) {
              AvatarStack(
                  imageFilePaths,
                  maxItemsInEachRow = 2,
                  avatarSize = 20.5.dp,
              )
            }
            TitleSmallEmphasized(Res.string.resident_selection_all.toUiText())
          }

          HorizontalDivider()
        }
      }
      // 4. "favorites" entry — only when canSelectFavorites is true and no active search
      if (canSelectFavorites && blankQuery) {
        item(key = "favorites") {
          Row(
              modifier = Modifier.fillMaxWidth()
                  .clickable { onSelectFavorites() }
                  .padding(horizontal = Space.S20, vertical = Space.S16),
              verticalAlignment = Alignment.CenterVertically,
              horizontalArrangement = Arrangement.spacedBy(Space.S12),
          ) {
            // Star placeholder illustration
            Box(
                modifier = Modifier.size(residentImageSize)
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
            TitleSmallEmphasized(Res.string.resident_selection_favorites.toUiText())
          }

          // In area mode any resident rows that follow begin with a section header that draws its
          // own lines, so this plain divider is added only in the single-list layout.
          if (areaFilteredResidentIds.isEmpty()) {
            HorizontalDivider()
          }
        }
      }

      // The branch depends on the area ids alone, not on whether any filtered resident matches
      // them; if none is in the area, only the "other" section and its header are shown.
      if (areaFilteredResidentIds.isNotEmpty()) {
        // 5. Area-filtered section
        if (areaResidents.isNotEmpty()) {
          item(key = "area_header") {
            SectionHeader(AreaFilteredHeaderLabel)
          }
          // Tapping a row passes the resident's id to onSearchChange; no selection is stored here,
          // so the highlight changes only when the caller passes new selectedResidentIds.
          itemsIndexed(areaResidents, key = { _, resident -> "area_${resident.id}" }) { _, resident ->
            ResidentItem(
                resident = resident,
                isSelected = resident.id in selectedResidentIds,
                onClick = { onSearchChange(resident.id) },
            )
          }
        }
        // Other residents section
        if (otherResidents.isNotEmpty()) {
          item(key = "all_header") {
            SectionHeader(AllResidentsHeaderLabel)
          }
          itemsIndexed(otherResidents, key = { _, resident -> "other_${resident.id}" }) { _, resident ->
            ResidentItem(
                resident = resident,
                isSelected = resident.id in selectedResidentIds,
                onClick = { onSearchChange(resident.id) },
            )
          }
        }
      } else {
        // 6. Single list of the filtered residents
        itemsIndexed(filteredResidents, key = { _, resident -> resident.id }) { _, resident ->
          ResidentItem(
              resident = resident,
              isSelected = resident.id in selectedResidentIds,
              onClick = { onSearchChange(resident.id) },
          )
        }
      }

      // The empty state appears whenever the filtered list is empty, including an empty input list
      // with no query, and the "all" and "favorites" rows can still show above it.
      if (filteredResidents.isEmpty()) {
        // Empty state
        item(key = "empty_state") {
          EmptyState()
        }
      }
    }
  }
}

/**
 * Returns the LazyColumn index expected for the selected resident's row, or -1 when the id is in
 * none of the lists. It adds one leading item each for the "all" flag, the favorites flag and the
 * hint, then the position inside the sections, counting one item per section header. Example:
 * "all" enabled only, three area residents, and the target at index 5 of the others gives 1 + (3 +
 * 1) + 5 + 1 = 11.
 */
private fun calculateAutoScrollIndex(
    selectedId: String,
    canSelectAllResidents: Boolean,
    canSelectFavorites: Boolean,
    hasHint: Boolean,
    filteredResidents: List<Resident>,
    areaFilteredResidentIds: List<String>,
    areaResidents: List<Resident>,
    otherResidents: List<Resident>,
): Int {
  var offset = 0
  if (canSelectAllResidents) offset += 1
  if (canSelectFavorites) offset += 1
  if (hasHint) offset += 1
  if (areaFilteredResidentIds.isEmpty()) {
    // No area filter, single section
    val idx = filteredResidents.indexOfFirst { it.id == selectedId }
    if (idx >= 0) return offset + idx
    return -1
  } else {
    // Area mode — find in area section first, then in the other section
    val areaIdx = areaResidents.indexOfFirst { it.id == selectedId }
    if (areaIdx >= 0) {
      return offset + areaIdx + 1 // +1 for area_header item
    }
    val allIdx = otherResidents.indexOfFirst { it.id == selectedId }
    if (allIdx >= 0) {
      // area items plus their header, if any
      val allHeaderCount = if (areaResidents.isNotEmpty()) areaResidents.size + 1 else 0
      return offset + allHeaderCount + allIdx + 1 // +1 for all_header item
    }
    return -1
  }
}

/**
 * Shows the title between two divider lines that share the remaining width equally through
 * weight(1f).
 */
@Composable
private fun SectionHeader(title: UiText) {
  Row(
      modifier = Modifier.fillMaxWidth()
          .padding(horizontal = Space.S20, vertical = Space.S12),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
  ) {
    HorizontalDivider(
        modifier = Modifier.weight(1f),
        thickness = 1.dp,
        color = MaterialTheme.daldaroColors.outline,
    )
    LabelMedium(
        title,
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

@Composable
internal fun ResidentItem(
    resident: Resident,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
  // background comes after clickable and before padding, so the selection color fills the whole
  // padded row; Color.Unspecified leaves unselected rows without a fill.
  Row(
      modifier = Modifier.fillMaxWidth()
          .clickable(onClick = onClick)
          .background(
                if (isSelected) MaterialTheme.daldaroColors.primaryAccentContainer
                else Color.Unspecified
          )
          .padding(horizontal = Space.S20, vertical = Space.S16),
      horizontalArrangement = Arrangement.spacedBy(Space.S12),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // Avatar
    resident.imageFilePath?.let { imageFilePath ->
      AsyncImage(
          model = imageFilePath,
          contentDescription = null,
          modifier = Modifier.clip(CircleShape).requiredSize(residentImageSize),
          contentScale = ContentScale.Crop,
      )
    } ?: Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(MaterialTheme.daldaroColors.surfaceContainer)
            .requiredSize(residentImageSize),
    )

    // The avatar above falls back to an empty 40 dp circle when a resident has no image path,
    // keeping names aligned, and requiredSize holds the avatar at 40 dp even under tighter
    // constraints; weight(1f) gives this name column the width left between avatar and check mark.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // Name
      ResidentName(
          firstName = resident.firstName,
          lastName = resident.lastName,
          gender = resident.gender,
      )

      // Room
      resident.room?.let {
        ResidentRoom(room = it)
      }
    }

    // Selected rows get a check mark in addition to the background color.
    if (isSelected) {
      Icon(
          imageVector = DaldaroIcons.Check,
          contentDescription = null,
      )
    }
  }
}

@Composable
internal fun EmptyState() {
  // Centres a magnifier icon in a 48 dp circle, followed by the no-results title and the
  // explanatory line, inside padded full-width space.
  Box(
      modifier = Modifier.fillMaxWidth()
          .fillMaxHeight()
          .padding(horizontal = Space.S40, vertical = Space.S32),
      contentAlignment = Alignment.Center,
  ) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.S12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Box(
          modifier = Modifier.size(Size.S48)
              .background(MaterialTheme.daldaroColors.surfaceContainer, shape = CircleShape),
          contentAlignment = Alignment.Center,
      ) {
        Icon(
            imageVector = DaldaroIcons.MagnifierSlash,
            contentDescription = null,
            modifier = Modifier.size(Size.S32),
            tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        )
      }
      TitleSmallEmphasized(NoResultsLabel, textAlign = TextAlign.Center)
      TitleSmall(
          EmptySearchLabel,
          color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
          textAlign = TextAlign.Center,
      )
    }
  }
}

// Resident image size
private val residentImageSize = 40.dp

// ── Previews ─────────────────────────────────────────────────────────────────

@Preview
@Composable
private fun ResidentSelectionModalContentPreview() {
  // Every preview passes an empty list, so each shows the empty state below the search field.
  AppTheme {
    ResidentSelectionModalContent(
        list = emptyList(),
        onSearchChange = {},
        hint = null,
    )
  }
}

@Preview
@Composable
private fun ResidentSelectionModalContentWithHintPreview() {
  AppTheme {
    ResidentSelectionModalContent(
        list = emptyList(),
        onSearchChange = {},
        hint = null,
        infoText = null,
    )
  }
}

@Preview
@Composable
private fun ResidentSelectionModalPreview() {
  AppTheme {
    ResidentSelectionModal(
        list = emptyList(),
        onSelect = {},
        onSearchChange = {},
    )
  }
}
