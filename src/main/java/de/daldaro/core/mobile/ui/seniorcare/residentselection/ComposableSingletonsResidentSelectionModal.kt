/*
 * Builds fixed sample screens for the resident selection UI and stores each one as a composable
 * lambda, so callers reuse a single instance. Three helpers draw a section header or the empty
 * state inside a lazy list item. Three builders each create six residents that differ only in id
 * and pass them to the content or to the full modal. Two surface variants wrap builders in
 * DaldaroSurface, and the helpers share no state.
 */
package de.daldaro.core.mobile.ui.seniorcare.residentselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

/**
 * The scope parameter is never read; it exists only so the function matches a LazyItemScope lambda
 * below.
 */
@Composable
private fun areaFilteredHeaderPreview(
  @Suppress("UNUSED_PARAMETER") scope: LazyItemScope,
  ) {
  SectionHeader(title = AreaFilteredHeaderLabel)
}

@Composable
private fun allResidentsHeaderPreview(
  @Suppress("UNUSED_PARAMETER") scope: LazyItemScope,
  ) {
  SectionHeader(title = AllResidentsHeaderLabel)
}

@Composable
private fun emptyStatePreview(
  @Suppress("UNUSED_PARAMETER") scope: LazyItemScope,
  ) {
  EmptyState()
}

@Composable
private fun residentSelectionContentPreview() {
  // The range (0..5) includes both ends, so this gives six residents with ids "0" to "5"; all
  // other fields are the same.
  val residents = (0..5).map { i ->
    Resident(
      i.toString(),
      "Room 1",
      null,
      "Herr",
      "Max",
      "Mustermann",
      Resident.Gender.MALE,
    )
  }
  // This passes null as matchExplainer, while multiMatchContentPreview passes an explanation text;
  // that is the only difference between the two.
  ResidentSelectionModalContent(
    residents = residents,
    onSearchChange = { },
    matchExplainer = null,
  )
}

@Composable
private fun multiMatchContentPreview() {
  val residents = (0..5).map { i ->
    Resident(
      i.toString(),
      "Room 1",
      null,
      "Herr",
      "Max",
      "Mustermann",
      Resident.Gender.MALE,
    )
  }
  ResidentSelectionModalContent(
    residents = residents,
    onSearchChange = { },
    matchExplainer = "Für das Zimmer 3 wurden mehrere Personen gefunden, bitte wählen Sie die Richtige aus.".toUiText(),
  )
}

@Composable
private fun residentSelectionModalPreview() {
  val residents = (0..5).map { i ->
    Resident(
      i.toString(),
      "Room 1",
      null,
      "Herr",
      "Max",
      "Mustermann",
      Resident.Gender.MALE,
    )
  }
  // The modal starts open, with area filtering on and a one-entry filterName list; onClose and
  // onSelect do nothing.
  ResidentSelectionModal(
    open = true,
    onClose = { },
    residents = residents,
    onSelect = { },
    filterByArea = true,
    filterName = listOf("1"),
  )
}

@Composable
private fun daldaroSurfacePreview() {
  // Same content as residentSelectionContentPreview, placed inside a DaldaroSurface.
  DaldaroSurface {
    residentSelectionContentPreview()
  }
}

@Composable
private fun daldaroSurfaceListPreview() {
  DaldaroSurface {
    multiMatchContentPreview()
  }
}

// Shared composable lambda instances for the list items and sample screens above.
internal val areaFilteredHeaderItem: @Composable LazyItemScope.() -> Unit = { areaFilteredHeaderPreview(this) }

/**
 * These have a LazyItemScope receiver, so they can serve as lazy list item content; each passes
 * its receiver on to the matching helper.
 */
internal val allResidentsHeaderItem: @Composable LazyItemScope.() -> Unit = { allResidentsHeaderPreview(this) }

internal val emptyStateItem: @Composable LazyItemScope.() -> Unit = { emptyStatePreview(this) }

/**
 * These have no receiver and call the builders directly; the surface samples only add the
 * DaldaroSurface wrapper.
 */
internal val residentSelectionContentSample: @Composable () -> Unit = { residentSelectionContentPreview() }

internal val residentSelectionContentSurfaceSample: @Composable () -> Unit = { daldaroSurfacePreview() }

internal val multiMatchContentSample: @Composable () -> Unit = { multiMatchContentPreview() }

internal val multiMatchSurfaceSample: @Composable () -> Unit = { daldaroSurfaceListPreview() }

internal val residentSelectionModalSample: @Composable () -> Unit = { residentSelectionModalPreview() }
