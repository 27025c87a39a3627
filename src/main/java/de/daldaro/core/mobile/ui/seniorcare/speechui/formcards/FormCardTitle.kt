/*
 * Builds the header pieces of senior-care speech form cards. Exhaustive when expressions map each
 * form type identifier to a colour pair, a display title and an icon, and assessment group icons
 * get their own icon mapping. FormCardTitleIcon draws a glyph in a tinted circle, and
 * FormCardTitle pairs it with a one-line title. FormCardTitleRow and SimpleFormCardHeader place
 * that title next to optional actions and a remove control. Colours are read from MaterialTheme,
 * so getFormColors and every parameter that defaults to it must be evaluated during composition
 * under AppTheme.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_action_simple_intent
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_assessment
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_measure_group
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_new_planned_measure
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_nutrition
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_pain
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_title_vital_dependent_medication
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.MediumIconButton
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleRow as HospitalFormCardTitleRow
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.formCardTitleIconContainerSize as hospitalFormCardTitleIconContainerSize
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.activity
import de.daldaro.core.mobile.ui.voizeicons.air
import de.daldaro.core.mobile.ui.voizeicons.appleWholeSolid
import de.daldaro.core.mobile.ui.voizeicons.arrowDownToLine
import de.daldaro.core.mobile.ui.voizeicons.bandage
import de.daldaro.core.mobile.ui.voizeicons.bedSolid
import de.daldaro.core.mobile.ui.voizeicons.bookSolid
import de.daldaro.core.mobile.ui.voizeicons.clipboard
import de.daldaro.core.mobile.ui.voizeicons.droplet
import de.daldaro.core.mobile.ui.voizeicons.file
import de.daldaro.core.mobile.ui.voizeicons.handFinger
import de.daldaro.core.mobile.ui.voizeicons.home
import de.daldaro.core.mobile.ui.voizeicons.lifeRingSolid
import de.daldaro.core.mobile.ui.voizeicons.localDrink
import de.daldaro.core.mobile.ui.voizeicons.lungsSolid
import de.daldaro.core.mobile.ui.voizeicons.measures
import de.daldaro.core.mobile.ui.voizeicons.noteStickySolid
import de.daldaro.core.mobile.ui.voizeicons.personAlert
import de.daldaro.core.mobile.ui.voizeicons.personSearch
import de.daldaro.core.mobile.ui.voizeicons.personWalking
import de.daldaro.core.mobile.ui.voizeicons.pillsSolid
import de.daldaro.core.mobile.ui.voizeicons.pumpSoapSolid
import de.daldaro.core.mobile.ui.voizeicons.rulerVerticalSolid
import de.daldaro.core.mobile.ui.voizeicons.scale
import de.daldaro.core.mobile.ui.voizeicons.send
import de.daldaro.core.mobile.ui.voizeicons.thermometer
import de.daldaro.core.mobile.ui.voizeicons.toilet
import de.daldaro.core.mobile.ui.voizeicons.transcribe
import de.daldaro.core.mobile.ui.voizeicons.trash
import de.daldaro.core.mobile.ui.voizeicons.users
import de.daldaro.core.mobile.ui.voizeicons.utensilsFood
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig.AssessmentConfigGroup.Icon.*
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier.*
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

val formCardTitleIconContainerSize = Size.S32

/**
 * Size of the glyph drawn inside the circular container of FormCardTitleIcon.
 */
val formCardTitleIconSize = Size.S24
/**
 * Top and bottom padding that SimpleFormCardHeader applies in both of its padding variants.
 */
val formCardTitleVerticalSpace = Size.S16

/**
 * Composable only because it reads theme colours; it returns one of six background and tint pairs.
 * The when has no else branch, so a newly added identifier stops compiling here until it is given
 * a colour group. The same holds for getFormTitle and getFormIcon below.
 */
