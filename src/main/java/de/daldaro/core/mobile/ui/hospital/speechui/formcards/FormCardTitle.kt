/*
 * Draws the header of a form card: a coloured circular icon and a one-line title, both picked from
 * a form type identifier, inside a row that can end with a remove button. The three mapping
 * functions at the bottom turn an identifier into a colour pair, an icon and a title text, and
 * FormCardTitle reads all three. FormCardTitleRow is the generic row: caller content on the start
 * side, then optional actions and the remove button. SimpleFormCardHeader puts FormCardTitle into
 * FormCardTitleRow and picks the padding from its flush flag. Each mapping is a `when` expression
 * with no else branch, so a new identifier value fails to compile until every mapping handles it.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.common_cancel
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_action_simple_intent
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_assessment
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_measure_group
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_vital_dependent_medication
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.MediumIconButton
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyles
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.activity
import de.daldaro.core.mobile.ui.voizeicons.air
import de.daldaro.core.mobile.ui.voizeicons.bandage
import de.daldaro.core.mobile.ui.voizeicons.bedSolid
import de.daldaro.core.mobile.ui.voizeicons.bookSolid
import de.daldaro.core.mobile.ui.voizeicons.check
import de.daldaro.core.mobile.ui.voizeicons.droplet
import de.daldaro.core.mobile.ui.voizeicons.ellipsisVertical
import de.daldaro.core.mobile.ui.voizeicons.file
import de.daldaro.core.mobile.ui.voizeicons.handFinger
import de.daldaro.core.mobile.ui.voizeicons.home
import de.daldaro.core.mobile.ui.voizeicons.lifeRingSolid
import de.daldaro.core.mobile.ui.voizeicons.localDrink
import de.daldaro.core.mobile.ui.voizeicons.lungsSolid
import de.daldaro.core.mobile.ui.voizeicons.noteStickySolid
import de.daldaro.core.mobile.ui.voizeicons.pillsSolid
import de.daldaro.core.mobile.ui.voizeicons.pumpSoapSolid
import de.daldaro.core.mobile.ui.voizeicons.rulerVerticalSolid
import de.daldaro.core.mobile.ui.voizeicons.scale
import de.daldaro.core.mobile.ui.voizeicons.send
import de.daldaro.core.mobile.ui.voizeicons.thermometer
import de.daldaro.core.mobile.ui.voizeicons.toilet
import de.daldaro.core.mobile.ui.voizeicons.toiletPaper
import de.daldaro.core.mobile.ui.voizeicons.xmark
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Diameter of the circle behind the icon. The icon is drawn at formCardTitleIconSize and centred
 * inside it, so the gap between the two sizes is the visible ring of background colour.
 */
val formCardTitleIconContainerSize: Dp = Size.s32
val formCardTitleIconSize: Dp = Size.s24

/**
 * Shows the icon and the title of one form type side by side, spaced by Space.s8 and centred
 * vertically. The default for colors reads the earlier identifier parameter. It is evaluated
 * during composition, so the theme colours it reads follow the current AppTheme. The text is kept
 * to one line and cut with an ellipsis rather than wrapped, so the header never grows taller for a
 * long title.
 */
@Composable
internal fun FormCardTitle(
    identifier: HospitalFormTypeIdentifier,
    config: HospitalNamingConfig,
    modifier: Modifier = Modifier,
    title: String? = null,
    colors: FormCardTitleIconColors = getFormColors(identifier),
    style: TextStyle = MaterialTheme.daldaroTypography.titleSmallEmphasized,
    color: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Space.s8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FormCardTitleIcon(
            identifier = identifier,
            colors = colors,
        )
        // The explicit title wins whenever it is non-null. Only null falls back to the
        // config-based name, so an empty string still replaces it. The fallback UiText is resolved
        // here during composition.
        Text(
            text = title ?: identifier.getFormTitle(config).resolve(),
            color = color,
            maxLines = 1,
            softWrap = false,
            style = style,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Convenience overload that looks up the vector with getFormIcon. It then draws with the
 * vector-based overload below, so colour and size handling live in one place.
 */
@Composable
internal fun FormCardTitleIcon(
    identifier: HospitalFormTypeIdentifier,
    modifier: Modifier = Modifier,
    colors: FormCardTitleIconColors = getFormColors(identifier),
) = FormCardTitleIcon(
    vector = identifier.getFormIcon(),
    colors = colors,
    modifier = modifier,
)

/**
 * Draws the icon on a circular surface of formCardTitleIconContainerSize, filled with
 * colors.backgroundColor and tinted with colors.iconColor. contentDescription is null, so screen
 * readers skip the icon; the neighbouring title text carries the meaning.
 */
@Composable
internal fun FormCardTitleIcon(
    vector: ImageVector,
    colors: FormCardTitleIconColors,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        modifier = modifier.size(formCardTitleIconContainerSize),
        shape = CircleShape,
        color = colors.backgroundColor,
    ) {
        // Centres the smaller icon inside the larger circle; without the Box it would sit at the
        // surface's top-start corner.
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                modifier = Modifier.size(formCardTitleIconSize),
                tint = colors.iconColor,
            )
        }
    }
}

