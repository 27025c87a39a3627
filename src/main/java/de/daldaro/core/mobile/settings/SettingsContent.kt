/*
 * Turns a SettingsData value into a scrollable settings screen built as one LazyColumn.
 * SettingsContent first runs the URL and exit side effects that the data asks for, then hands each
 * section to renderSettingsSection. That function emits an optional header item and then calls
 * renderSettingsItem once per entry, and renderSettingsItem picks a row composable by the
 * SettingsItem subtype. Clicks, toggles and confirmed destructive buttons in this file reach the
 * caller only through the onAction callback. The only local state is the open flag of each
 * dangerous button's confirmation dialog. Each row's corner shape comes from its position inside
 * its section.
 */
package de.daldaro.core.mobile.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.settings.helper.ExitApp
import de.daldaro.core.mobile.settings.model.SettingsItem
import de.daldaro.core.mobile.settings.model.SettingsSection
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.badge.DaldaroBadge
import de.daldaro.core.mobile.ui.components.settings.ClickableSettingsRow
import de.daldaro.core.mobile.ui.components.settings.DangerousClickableSettingsRow
import de.daldaro.core.mobile.ui.components.settings.LabelValueRow
import de.daldaro.core.mobile.ui.components.settings.NoValueRow
import de.daldaro.core.mobile.ui.components.settings.PropertyRow
import de.daldaro.core.mobile.ui.components.settings.SectionHeader
import de.daldaro.core.mobile.ui.components.settings.SettingsRowTrailingButton
import de.daldaro.core.mobile.ui.components.settings.SettingsRowTrailingButtons
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.LaunchUri
import de.daldaro.core.mobile.ui.utils.plus
import de.daldaro.core.mobile.ui.voizeicons.ChevronRight
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * Lays out name, status badge and value in one padded row. The name takes the remaining width
 * through weight(1f), so the badge and value sit at the end. The badge always uses the green
 * container color, whatever the status text says.
 */