@Composable
fun getFormColors(identifier: SeniorCareFormTypeIdentifier): FormCardTitleIconColors = when (identifier) {
    // Neutral group: surface container with the low-emphasis tint, which is also the default text
    // colour of FormCardTitle.
    CARE_REPORT,
    ASSESSMENT,
    ACTION_SIMPLE_INTENT,
    NEW_PLANNED_MEASURE -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.surfaceContainer,
        iconColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis
    )

    // Rose group; for example PAIN resolves to roseContainer behind an onRoseAccentContainer
    // glyph.
    ABSENCE,
    BLOOD_PRESSURE,
    WOUND_DEVELOPMENT,
    BLOOD_SUGAR,
    PULSE,
    FIXATION,
    PAIN -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.roseContainer,
        iconColor = MaterialTheme.daldaroColors.onRoseAccentContainer
    )

    // Green group, shared by measure and nutrition forms and three other identifiers.
    GROUP_OFFERING,
    POSITIONING,
    FINGERTEST,
    MEASURE_GROUP,
    NUTRITION -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.greenContainer,
        iconColor = MaterialTheme.daldaroColors.onGreenAccentContainer
    )

    // Blue group, which also holds all ADL identifiers, so every ADL card header looks alike apart
    // from icon and title.
    FLUID_INTAKE,
    NOTE,
    BODY_WEIGHT,
    BODY_HEIGHT,
    OXYGEN_SATURATION,
    VITAL_DEPENDENT_MEDICATION,
    ADL_EATING,
    ADL_ORAL_HYGIENE,
    ADL_TOILETING_HYGIENE,
    ADL_SIT_TO_LYING,
    ADL_LYING_TO_SITTING,
    ADL_SIT_TO_STAND,
    ADL_TRANSFER_TO_CHAIR,
    ADL_TOILET_TRANSFER,
    ADL_WALK_50_FT,
    ADL_WALK_150_FT,
    FOCUSED_CHARTING -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.blueContainer,
        iconColor = MaterialTheme.daldaroColors.onBlueAccentContainer
    )

    // Orange group; WOUND_CREATION sits here while WOUND_DEVELOPMENT is rose, so the two wound
    // forms differ in colour though they share the bandage icon.
    WOUND_CREATION,
    TEMPERATURE,
    HYGIENE,
    DEFECATION,
    WASHING,
    GROOMING,
    VOMITING,
    CHORE,
    BREATHING_FREQUENCY -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.orangeContainer,
        iconColor = MaterialTheme.daldaroColors.onOrangeAccentContainer
    )

    // Yellow group, covering the excretion-related identifiers.
    URINATION,
    INCONTINENCE,
    MEDIFOX_DAN_EXCRETION -> FormCardTitleIconColors(
        backgroundColor = MaterialTheme.daldaroColors.yellowContainer,
        iconColor = MaterialTheme.daldaroColors.onYellowAccentContainer
    )
}

/**
 * Returns a UiText rather than a String, so the text is produced only when a caller resolves it;
 * FormCardTitle does this during composition. Titles come from three sources: configurable naming
 * entries, fixed string resources, and the optional ADL entries further down.
 */