@Preview
@Composable
private fun FormCardTitlePreview() = AppTheme {
    // Default case: no title override, so the text comes from the naming config and the colours
    // from the identifier.
    FormCardTitle(HospitalFormTypeIdentifier.VOMITING, HospitalNamingConfig.default)
}

@Preview
@Composable
private fun FormCardTitlePreview2() = AppTheme {
    // Shows the override path: the given title replaces the name CARE_REPORT would get from the
    // naming config.
    FormCardTitle(HospitalFormTypeIdentifier.CARE_REPORT, HospitalNamingConfig.default, title = "Tageskommentar")
}

@Preview
@Composable
private fun FormCardTitlePreview3() = AppTheme {
    FormCardTitle(HospitalFormTypeIdentifier.DEFECATION, HospitalNamingConfig.default)
}

/**
 * Lays out a full-width header: caller content at the start and, at the end, titleContent followed
 * by either a remove button or a spacer. The remove button appears only when enabled is true, and
 * tapping it calls onClick. When it is hidden, a Space.s6 spacer takes its place, so the end gap
 * differs from the button's width. Padding is applied inside fillMaxWidth, so contentPadding
 * insets the children, not the row's own width.
 */
@Composable
fun FormCardTitleRow(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    contentPadding: PaddingValues = PaddingValues(
        start = Space.s16,
        top = Space.s12,
        end = Space.s6,
        bottom = Space.s12,
    ),
    titleContent: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(contentPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, fill = false) lets the content shrink when space is short, so the trailing
        // group keeps its size. It does not force the content to fill the leftover space. With
        // SpaceBetween the leftover width then lands between content and actions, which pushes the
        // actions to the end.
        Box(
            modifier = Modifier.weight(1f, fill = false),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }

        // The minimum height of 40.dp keeps the trailing group at least that tall whether the
        // button or only the spacer is shown.
        Row(
            modifier = Modifier.heightIn(min = 40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            titleContent()
            // Remove button when enabled, otherwise a spacer keeping the end spacing
            if (enabled) {
                MediumIconButton(
                    onClick = onClick,
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                ) {
                    // The label comes from the shared cancel string, so the button still has an
                    // accessible name although it shows only an icon.
                    Icon(
                        imageVector = DaldaroIcons.xmark,
                        contentDescription = stringResource(Res.string.common_cancel),
                    )
                }
            } else {
                Spacer(Modifier.width(Space.s6))
            }
        }
    }
}

@Preview
@Composable
private fun NonRemovableTitleRowPreview() = AppTheme {
    // Non-removable case: enabled is false, so the spacer replaces the close button.
    FormCardTitleRow(
        onClick = {
        },
        enabled = false,
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        contentPadding = PaddingValues(Space.s16),
    ) {
        Text("Title", style = MaterialTheme.daldaroTypography.titleLarge)
    }
}

/**
 * A form card header with the standard title and an optional remove button. enabled and onClick
 * pass straight to FormCardTitleRow, and titleContent adds actions before the remove control. With
 * flush false the padding equals FormCardTitleRow's default. With flush true the horizontal
 * padding drops to zero and only the Space.s12 above and below is kept, so the title lines up with
 * the card edges. The arrangement stays at FormCardTitleRow's default, SpaceBetween.
 */
