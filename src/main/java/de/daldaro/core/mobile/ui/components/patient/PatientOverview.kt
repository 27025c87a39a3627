/*
 * Renders one tappable patient entry for a list: a room and bed tile, the formatted name with an
 * id line, a favorite star, and a wrapping set of chips, closed by a divider. PatientOverview is
 * the entry point; it takes a PatientUiData and hands its fields to RoomNumber, PatientDetails
 * (which uses PatientFormattedName) and PatientBadges. The code here holds no state of its own.
 * Both clicks are reported only through callbacks that receive data.id. Name, id and room are
 * wrapped in privacySensitive, and the second preview turns on AppTheme's hiding flag to show that
 * effect.
 */
package de.daldaro.core.mobile.ui.components.patient

import androidx.compose.foundation.layout.Arrangement
import de.daldaro.core.mobile.ui.uitext.toUiText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.chip.DaldaroChip
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pills.careoverview.getCareOverviewVisuals
import de.daldaro.core.mobile.ui.typography.DaldaroPreview
import de.daldaro.core.mobile.ui.components.pills.careoverview.model.CareOverviewType
import de.daldaro.core.mobile.ui.fontScaledHeight
import de.daldaro.core.mobile.ui.fontScaledSize
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.BodyMediumEmphasized
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.typography.LabelSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.utils.privacySensitive
import de.daldaro.core.mobile.ui.voizeicons.alertTriangle
import de.daldaro.core.mobile.ui.voizeicons.bed
import de.daldaro.core.mobile.ui.voizeicons.hashtag
import de.daldaro.core.mobile.ui.voizeicons.info
import de.daldaro.core.mobile.ui.voizeicons.person
import de.daldaro.core.mobile.ui.voizeicons.starFill
import de.daldaro.core.mobile.ui.voizeicons.starOutline

/**
 * Displays additional info about the patient in small Badge like chips.
 */
@Composable
private fun PatientBadges(
    caveAlerts: List<CaveAlertUiData>,
    quickInfos: List<QuickInfo>,
    careOverview: List<CareOverviewUiData>,
    modifier: Modifier = Modifier,
) {
    // Returning here keeps an empty FlowRow out of the layout, so the caller's top padding on the
    // modifier is dropped as well when there is nothing to show.
    if (caveAlerts.isEmpty() && quickInfos.isEmpty() && careOverview.isEmpty()) return

    // Chips wrap onto new lines when the width runs out, using the same S6 gap in both directions,
    // and always appear in the order alerts, quick infos, then care overview entries.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Space.S6),
        verticalArrangement = Arrangement.spacedBy(Space.S6),
    ) {
        caveAlerts.forEach { alert ->
            val color = when (alert.severity) {
                CaveAlertUiData.Severity.HIGH -> MaterialTheme.daldaroColors.warningContainer
                CaveAlertUiData.Severity.MEDIUM -> MaterialTheme.daldaroColors.blueContainer
                CaveAlertUiData.Severity.LOW -> MaterialTheme.daldaroColors.surfaceContainer
            }
            // The 22.dp minimum height is repeated for all three chip kinds so that mixed chips
            // line up at the same minimum height within a row.
            DaldaroChip(
                color = color,
                vector = DaldaroIcons.alertTriangle,
                text = alert.text,
                modifier = Modifier.heightIn(min = 22.dp),
            )
        }

        // Quick infos always get the neutral container and info icon. Entries are not
        // de-duplicated, so the preview's two "Wheelchair" values render as two chips.
        quickInfos.forEach { info ->
            DaldaroChip(
                color = MaterialTheme.daldaroColors.surfaceContainer,
                vector = DaldaroIcons.info,
                text = info.value,
                modifier = Modifier.heightIn(min = 22.dp),
            )
        }

        careOverview.forEach { info ->
            val visuals = info.type.getCareOverviewVisuals()
            DaldaroChip(
                color = visuals.container,
                vector = visuals.icon,
                text = info.text?.resolve(),
                modifier = Modifier.heightIn(min = 22.dp),
            )
        }
    }
}

/**
 * The PatientDetails composable displays information about a patient.
 */