fun SeniorCareFormTypeIdentifier.getFormTitle(naming: SeniorCareNamingConfig): UiText = when (this) {
    CARE_REPORT -> naming.forms.careReport.title.toUiText()
    ABSENCE -> naming.forms.absence.title.toUiText()
    GROUP_OFFERING -> naming.forms.groupOffering.title.toUiText()
    BLOOD_PRESSURE -> naming.forms.bloodPressure.title.toUiText()
    FLUID_INTAKE -> naming.forms.fluidIntake.title.toUiText()
    NOTE -> naming.forms.note.title.toUiText()
    WOUND_CREATION -> naming.forms.woundCreation.title.toUiText()
    WOUND_DEVELOPMENT -> naming.forms.woundDevelopment.title.toUiText()
    BLOOD_SUGAR -> naming.forms.bloodSugar.title.toUiText()
    TEMPERATURE -> naming.forms.temperature.title.toUiText()
    BODY_WEIGHT -> naming.forms.bodyWeight.title.toUiText()
    BODY_HEIGHT -> naming.forms.bodyHeight.title.toUiText()
    URINATION -> naming.forms.urination.title.toUiText()
    HYGIENE -> naming.forms.hygiene.title.toUiText()
    DEFECATION -> naming.forms.defecation.title.toUiText()
    WASHING -> naming.forms.washing.title.toUiText()
    GROOMING -> naming.forms.grooming.title.toUiText()
    VOMITING -> naming.forms.vomiting.title.toUiText()
    CHORE -> naming.forms.chore.title.toUiText()
    POSITIONING -> naming.forms.positioning.title.toUiText()
    BREATHING_FREQUENCY -> naming.forms.breathingFrequency.title.toUiText()
    INCONTINENCE -> naming.forms.incontinence.title.toUiText()
    OXYGEN_SATURATION -> naming.forms.oxygenSaturation.title.toUiText()
    FINGERTEST -> naming.forms.fingerTest.title.toUiText()
    PULSE -> naming.forms.pulse.title.toUiText()
    FIXATION -> naming.forms.fixation.title.toUiText()
    MEDIFOX_DAN_EXCRETION -> naming.forms.medifoxDanExcretion.title.toUiText()
    // This entry and the block after it ignore naming and use bundled string resources, as
    // NEW_PLANNED_MEASURE does further down. Their text therefore stays the same whatever config
    // is passed.
    MEASURE_GROUP -> Res.string.speech_ui_formcard_title_measure_group.toUiText()

    ASSESSMENT -> Res.string.speech_ui_formcard_title_assessment.toUiText()
    NUTRITION -> Res.string.speech_ui_formcard_title_nutrition.toUiText()
    PAIN -> Res.string.speech_ui_formcard_title_pain.toUiText()
    VITAL_DEPENDENT_MEDICATION -> Res.string.speech_ui_formcard_title_vital_dependent_medication.toUiText()
    ACTION_SIMPLE_INTENT -> Res.string.speech_ui_formcard_title_action_simple_intent.toUiText()

    // The adlGG entries are nullable. When an entry or its title is absent, orEmpty turns it into
    // an empty string, so the card shows an icon with no title text instead of failing.
    ADL_EATING -> naming.forms.adlGG.eating?.title.orEmpty().toUiText()
    ADL_ORAL_HYGIENE -> naming.forms.adlGG.oralHygiene?.title.orEmpty().toUiText()
    ADL_TOILETING_HYGIENE -> naming.forms.adlGG.toiletingHygiene?.title.orEmpty().toUiText()
    ADL_SIT_TO_LYING -> naming.forms.adlGG.sitToLying?.title.orEmpty().toUiText()
    ADL_LYING_TO_SITTING -> naming.forms.adlGG.lyingToSitting?.title.orEmpty().toUiText()
    ADL_SIT_TO_STAND -> naming.forms.adlGG.sitToStand?.title.orEmpty().toUiText()
    ADL_TRANSFER_TO_CHAIR -> naming.forms.adlGG.transferToChair?.title.orEmpty().toUiText()
    ADL_TOILET_TRANSFER -> naming.forms.adlGG.toiletTransfer?.title.orEmpty().toUiText()
    ADL_WALK_50_FT -> naming.forms.adlGG.walk50ft?.title.orEmpty().toUiText()
    ADL_WALK_150_FT -> naming.forms.adlGG.walk150ft?.title.orEmpty().toUiText()
    NEW_PLANNED_MEASURE -> Res.string.speech_ui_formcard_title_new_planned_measure.toUiText()

    FOCUSED_CHARTING -> naming.forms.focusedCharting.title.toUiText()

}

/**
 * Icons are not unique per identifier, because several forms share one glyph. The colour group
 * from getFormColors is what separates, for example, BLOOD_PRESSURE (rose) from INCONTINENCE
 * (yellow), though both show the droplet.
 */