@Composable
fun SimpleFormCardHeader(
    enabled: Boolean,
    onClick: () -> Unit,
    identifier: HospitalFormTypeIdentifier,
    config: HospitalNamingConfig,
    flush: Boolean,
    modifier: Modifier = Modifier,
    titleContent: @Composable RowScope.() -> Unit = {},
    title: String? = null,
) {
    // Example: flush = true gives PaddingValues(0.dp, Space.s12, 0.dp, Space.s12), in start, top,
    // end, bottom order. flush = false gives start Space.s16 and end Space.s6.
    val contentPadding = if (!flush) PaddingValues(
        start = Space.s16,
        top = Space.s12,
        end = Space.s6,
        bottom = Space.s12,
    ) else PaddingValues(0.dp, Space.s12, 0.dp, Space.s12)
    FormCardTitleRow(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier,
        contentPadding = contentPadding,
        titleContent = titleContent,
    ) {
        // config is passed by position as FormCardTitle's second parameter. Colours, style and
        // text colour keep FormCardTitle's defaults.
        FormCardTitle(identifier = identifier, config, title = title)
    }
}

@Preview
@Composable
private fun TitleRowPreview() = AppTheme {
    // Removable case with no extra actions: only the close button follows the content.
    FormCardTitleRow(
        onClick = {
        },
        enabled = true,
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        contentPadding = PaddingValues(16.dp, 12.dp),
    ) {
        Text("Title", style = MaterialTheme.daldaroTypography.titleLarge)
    }
}

@Preview
@Composable
private fun TitleRowPreviewWithExtraActions() = AppTheme {
    // Shows extra actions in titleContent placed before the remove button. They share the 40.dp
    // minimum-height row with it, and the empty content lambda leaves the start side blank.
    FormCardTitleRow(
        onClick = {
        },
        enabled = true,
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        contentPadding = PaddingValues(16.dp, 12.dp),
        titleContent = {
            Row {
                DaldaroButton(
                    style = DaldaroButtonStyles.primarySmall(),
                    onClick = {
                    },
                ) {
                    Text("Daten hinzufügen")
                }

                Spacer(Modifier.width(Space.s4))

                MediumIconButton(
                    onClick = {
                    },
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                ) {
                    Icon(DaldaroIcons.ellipsisVertical, null)
                }
            }
        },
    ) {
    }
}

@Preview
@Composable
private fun TitleRowPreviewWithExtraActionsNotRemovable() = AppTheme {
    // Same actions with enabled false, so the Space.s6 spacer follows the actions instead of the
    // close button.
    FormCardTitleRow(
        onClick = {
        },
        enabled = false,
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        contentPadding = PaddingValues(16.dp, 12.dp),
        titleContent = {
            Row {
                DaldaroButton(
                    style = DaldaroButtonStyles.primarySmall(),
                    onClick = {
                    },
                ) {
                    Text("Daten hinzufügen")
                }

                Spacer(Modifier.width(Space.s4))

                MediumIconButton(
                    onClick = {
                    },
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                ) {
                    Icon(DaldaroIcons.ellipsisVertical, null)
                }
            }
        },
    ) {
    }
}