@Composable
fun PatientDetails(
    id: String,
    firstName: String,
    lastName: String,
    salutation: String?,
    modifier: Modifier = Modifier,
) {
        // The name sits above the id row, and both are left-aligned.
        Column(
          modifier = modifier,
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          PatientFormattedName(firstName, lastName, salutation)
            Row(
              modifier = Modifier.wrapContentWidth(),
              verticalAlignment = Alignment.CenterVertically
            ) {
            // The hashtag icon is sized from 16.sp through fontScaledSize, not in dp, so it is
            // tied to the text scale of the id beside it.
            Icon(
              imageVector = DaldaroIcons.hashtag,
              contentDescription = "Hashtag",
              modifier = Modifier.fontScaledSize(16.sp),
              tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
            // Only the id gets privacySensitive here; the name is already masked inside
            // PatientFormattedName.
            LabelSmallEmphasized(
              text = id,
              modifier = Modifier.privacySensitive(),
              color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
          }
        }
}

/**
 * Displays a patient's name in the form of "[title] [lastName], [firstName]".
 * Used mainly inside the [PatientDetails] composable.
 *
 * @param firstName The first name of the patient.
 * @param lastName The last name of the patient.
 * @param title The salutation of the patient (optional), e.g. "Dr".
 * @param showFirstName Whether the first name is appended after the last name.
 */
@Composable
fun PatientFormattedName(
  firstName: String,
  lastName: String,
  title: String?,
  modifier: Modifier = Modifier,
  showFirstName: Boolean = true,
  ) {
    // privacySensitive on the whole row covers the salutation, last name and first name together.
    Row(
      modifier = modifier
          .wrapContentWidth()
          .privacySensitive(),
      verticalAlignment = Alignment.Top
      ){
        // Salutation
        title?.let {
          // The trailing space separates the salutation from the last name; a null title renders
          // nothing. For example, "Mr", "Doe" and "John" produce "Mr Doe, John".
          BodyMedium(
            text = "$title ",
            modifier = Modifier.wrapContentWidth()
          )
        }
        // With softWrap off and Ellipsis overflow, a long last name stays on one line and is
        // truncated instead of wrapping. The salutation has no such settings.
        BodyMediumEmphasized(
          text = lastName,
          modifier = Modifier.wrapContentWidth(),
          overflow = TextOverflow.Ellipsis,
          softWrap = false
        )
    // The comma is part of the first-name text, so showFirstName = false yields "Mr Doe" with no
    // dangling comma.
    if (showFirstName) {
        BodyMedium(
          text = ", $firstName",
          modifier = Modifier.wrapContentWidth(),
          overflow = TextOverflow.Ellipsis,
          softWrap = false
        )
    }
  }
}

/**
 * The values parameter sets horizontal padding (S16 by default). The top S16 is always added on
 * top of it, so a top value in values adds to S16 rather than replacing it.
 */
@Composable
fun PatientOverview(
  data: PatientUiData,
  onFavoriteClick: (String) -> Unit,
  onPatientClick: (String) -> Unit,
  modifier: Modifier = Modifier,
  values: PaddingValues = PaddingValues(horizontal = Space.S16),
) {
  // The whole surface is the click target and reports the patient id. The star button inside it is
  // a separate click target.
  DaldaroSurface(
    onClick = { onPatientClick(data.id) },
    modifier = modifier,
  ) {
    Column(
      modifier = Modifier
          .padding(values)
          .padding(top = Space.S16),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Room number and patient identifier
      Row(
        verticalAlignment = Alignment.Top
        ) {
          // A null roomNumber is shown as "-", so the tile keeps its shape for patients without a
          // room.
          RoomNumber(data.roomNumber ?: "-", data.bedIcon)
          Spacer(modifier = Modifier.width(Space.S12))
          // Weight 1 gives this column all the width left after the tile and the S12 spacer. This
          // is also why the divider starts at the text column and not under the room tile.
          Column(
            modifier = Modifier.weight(1f),
          ) {
            Row(
              modifier = Modifier.fillMaxWidth(),
            ) {
              // Weight 1 lets the details take the remaining width, which keeps the fixed 40-size
              // star button at the right edge instead of being pushed out by a long name.
              PatientDetails(
                id = data.id,
                firstName = data.firstName,
                lastName = data.lastName,
                salutation = data.salutation,
                modifier = Modifier.weight(1f),
              )
              // isFavorite drives the icon, description and tint together. The tap only calls
              // onFavoriteClick with the id, so the star changes only when the caller passes new
              // data.
              IconButton(
                onClick = { onFavoriteClick(data.id) },
                modifier = Modifier.size(Space.S40),
              ) {
                Icon(
                  imageVector =
                    if (data.isFavorite) DaldaroIcons.starFill else DaldaroIcons.starOutline,
                  contentDescription = if (data.isFavorite) "Unfavorite" else "Favorite",
                  modifier = Modifier.size(Size.S24),
                  tint = if (data.isFavorite) MaterialTheme.daldaroColors.yellowAccent
                  else MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                )
              }
            }
            // When all three lists are empty, PatientBadges emits nothing, and its S6 top padding
            // disappears with it.
            PatientBadges(
              caveAlerts = data.caveAlerts,
              quickInfos = data.quickInfos,
              careOverview = data.careOverview,
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(top = Space.S6),
            )
            // The divider lives inside the weighted column, so it spans only the text area.
            HorizontalDivider(
              modifier = Modifier.padding(top = Space.S16),
              thickness = 1.dp,
              color = MaterialTheme.daldaroColors.outlineVariant
            )
          }
      }
    }
  }
}

/**
 * Draws a tile at least 40 by 40 with rounded corners, with the room label above the bed icon; the
 * whole content is marked privacySensitive.
 */
@Composable
fun RoomNumber(
    roomNumber: String,
    bedIcon: ImageVector,
) {
    DaldaroSurface(
        modifier = Modifier.defaultMinSize(Size.S40, Size.S40),
        shape = RoundedCornerShape(Size.S8),
        color = MaterialTheme.daldaroColors.surfaceContainer,
    ) {
        Column(
            modifier =
                Modifier
                    .privacySensitive()
                    .padding(top = Space.S2)
                    .padding(horizontal = Space.S4),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label box height is fixed to a font-scaled 19.sp, so the bed icon below stays in
            // the same place whatever the room text is.
            Box(
                modifier = Modifier.fontScaledHeight(19.sp).wrapContentWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                LabelLarge(text = roomNumber, modifier = Modifier)
            }
            Icon(
                modifier = Modifier.fontScaledHeight(16.sp),
                imageVector = bedIcon,
                contentDescription = "Bed",
                tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            )
        }
    }
}

/**
 * Renders a [PatientOverview] preview.
 */
@DaldaroPreview
@Composable
private fun PatientOverviewPreview() = AppTheme {
  // The sample data uses two HIGH alerts, a duplicate quick info and two care overview types, so
  // the preview shows chip wrapping and repeated entries.
  val patientData = PatientUiData(
    id = "12345",
    firstName = "John",
    lastName = "Doe",
    salutation = "Mr",
    gender = PatientGender.MALE,
    isFavorite = false,
    caveAlerts = listOf(
        CaveAlertUiData(
          text = "Violent",
          severity = CaveAlertUiData.Severity.HIGH,
        ),
        CaveAlertUiData(
          text = "Allergies",
          severity = CaveAlertUiData.Severity.HIGH,
        )
    ),
    quickInfos = listOf(
        QuickInfo(value = "Wheelchair"),
        QuickInfo(value = "Wheelchair"),
        QuickInfo(value = "Requires Translator"),
    ),
    roomNumber = "101",
    bedIcon = DaldaroIcons.bed,
    careOverview = listOf(
        CareOverviewUiData(
          text = "Schnittwunden".toUiText(),
          type = CareOverviewType.Wound,
        ),
        CareOverviewUiData(
          text = "Neurodermitis".toUiText(),
          type = CareOverviewType.Allergy,
        ),
    ),
  )
  PatientOverview(
    data = patientData,
    onFavoriteClick = {},
    onPatientClick = {},
    modifier = Modifier
  )
}

/**
 * This preview uses the same data with privacy hiding on in AppTheme, to view how the
 * privacySensitive parts appear when masked.
 */
@DaldaroPreview
@Composable
private fun PatientOverviewPreview_PrivacyModeEnabled() = AppTheme(shouldHidePrivacySensitiveInformation = true) {
  val patientData = PatientUiData(
    id = "12345",
    firstName = "John",
    lastName = "Doe",
    salutation = "Mr",
    gender = PatientGender.MALE,
    isFavorite = false,
    caveAlerts = listOf(
        CaveAlertUiData(
          text = "Violent",
          severity = CaveAlertUiData.Severity.HIGH,
        ),
        CaveAlertUiData(
          text = "Allergies",
          severity = CaveAlertUiData.Severity.HIGH,
        )
    ),
    quickInfos = listOf(
        QuickInfo(value = "Wheelchair"),
        QuickInfo(value = "Wheelchair"),
        QuickInfo(value = "Requires Translator"),
    ),
    roomNumber = "101",
    bedIcon = DaldaroIcons.bed,
    careOverview = listOf(
        CareOverviewUiData(
          text = "Schnittwunden".toUiText(),
          type = CareOverviewType.Wound,
        ),
        CareOverviewUiData(
          text = "Neurodermitis".toUiText(),
          type = CareOverviewType.Allergy,
        ),
    ),
  )
  PatientOverview(
    data = patientData,
    onFavoriteClick = {},
    onPatientClick = {},
    modifier = Modifier
  )
}