fun SeniorCareFormTypeIdentifier.getFormIcon(): ImageVector = when (this) {
    CARE_REPORT -> DaldaroIcons.bookSolid
    ABSENCE -> DaldaroIcons.home
    GROUP_OFFERING -> DaldaroIcons.users
    BLOOD_PRESSURE,
    BLOOD_SUGAR,
    INCONTINENCE -> DaldaroIcons.droplet
    FLUID_INTAKE -> DaldaroIcons.localDrink
    NOTE -> DaldaroIcons.noteStickySolid
    WOUND_CREATION -> DaldaroIcons.bandage
    WOUND_DEVELOPMENT -> DaldaroIcons.bandage
    TEMPERATURE -> DaldaroIcons.thermometer
    BODY_WEIGHT -> DaldaroIcons.scale
    BODY_HEIGHT -> DaldaroIcons.rulerVerticalSolid
    URINATION,
    MEDIFOX_DAN_EXCRETION -> DaldaroIcons.toilet
    HYGIENE,
    DEFECATION,
    WASHING,
    GROOMING,
    VOMITING,
    CHORE -> DaldaroIcons.pumpSoapSolid
    POSITIONING -> DaldaroIcons.bedSolid
    BREATHING_FREQUENCY -> DaldaroIcons.air
    OXYGEN_SATURATION -> DaldaroIcons.lungsSolid
    FINGERTEST -> DaldaroIcons.handFinger
    PULSE -> DaldaroIcons.activity
    FIXATION -> DaldaroIcons.lifeRingSolid
    MEASURE_GROUP -> DaldaroIcons.measures
    ASSESSMENT -> DaldaroIcons.file
    NUTRITION -> DaldaroIcons.appleWholeSolid
    // PAIN shares both the bandage icon and the rose colours with WOUND_DEVELOPMENT, so only the
    // title text tells those two headers apart.
    PAIN -> DaldaroIcons.bandage
    VITAL_DEPENDENT_MEDICATION -> DaldaroIcons.pillsSolid
    ACTION_SIMPLE_INTENT -> DaldaroIcons.send

    // ADL identifiers reuse glyphs by activity. The bed marks lying and chair transfers, the
    // toilet marks toileting, and the walking person marks standing and the walking distances.
    ADL_EATING -> DaldaroIcons.utensilsFood
    ADL_ORAL_HYGIENE -> DaldaroIcons.pumpSoapSolid
    ADL_TOILETING_HYGIENE -> DaldaroIcons.toilet
    ADL_SIT_TO_LYING -> DaldaroIcons.bedSolid
    ADL_LYING_TO_SITTING -> DaldaroIcons.bedSolid
    ADL_SIT_TO_STAND -> DaldaroIcons.personWalking
    ADL_TRANSFER_TO_CHAIR -> DaldaroIcons.bedSolid
    ADL_TOILET_TRANSFER -> DaldaroIcons.toilet
    ADL_WALK_50_FT -> DaldaroIcons.personWalking
    ADL_WALK_150_FT -> DaldaroIcons.personWalking
    NEW_PLANNED_MEASURE -> DaldaroIcons.clipboard

    FOCUSED_CHARTING -> DaldaroIcons.file
}

/**
 * Maps an assessment group's icon constant to a glyph, independent of form identifiers. The result
 * suits the vector overload of FormCardTitleIcon, as AssessmentGroupIconsPreview shows.
 */
fun AssessmentConfig.AssessmentConfigGroup.Icon.toImageVector() = when (this) {
    SKIN_CHECK -> DaldaroIcons.personSearch
    SKIN_ISSUES -> DaldaroIcons.personAlert
    MEASUREMENTS -> DaldaroIcons.rulerVerticalSolid
    WOUND -> DaldaroIcons.droplet
    TREATMENT -> DaldaroIcons.clipboard
}

/**
 * Fills a circular surface with colors.backgroundColor and centres the glyph in it, tinted with
 * colors.iconColor.
 */
@Composable
fun FormCardTitleIcon(
    vector: ImageVector,
    colors: FormCardTitleIconColors,
    modifier: Modifier = Modifier,
) {
    // The circle is sized by the hospital module's container size, so
    // formCardTitleIconContainerSize declared in this file does not drive it.
    DaldaroSurface(
        modifier = modifier.size(hospitalFormCardTitleIconContainerSize),
        shape = CircleShape,
        color = colors.backgroundColor
    ) {
        Box(contentAlignment = Alignment.Center) {
            // With a null contentDescription, accessibility services skip the glyph; the title
            // text beside it is what conveys the form type.
            Icon(
                imageVector = vector,
                modifier = Modifier.size(formCardTitleIconSize),
                contentDescription = null,
                tint = colors.iconColor
            )
        }
    }
}

/**
 * Looks up the glyph from the identifier. The colours default to the identifier's group, but
 * callers can override them; FormCardTitle passes its own colors through here.
 */
@Composable
fun FormCardTitleIcon(
    identifier: SeniorCareFormTypeIdentifier,
    modifier: Modifier = Modifier,
    colors: FormCardTitleIconColors = getFormColors(identifier)
) {
    FormCardTitleIcon(vector = identifier.getFormIcon(), colors = colors, modifier = modifier)
}

/**
 * Lays out the identifier icon and a title side by side, spaced by S8 and centred vertically. The
 * defaults for colors, style and color read the theme, so callers may override each one
 * independently.
 */