@Composable
internal fun getFormColors(identifier: HospitalFormTypeIdentifier): FormCardTitleIconColors = when (identifier) {
    HospitalFormTypeIdentifier.CARE_REPORT,
    HospitalFormTypeIdentifier.ASSESSMENT,
    HospitalFormTypeIdentifier.ACTION_SIMPLE_INTENT,
    -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.surfaceContainer,
        iconColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    )

    HospitalFormTypeIdentifier.ABSENCE,
    HospitalFormTypeIdentifier.BLOOD_PRESSURE,
    HospitalFormTypeIdentifier.WOUND_DEVELOPMENT,
    HospitalFormTypeIdentifier.BLOOD_SUGAR,
    HospitalFormTypeIdentifier.BLOOD_LOSS,
    HospitalFormTypeIdentifier.PULSE,
    HospitalFormTypeIdentifier.FIXATION,
    -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.roseContainer,
        iconColor = MaterialTheme.daldaroColors.onRoseAccentContainer,
    )

    HospitalFormTypeIdentifier.FLUID_INTAKE,
    HospitalFormTypeIdentifier.NOTE,
    HospitalFormTypeIdentifier.BODY_WEIGHT,
    HospitalFormTypeIdentifier.BODY_HEIGHT,
    HospitalFormTypeIdentifier.OXYGEN_SATURATION,
    HospitalFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION,
    -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.blueContainer,
        iconColor = MaterialTheme.daldaroColors.onBlueAccentContainer,
    )

    HospitalFormTypeIdentifier.TEMPERATURE,
    HospitalFormTypeIdentifier.HYGIENE,
    HospitalFormTypeIdentifier.DEFECATION,
    HospitalFormTypeIdentifier.WASHING,
    HospitalFormTypeIdentifier.GROOMING,
    HospitalFormTypeIdentifier.VOMITING,
    HospitalFormTypeIdentifier.CHORE,
    HospitalFormTypeIdentifier.BREATHING_FREQUENCY,
    -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.orangeContainer,
        iconColor = MaterialTheme.daldaroColors.onOrangeAccentContainer,
    )

    HospitalFormTypeIdentifier.URINATION,
    HospitalFormTypeIdentifier.INCONTINENCE,
    -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.yellowContainer,
        iconColor = MaterialTheme.daldaroColors.onYellowAccentContainer,
    )

    HospitalFormTypeIdentifier.POSITIONING,
    HospitalFormTypeIdentifier.FINGERTEST,
    HospitalFormTypeIdentifier.MEASURE_GROUP,
    -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.greenContainer,
        iconColor = MaterialTheme.daldaroColors.onGreenAccentContainer,
    )
}

/**
 * Maps each form type to one icon vector. Some icons are shared: droplet serves BLOOD_PRESSURE,
 * BLOOD_SUGAR, BLOOD_LOSS and INCONTINENCE, and pumpSoapSolid serves five hygiene-related types.
 * Example: INCONTINENCE gets the droplet on the yellow pair from getFormColors, while
 * BLOOD_PRESSURE gets the same droplet on the rose pair. So only icon and colour together tell
 * these apart, and the title is what names the form.
 */
fun HospitalFormTypeIdentifier.getFormIcon(): ImageVector = when (this) {
    HospitalFormTypeIdentifier.CARE_REPORT -> DaldaroIcons.bookSolid
    HospitalFormTypeIdentifier.ABSENCE -> DaldaroIcons.home
    HospitalFormTypeIdentifier.BLOOD_PRESSURE, HospitalFormTypeIdentifier.BLOOD_SUGAR, HospitalFormTypeIdentifier.BLOOD_LOSS, HospitalFormTypeIdentifier.INCONTINENCE -> DaldaroIcons.droplet
    HospitalFormTypeIdentifier.FLUID_INTAKE -> DaldaroIcons.localDrink
    HospitalFormTypeIdentifier.NOTE -> DaldaroIcons.noteStickySolid
    HospitalFormTypeIdentifier.WOUND_DEVELOPMENT -> DaldaroIcons.bandage
    HospitalFormTypeIdentifier.TEMPERATURE -> DaldaroIcons.thermometer
    HospitalFormTypeIdentifier.BODY_WEIGHT -> DaldaroIcons.scale
    HospitalFormTypeIdentifier.BODY_HEIGHT -> DaldaroIcons.rulerVerticalSolid
    HospitalFormTypeIdentifier.URINATION -> DaldaroIcons.toilet
    HospitalFormTypeIdentifier.HYGIENE,
    HospitalFormTypeIdentifier.WASHING,
    HospitalFormTypeIdentifier.GROOMING,
    HospitalFormTypeIdentifier.VOMITING,
    HospitalFormTypeIdentifier.CHORE,
    -> DaldaroIcons.pumpSoapSolid
    HospitalFormTypeIdentifier.DEFECATION -> DaldaroIcons.toiletPaper
    HospitalFormTypeIdentifier.POSITIONING -> DaldaroIcons.bedSolid
    HospitalFormTypeIdentifier.BREATHING_FREQUENCY -> DaldaroIcons.air
    HospitalFormTypeIdentifier.OXYGEN_SATURATION -> DaldaroIcons.lungsSolid
    HospitalFormTypeIdentifier.FINGERTEST -> DaldaroIcons.handFinger
    HospitalFormTypeIdentifier.PULSE -> DaldaroIcons.activity
    HospitalFormTypeIdentifier.FIXATION -> DaldaroIcons.lifeRingSolid
    HospitalFormTypeIdentifier.MEASURE_GROUP -> DaldaroIcons.check
    HospitalFormTypeIdentifier.ASSESSMENT -> DaldaroIcons.file
    HospitalFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION -> DaldaroIcons.pillsSolid
    HospitalFormTypeIdentifier.ACTION_SIMPLE_INTENT -> DaldaroIcons.send
}