@Composable
internal fun IntegrationRow(
    integrationName: String,
    status: String,
    value: String?,
    shape: Shape,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
    ) {
        Row(
            modifier = Modifier.padding(Space.s16),
            horizontalArrangement = Arrangement.spacedBy(Space.s16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyMedium(
                text = integrationName,
                modifier = Modifier.weight(1f)
            )
            DaldaroBadge(
                MaterialTheme.daldaroColors.greenContainer,
                status
            )
            BodyMedium(
                text = value ?: "-",
                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                textAlign = TextAlign.End,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}


/**
 * Shows a single row with all-rounded 12 dp corners, the shape a one-item section would get.
 */
@Preview
@Composable
private fun RenderInfoCardPreview() {
    AppTheme {
        IntegrationRow(
            integrationName = "Integration",
            status = "Active",
            value = "Value",
            shape = RoundedCornerShape(Space.s12)
        )
    }
}

/**
 * Builds the whole screen. The caller's padding, such as insets, is added to 16 dp on every side,
 * so the list content never touches the screen edges.
 */
@Composable
public fun SettingsContent(
    data: SettingsData,
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues()
) {
    // Whatever LaunchUri does with data.url, its callback is turned into SettingsAction.UrlOpened
    // and sent back through onAction.
    LaunchUri(data.url) { onAction(SettingsAction.UrlOpened) }

    // ExitApp is only composed while shouldExit is true in the current data.
    if (data.shouldExit) ExitApp()

    data.run {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = values + PaddingValues(Space.s16)
        ) {
            // Every section's items are emitted into the same LazyListScope. A spacer item goes
            // after each section except the last, so three sections get two spacers. Spacer items
            // have no key.
            sections.forEachIndexed { index, section ->
                renderSettingsSection(
                    section = section,
                    onAction = onAction
                )
                if (index < sections.lastIndex) {
                    item {
                        VerticalSpace(height = Space.s16)
                    }
                }
            }
        }
    }
}

/**
 * Shows a text followed by a row of trailing buttons. Each button becomes its own composable
 * lambda, which is then passed as a slot to SettingsRowTrailingButtons.
 */
@Composable
internal fun TextWithButtons(
    text: String,
    buttons: List<SettingsItem.TextWithButtons.Button>,
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The explicit type arguments make both when branches lambdas of type @Composable () -> Unit.
    // Without them, the list could not be handed over as composable trailing content.
    val trailingContents = buttons.map<SettingsItem.TextWithButtons.Button, @Composable () -> Unit> { button ->
        when (button) {
            is SettingsItem.TextWithButtons.Button.Default -> {
                {
                    SettingsRowTrailingButton(
                        imageVector = button.icon,
                        onClick = { onAction(button.action) })
                }
            }

            is SettingsItem.TextWithButtons.Button.Dangerous -> {
                {
                    // The flag is remembered inside this button's own lambda, so each dangerous
                    // button has its own dialog state. It starts closed.
                    var showDialog by remember { mutableStateOf(false) }
                    SettingsRowTrailingButton(
                        imageVector = button.icon,
                        onClick = { showDialog = true },
                        color = MaterialTheme.daldaroColors.error
                    )
                    if (showDialog) {
                        // Dismissing the dialog or pressing Cancel only closes it. The destructive
                        // action closes it and only then sends button.action, so the action is
                        // never sent without confirmation.
                        BaseModal(
                            { showDialog = false },
                            false,
                            title = button.confirmTitle.resolve(),
                            actions = listOf(
                                ModalAction.Cancel(action = { showDialog = false }),
                                ModalAction.Destructive(
                                    text = button.confirmActionLabel.resolve(),
                                    icon = button.confirmActionIcon,
                                    action = {
                                        showDialog = false
                                        onAction(button.action)
                                    }
                                )
                            ),
                            content = {
                                Text(button.confirmMessage.resolve())
                            }
                        )
                    }
                }
            }
        }
    }

    SettingsRowTrailingButtons(
        modifier = modifier,
        description = text,
        trailingContent = trailingContents
    )
}

@Preview
@Composable
private fun TextWithButtonsPreview() {
    AppTheme {
        TextWithButtons(
            text = "TEXT",
            buttons = listOf(
                SettingsItem.TextWithButtons.Button.Default(
                    icon = Icons.Default.Refresh,
                    action = SettingsAction.ClearCache,
                ),
                SettingsItem.TextWithButtons.Button.Dangerous(
                    icon = Icons.Default.Refresh,
                    action = SettingsAction.ClearCache,
                    confirmTitle = "TITLE".toUiText(),
                    confirmMessage = "MESSAGE".toUiText(),
                    confirmActionIcon = Icons.Default.Refresh,
                    confirmActionLabel = "LABEL".toUiText()
                )
            ),
            {}
        )
    }
}

/**
 * requiredSize forces the spinner to 20 dp even if the parent's constraints say otherwise, so it
 * never stretches inside a row slot.
 */
@Composable
internal fun TrailingLoadingIndicator(
    modifier: Modifier = Modifier
) {
    CircularProgressIndicator(
        modifier = modifier.requiredSize(Size.s20),
        color = MaterialTheme.daldaroColors.primaryAccent,
        strokeWidth = 3.dp,
        trackColor = MaterialTheme.daldaroColors.primaryAccentContainer
    )
}

/**
 * Emits one keyed list item for a settings entry, plus a divider item unless it is the last entry
 * of its section. Using the item's class as contentType lets the lazy list reuse compositions only
 * between rows of the same kind. Because LazyColumn keys must be unique across the whole list,
 * item ids must differ from each other and from section ids.
 */
public fun LazyListScope.renderSettingsItem(
    item: SettingsItem,
    onAction: (SettingsAction) -> Unit,
    isFirst: Boolean,
    isLast: Boolean
) {
    // Outer corners get 12 dp and inner corners 4 dp. In a three-item section, the first item has
    // rounded tops and 4 dp bottoms, the middle item is 4 dp all round, and the last has rounded
    // bottoms. A one-item section is both first and last, so it is fully rounded.
    val shape = RoundedCornerShape(
        topStart = if (isFirst) Space.s12 else Space.s4,
        topEnd = if (isFirst) Space.s12 else Space.s4,
        bottomEnd = if (isLast) Space.s12 else Space.s4,
        bottomStart = if (isLast) Space.s12 else Space.s4
    )

    when (item) {
        is SettingsItem.InfoCard -> {
            this.item(key = item.id, contentType = SettingsItem.InfoCard::class) {
                // The resolved supportInfo text goes into the badge as the status, and a null
                // version is shown as "-".
                IntegrationRow(
                    integrationName = item.integrationName,
                    status = item.supportInfo.resolve(),
                    value = item.version,
                    shape = shape,
                    modifier = Modifier.animateItem()
                )
            }
        }

        is SettingsItem.Text -> {
            this.item(key = item.id, contentType = SettingsItem.Text::class) {
                // The container color, content color and alignment all come from the item itself,
                // so a text row can be styled per entry.
                NoValueRow(
                    text = item.text,
                    modifier = Modifier
                        .daldaroTestTag(item.id)
                        .animateItem()
                        .clip(shape),
                    backgroundColor = item.containerColor(),
                    contentColor = item.contentColor(),
                    textAlign = item.textAlign
                )
            }
        }

        is SettingsItem.TextWithButtons -> {
            this.item(key = item.id, contentType = SettingsItem.TextWithButtons::class) {
                TextWithButtons(
                    text = item.text.resolve(),
                    buttons = item.buttons,
                    onAction = onAction,
                    modifier = Modifier
                        .daldaroTestTag(item.id)
                        .animateItem()
                        .clip(shape)
                )
            }
        }

        is SettingsItem.KeyValueRow -> {
            // onClick is null when the item has no action, so only rows with an action get a click
            // handler.
            this.item(key = item.id, contentType = SettingsItem.KeyValueRow::class) {
                LabelValueRow(
                    label = item.label.resolve(),
                    value = item.value,
                    modifier = Modifier
                        .daldaroTestTag(item.id)
                        .animateItem()
                        .clip(shape),
                    onClick = item.action?.let { action -> { onAction(action) } }
                )
            }
        }

        is SettingsItem.ClickableRow -> {
            // The background is drawn in the row's shape and then clipped to it, so the press
            // feedback stays inside the rounded corners.
            this.item(key = item.id, contentType = SettingsItem.ClickableRow::class) {
                ClickableSettingsRow(
                    title = item.title.resolve(),
                    onClick = { onAction(item.action) },
                    modifier = Modifier
                        .daldaroTestTag(item.id)
                        .animateItem()
                        .background(
                            color = MaterialTheme.daldaroColors.surface,
                            shape = shape
                        )
                        .clip(shape),
                    enabled = item.enabled,
                    subtitle = item.subtitle?.resolve(),
                    leadingIcon = item.icon?.let { icon ->
                        { Icon(icon, icon.name) }
                    },
                    trailingIcon = if (item.isLoading) {
                        { TrailingLoadingIndicator() }
                    } else if (item.showChevron) {
                        { TrailingChevron() }
                    } else {
                        null
                    }
                )
            }
        }

        is SettingsItem.DangerousClickableRow -> {
            this.item(key = item.id, contentType = SettingsItem.ClickableRow::class) {
                // The confirmation title, message, label and icon are passed straight on to
                // DangerousClickableSettingsRow together with onClick. Any confirmation step is
                // handled there.
                DangerousClickableSettingsRow(
                    title = item.title.resolve(),
                    onClick = { onAction(item.action) },
                    dialogTitle = item.confirmTitle,
                    dialogText = item.confirmMessage,
                    confirmText = item.confirmActionLabel,
                    icon = item.confirmActionIcon,
                    modifier = Modifier
                        .daldaroTestTag(item.id)
                        .animateItem()
                        .background(
                            color = MaterialTheme.daldaroColors.surface,
                            shape = shape
                        )
                        .clip(shape),
                    enabled = item.enabled,
                    subtitle = item.subtitle?.resolve(),
                    leadingIcon = item.icon?.let { icon ->
                        { Icon(icon, icon.name) }
                    },
                    trailingIcon = if (item.isLoading) {
                        { TrailingLoadingIndicator() }
                    } else if (item.showChevron) {
                        { TrailingChevron() }
                    } else {
                        null
                    }
                )
            }
        }

        is SettingsItem.ToggleRow -> {
            // The switch's checked value comes only from item.checked. The new value is passed
            // through item.onToggle, and the resulting action goes to onAction. So the shown state
            // only changes when new data with a different checked value arrives.
            this.item(key = item.id, contentType = SettingsItem.ToggleRow::class) {
                DaldaroSurface(
                    modifier = Modifier
                        .daldaroTestTag(item.id)
                        .animateItem()
                        .fillMaxWidth()
                        .clip(shape)
                ) {
                    // The vertical padding here is only 4 dp, smaller than the 16 dp used in
                    // IntegrationRow, since the switch itself fills most of the row height.
                    Row(
                        modifier = Modifier.padding(
                            horizontal = Space.s16,
                            vertical = Space.s4
                        ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BodyMedium(
                            text = item.title.resolve(),
                            modifier = Modifier.weight(1f)
                        )
                        DaldaroSwitch(
                            modifier = Modifier.padding(start = Space.s8),
                            checked = item.checked,
                            onCheckedChange = { checked ->
                                onAction(item.onToggle(checked))
                            },
                            enabled = item.enabled
                        )
                    }
                }
            }
        }

        is SettingsItem.PropertyRow -> {
            // This row only draws its background in the section shape. It is given no animateItem
            // or clip modifier.
            this.item(key = item.id, contentType = SettingsItem.PropertyRow::class) {
                PropertyRow(
                    data = item.property,
                    modifier = Modifier
                        .daldaroTestTag(item.id)
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = shape
                        )
                )
            }
        }
    }

    // A section with n items gets n - 1 dividers, so three rows get two. The divider item has no
    // key or contentType.
    if (!isLast) {
        this.item {
            SectionDivider()
        }
    }
}

/**
 * Emits one section: a header item when a title exists, then its items. A section with no title
 * goes straight to its rows.
 */
public fun LazyListScope.renderSettingsSection(
    section: SettingsSection,
    onAction: (SettingsAction) -> Unit
) {
    section.title?.let { title ->
        renderSettingsSectionHeader(
            key = section.id,
            title = title,
            onClick = { section.action?.let(onAction) },
            enabled = section.action != null
        )
    }

    // isFirst and isLast come from the item's index, and they drive both the corner shape and the
    // divider logic in renderSettingsItem.
    section.items.forEachIndexed { index, item ->
        renderSettingsItem(
            item = item,
            onAction = onAction,
            isFirst = index == 0,
            isLast = index == section.items.lastIndex
        )
    }
}

/**
 * Header items share SettingsSection as their contentType, and their key comes from the caller.
 * Passing a null interactionSource and a null indication to clickable means a press shows no
 * ripple.
 */
public fun LazyListScope.renderSettingsSectionHeader(
    key: Any,
    title: UiText,
    onClick: () -> Unit,
    enabled: Boolean = false
) {
    item(key = key, contentType = SettingsSection::class) {
        SectionHeader(
            text = title.resolve(),
            modifier = Modifier
                .animateItem()
                .clickable(
                    interactionSource = null,
                    indication = null,
                    enabled = enabled,
                    onClick = onClick
                ),
        )
    }
}

/**
 * Used between sections in SettingsContent to add a fixed vertical gap.
 */
@Composable
private fun VerticalSpace(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * Declared on RowScope, so it can only be called where a RowScope receiver is present, as in the
 * trailing icon slots above. It has no content description, so screen readers skip it.
 */
@Composable
private fun RowScope.TrailingChevron() {
    Icon(
        imageVector = DaldaroIcons.ChevronRight,
        contentDescription = null,
        tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
    )
}

/**
 * The background is set before the padding, so the surface color spans the full width while the
 * line itself is inset 16 dp on each side.
 */
@Composable
private fun SectionDivider() {
    // The divider sits between two rows of one section, so it keeps the rows' surface behind it.
    HorizontalDivider(
        modifier = Modifier
            .background(MaterialTheme.daldaroColors.surface)
            .padding(horizontal = Space.s16)
    )
}
