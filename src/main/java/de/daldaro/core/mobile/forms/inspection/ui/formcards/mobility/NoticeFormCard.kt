/*
 * Renders the notice card of a mobility inspection form. The card shows the matched catalog
 * notice, or a placeholder title when there is none, then an optional free-text section and an
 * animated, expandable list of ranked catalog alternatives. A local expanded flag ties these parts
 * together: tapping the description toggles it, and picking an alternative reports a
 * UserNoticeValue upward and then clears it. The file also builds sample NoticeValue data for
 * previews.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.forms.inspection.ui.formcards.Alternatives
import de.daldaro.core.mobile.forms.inspection.ui.formcards.FreetextFormSection
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCard
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
public fun NoticeFormCard(
  value: VehicleInspectionFormCardState.NoticeValue,
  mode: InspectionFormCardMode,
  onNoticeSelected: (UpdateUserState.VehicleInspectionUserState.UserNoticeValue) -> Unit,
  freeTextReadOnly: Boolean,
  readOnly: Boolean,
  modifier: Modifier = Modifier,
) {
  // Starts collapsed. The flag is held with remember, not rememberSaveable, so it resets whenever
  // the card leaves composition.
  val expanded = remember {
    mutableStateOf(false)
  }
  Column(modifier = modifier.daldaroTestTag("mobility-notice-form-card")) {
    InspectionFormCard(mode, readOnly) {
      val catalogNotice = value.catalogNotice
      // With no catalog notice there is nothing to tap, so expanded stays false and the
      // alternatives list cannot be opened from here.
      if (catalogNotice == null) {
        TitleSmall("Keinen passenden Hinweis gefunden.")
      } else {
        // The severity passed here is fixed at H for every notice. The click lambda flips the
        // expanded flag both ways.
        DefectNoticeDescription(catalogNotice.description, VehicleInspectionDefectCatalog.Defect.Severity.H) {
          expanded.value = !expanded.value
        }
      }
    }
    // The free-text section appears only when freeTextDescription is non-null. Each edit sends a
    // UserNoticeValue whose first and third arguments are null and whose middle argument is the
    // new text.
    value.freeTextDescription?.let {
      FreetextFormSection(it, "Notice", onValueChange = { freetextUpdate ->
        onNoticeSelected(
          UpdateUserState.VehicleInspectionUserState.UserNoticeValue(
            null,
            freetextUpdate,
            null,
          ),
        )
      }, enabled = !freeTextReadOnly)
    }

    AnimatedVisibility(expanded.value) {
      // Here onFreeTextChanged is used only to collapse the list, and the string it receives is
      // ignored.
      ExpandedContent(
        value = value,
        onNoticeSelected = onNoticeSelected,
        onFreeTextChanged = {
          // Collapse the catalog once a notice was picked
          expanded.value = false
        },
      )
    }
  }
}

@Composable
private fun ExpandedContent(
  value: VehicleInspectionFormCardState.NoticeValue,
  onNoticeSelected: (UpdateUserState.VehicleInspectionUserState.UserNoticeValue) -> Unit,
  onFreeTextChanged: (String) -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxWidth()
      .padding(horizontal = Space.S12).daldaroTestTag("form-card-expandedContent"),
    verticalArrangement = Arrangement.spacedBy(Space.S12),
    horizontalAlignment = Alignment.Start,
  ) {
    Spacer(modifier = Modifier.height(Space.S16))
    // When rankedNotices is null, the expanded area holds only the spacer and no alternatives.
    val notices = value.rankedNotices
    if (notices != null) {
      Alternatives(
        notices,
        {
          // The choice is reported upward first. Only then is onFreeTextChanged called with the
          // item's string form, which in NoticeFormCard closes the list.
          onNoticeSelected.invoke(
            UpdateUserState.VehicleInspectionUserState.UserNoticeValue(it),
          )
          onFreeTextChanged("$it")
        },
        "Hinweiskatalog",
        value.allCatalogNotices,
        value.selectedNoticeId,
      )
    }
  }
}

@Composable
@Preview
private fun NoticeFormPreview() {
  AppTheme {
  }
}

/**
 * documentedAt comes from the system clock in the device's default zone, so each call gives a different
 * value.
 */
@OptIn(ExperimentalTime::class)
fun MobilityInspectionForm.NoticeValue.Companion.preview(): MobilityInspectionForm.NoticeValue {
  // The sample holds one ranked alternative scored 0.8f. Both catalog elements use id "1" and
  // vehicle category M1.
  val catalog = VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog.HU
  return MobilityInspectionForm.NoticeValue(
    rankedNotices = listOf(
      MobilityInspectionForm.NoticeValue.ScoredNotice(
        id = "alt1", catalogNotice = VehicleInspectionNoticeCatalog.NoticeCatalogElement(
          id = "1",
          noticeCode = "1",
          catalog = catalog,
          description = "Alternative Notice",
          vehicleCategories = listOf(
            VehicleCategory.M1,
          ),
          isFreeText = false,
          null,
        ),
        score = 0.8f,
      ),
    ),
    selectedNoticeId = "0",
    catalogNotice = VehicleInspectionNoticeCatalog.NoticeCatalogElement(
      id = "1",
      noticeCode = "1",
      catalog = catalog,
      description = "Reifenalter beachten",
      vehicleCategories = listOf(
        VehicleCategory.M1,
      ),
      isFreeText = false,
      null,
    ),
    freeTextDescription = null,
    documentedAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
  )
}