@Composable
fun FormCardTitle(
    identifier: SeniorCareFormTypeIdentifier,
    config: SeniorCareNamingConfig,
    modifier: Modifier = Modifier,
    title: String? = null,
    colors: FormCardTitleIconColors = getFormColors(identifier),
    style: TextStyle = MaterialTheme.daldaroTypography.titleSmallEmphasized,
    color: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Space.S8), verticalAlignment = Alignment.CenterVertically) {
        FormCardTitleIcon(identifier = identifier, colors = colors)
        // A non-null title replaces the config lookup entirely, so title = "Visit" with
        // CARE_REPORT shows "Visit" beside the book icon. Text that does not fit is cut to one
        // line with an ellipsis.
        Text(
            text = title ?: identifier.getFormTitle(config).resolve(),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Generic header row: a content slot at the start, then caller actions followed by either a trash
 * button or an end spacer. onClick is wired only to that trash button, so it can never fire when
 * removable is false.
 */
@Composable
fun FormCardTitleRow(
    onClick: () -> Unit,
    removable: Boolean,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    contentPadding: PaddingValues = PaddingValues(
        start = Space.S16,
        top = Space.S12,
        end = Space.S6,
        bottom = Space.S12
    ),
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    // fillMaxWidth gives the default SpaceBetween arrangement room to push the action group to the
    // end edge.
    Row(
        modifier = modifier.fillMaxWidth().padding(contentPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill = false lets the content take at most the width left after the
        // actions, without stretching it. A long title therefore shrinks and ellipsizes instead of
        // pushing the buttons out of the row.
        Box(modifier = Modifier.weight(1f, fill = false)) {
            content()
        }
        // The 40dp minimum keeps the action area at the same height even when it holds only
        // actions or the spacer.
        Row(
            modifier = Modifier.heightIn(min = 40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            actions()
            // With the default padding the end inset is S6, followed by either the trash button or
            // the S6 spacer.
            if (removable) {
                MediumIconButton(
                    onClick = onClick,
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors()
                ) {
                    Icon(imageVector = DaldaroIcons.trash, contentDescription = null)
                }
            } else {
                // Keeps the end spacing when there is no remove button
                Spacer(Modifier.width(Space.S6))
            }
        }
    }
}

@Composable
fun SimpleFormCardHeader(
    removable: Boolean,
    onClick: () -> Unit,
    identifier: SeniorCareFormTypeIdentifier,
    config: SeniorCareNamingConfig,
    noHorizontalPadding: Boolean,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    title: String? = null,
) {
    // Both padding variants keep formCardTitleVerticalSpace above and below. noHorizontalPadding =
    // true only sets start and end to zero instead of S16 and S6.
    val contentPadding = if (!noHorizontalPadding) {
        PaddingValues(
            start = Space.S16,
            top = formCardTitleVerticalSpace,
            end = Space.S6,
            bottom = formCardTitleVerticalSpace
        )
    } else {
        PaddingValues(
            start = 0.dp,
            top = formCardTitleVerticalSpace,
            end = 0.dp,
            bottom = formCardTitleVerticalSpace
        )
    }
    // Delegates to the hospital FormCardTitleRow rather than to FormCardTitleRow in this file.
    // removable is passed as its enabled flag, actions as its titleContent, and the senior-care
    // FormCardTitle becomes the row body.
    HospitalFormCardTitleRow(
        onClick = onClick,
        enabled = removable,
        modifier = modifier,
        contentPadding = contentPadding,
        titleContent = actions
    ) {
        // A given title replaces the naming-config title inside FormCardTitle; a null title falls
        // back to getFormTitle.
        FormCardTitle(identifier = identifier, config = config, title = title)
    }
}

/**
 * Renders six titles in an unconstrained row, covering the neutral, blue, rose, yellow and orange
 * colour groups, using the default naming config.
 */
@Composable
private fun FormCardTitlePreview() = AppTheme {
    val config = SeniorCareNamingConfig.default
    Row {
        // Show examples for each domain
        FormCardTitle(
            identifier = CARE_REPORT, config = config
        )
        FormCardTitle(
            identifier = BODY_WEIGHT, config = config
        )
        FormCardTitle(
            identifier = WOUND_DEVELOPMENT, config = config
        )
        FormCardTitle(
            identifier = URINATION, config = config
        )
        FormCardTitle(
            identifier = GROOMING, config = config
        )
        FormCardTitle(
            identifier = BREATHING_FREQUENCY, config = config
        )
    }
}

@Composable
private fun FormCardTitlePreview2() = AppTheme {
    val config = SeniorCareNamingConfig.default
    // The row is bounded to 300dp, so the four titles have to share a fixed width.
    Row(Modifier.width(300.dp)) {
        // Compare different domains with long/short titles
        FormCardTitle(
            identifier = CARE_REPORT, config = config
        )
        FormCardTitle(
            identifier = ABSENCE, config = config
        )
        FormCardTitle(
            identifier = WOUND_DEVELOPMENT, config = config
        )
        FormCardTitle(
            identifier = MEDIFOX_DAN_EXCRETION, config = config
        )
    }
}

@Composable
private fun FormCardTitlePreview3() = AppTheme {
    val config = SeniorCareNamingConfig.default
    // At 120dp the row is far narrower than the combined titles, which shows how the headers
    // behave under tight width.
    Row(Modifier.width(120.dp)) {
        // Compare different domains with long/short titles in narrow container
        FormCardTitle(
            identifier = CARE_REPORT, config = config
        )
        FormCardTitle(
            identifier = ABSENCE, config = config
        )
        FormCardTitle(
            identifier = MEDIFOX_DAN_EXCRETION, config = config
        )
        FormCardTitle(
            identifier = MEASURE_GROUP, config = config
        )
    }
}

@Composable
private fun NonRemovableTitleRowPreview() = AppTheme {
    val config = SeniorCareNamingConfig.default
    // Resolves the title once and reuses it for both the action text and the title override, so
    // the two show the same string.
    val title = CARE_REPORT.getFormTitle(config).resolve()
    // The action Text can use weight(1f) because actions run in RowScope. Since removable is
    // false, the trailing slot shows the spacer instead of the trash button.
    FormCardTitleRow(actions = {
        Text(title, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.daldaroTypography.titleSmallEmphasized)
    }, onClick = {}, removable = false) {
        FormCardTitle(
            identifier = CARE_REPORT, config = config, title = title
        )
    }
}

@Composable
private fun TitleRowPreview() = AppTheme {
    val config = SeniorCareNamingConfig.default
    // With removable = true and no actions, only the trash button follows the title.
    FormCardTitleRow(onClick = {}, removable = true) {
        FormCardTitle(
            identifier = CARE_REPORT, config = config, title = CARE_REPORT.getFormTitle(config).resolve()
        )
    }
}

/**
 * A transcribe icon as an extra action, placed before the trash button.
 */
@Composable
private fun TitleRowPreviewWithExtraActions() = AppTheme {
    val config = SeniorCareNamingConfig.default
    FormCardTitleRow(actions = {
        Icon(
            imageVector = DaldaroIcons.transcribe, contentDescription = "Transcribe", tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis
        )
    }, onClick = {}, removable = true) {
        FormCardTitle(
            identifier = CARE_REPORT, config = config, title = CARE_REPORT.getFormTitle(config).resolve()
        )
    }
}

/**
 * A download icon as an extra action with removable = false, so the end spacer follows it instead
 * of a trash button.
 */
@Composable
private fun TitleRowPreviewWithExtraActionsNotRemovable() = AppTheme {
    val config = SeniorCareNamingConfig.default
    FormCardTitleRow(actions = {
        Icon(
            imageVector = DaldaroIcons.arrowDownToLine, contentDescription = "Download", tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis
        )
    }, onClick = {}, removable = false) {
        FormCardTitle(
            identifier = CARE_REPORT, config = config, title = CARE_REPORT.getFormTitle(config).resolve()
        )
    }
}

/**
 * Draws every assessment group icon with the neutral ASSESSMENT colours, stacked vertically.
 */
@Composable
private fun AssessmentGroupIconsPreview() = AppTheme {
    Column {
        // entries holds every constant of the enum, so any newly added group icon appears here
        // once toImageVector maps it.
        AssessmentConfig.AssessmentConfigGroup.Icon.entries.forEach { icon ->
            FormCardTitleIcon(icon.toImageVector(), getFormColors(ASSESSMENT))
        }
    }
}