/**
 * Returns the display name as a UiText, not a String, so it can be called outside composition;
 * FormCardTitle resolves it. Twenty-five types read their title from naming.forms, so those names
 * change with the HospitalNamingConfig passed in.
 */
fun HospitalFormTypeIdentifier.getFormTitle(naming: HospitalNamingConfig): UiText = when (this) {
    HospitalFormTypeIdentifier.CARE_REPORT -> naming.forms.careReport.title.toUiText()
    HospitalFormTypeIdentifier.ABSENCE -> naming.forms.absence.title.toUiText()
    HospitalFormTypeIdentifier.BLOOD_PRESSURE -> naming.forms.bloodPressure.title.toUiText()
    HospitalFormTypeIdentifier.FLUID_INTAKE -> naming.forms.fluidIntake.title.toUiText()
    HospitalFormTypeIdentifier.NOTE -> naming.forms.note.title.toUiText()
    HospitalFormTypeIdentifier.WOUND_DEVELOPMENT -> naming.forms.woundDevelopment.title.toUiText()
    HospitalFormTypeIdentifier.BLOOD_SUGAR -> naming.forms.bloodSugar.title.toUiText()
    HospitalFormTypeIdentifier.TEMPERATURE -> naming.forms.temperature.title.toUiText()
    HospitalFormTypeIdentifier.BODY_WEIGHT -> naming.forms.bodyWeight.title.toUiText()
    HospitalFormTypeIdentifier.BODY_HEIGHT -> naming.forms.bodyHeight.title.toUiText()
    HospitalFormTypeIdentifier.URINATION -> naming.forms.urination.title.toUiText()
    HospitalFormTypeIdentifier.HYGIENE -> naming.forms.hygiene.title.toUiText()
    HospitalFormTypeIdentifier.DEFECATION -> naming.forms.defecation.title.toUiText()
    HospitalFormTypeIdentifier.WASHING -> naming.forms.washing.title.toUiText()
    HospitalFormTypeIdentifier.GROOMING -> naming.forms.grooming.title.toUiText()
    HospitalFormTypeIdentifier.VOMITING -> naming.forms.vomiting.title.toUiText()
    HospitalFormTypeIdentifier.BLOOD_LOSS -> naming.forms.bloodLoss.title.toUiText()
    HospitalFormTypeIdentifier.CHORE -> naming.forms.chore.title.toUiText()
    HospitalFormTypeIdentifier.POSITIONING -> naming.forms.positioning.title.toUiText()
    HospitalFormTypeIdentifier.BREATHING_FREQUENCY -> naming.forms.breathingFrequency.title.toUiText()
    HospitalFormTypeIdentifier.INCONTINENCE -> naming.forms.incontinence.title.toUiText()
    HospitalFormTypeIdentifier.OXYGEN_SATURATION -> naming.forms.oxygenSaturation.title.toUiText()
    HospitalFormTypeIdentifier.FINGERTEST -> naming.forms.fingerTest.title.toUiText()
    HospitalFormTypeIdentifier.PULSE -> naming.forms.pulse.title.toUiText()
    HospitalFormTypeIdentifier.FIXATION -> naming.forms.fixation.title.toUiText()
    // These four types use fixed string resources, so the naming config has no effect on their
    // titles.
    HospitalFormTypeIdentifier.MEASURE_GROUP -> Res.string.speech_ui_formcard_title_measure_group.toUiText()
    HospitalFormTypeIdentifier.ASSESSMENT -> Res.string.speech_ui_formcard_title_assessment.toUiText()
    HospitalFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION -> Res.string.speech_ui_formcard_title_vital_dependent_medication.toUiText()
    HospitalFormTypeIdentifier.ACTION_SIMPLE_INTENT -> Res.string.speech_ui_formcard_title_action_simple_intent.toUiText()
}
