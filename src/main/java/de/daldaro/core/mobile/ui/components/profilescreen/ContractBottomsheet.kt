/*
 * Renders a contract consent sheet with a title row, an optional close icon, a scrollable contract
 * text with an optional checkbox, and accept and reject buttons. The public entry point unpacks a
 * ContractBottomsheetData into a private overload. That overload shares one ScrollState between
 * the scrolling text and the accept button, so the button reacts to how far the reader has
 * scrolled. Every user choice is turned into an Action and passed to onActionClick: the close icon
 * sends closeAction, and the two buttons send whatever generateButtonClickAction builds from the
 * yes or no choice and the checkbox value.
 */
package de.daldaro.core.mobile.ui.components.profilescreen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.ButtonType
import de.daldaro.core.mobile.ui.fadingEdge
import de.daldaro.core.mobile.ui.verticalFade
import de.daldaro.core.mobile.ui.typography.TitleLargeEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.daldaroTestTag

import kotlinx.coroutines.launch

/**
 * Takes its title, texts, checkbox, close action and action factory from data, so callers only
 * pass the column scope, the data and the click handler.
 */
@Composable
internal fun <Action> ContractBottomsheet(
    scope: ColumnScope,
    data: ContractBottomsheetData<Action>,
    onActionClick: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The with block lets the fields of data be passed by bare name into the private overload of
    // the same name.
    with(data) {
        ContractBottomsheet(
            scope = scope,
            title = title,
            contractText = contractText,
            checkbox = checkbox,
            closeAction = closeAction,
            onActionClick = onActionClick,
            generateButtonClickAction = generateButtonClickAction,
            modifier = modifier,
            yesText = yesText,
            noText = noText,
        )
    }
}

@Composable
private fun <Action> ContractBottomsheet(
    scope: ColumnScope,
    title: String,
    contractText: String,
    checkbox: ContractBottomsheetData.Checkbox?,
    closeAction: Action,
    onActionClick: (Action) -> Unit,
    generateButtonClickAction: (Boolean, Boolean) -> Action,
    modifier: Modifier = Modifier,
    yesText: String = "Ja, ich stimme zu",
    noText: String = "Nein, ich stimme nicht zu",
) {
    // Shared by the scrolling contract column and the accept button's click handler, so both read
    // and move the same scroll position.
    val scrollState = rememberScrollState()

    // derived state for whether the scroll state is at the maximum value
    val isScrollAtMaxValue by remember {
        // Reads value and maxValue inside derivedStateOf, so readers of the flag recompose only
        // when the boolean flips, not on every scrolled pixel. If the text fits without scrolling,
        // both are 0 and the flag is true from the start.
        derivedStateOf {
            // Check if the scroll offset is equal to the maximum value
            scrollState.value == scrollState.maxValue
        }
    }

    // Title row and close icon come first, then the lambda below is emitted into the caller's
    // column.
    ContractBottomsheetContainer(
        scope = scope,
        title = title,
        closeAction = closeAction,
        onCloseClicked = onActionClick,
        modifier = modifier,
    ) {
        // Checkbox state (null if there is no checkbox)
        var checkboxState by remember { mutableStateOf(checkbox?.initiallyChecked) }

        // checkboxState starts as null when there is no checkbox, and each use below compares it
        // with true, so null counts as unchecked.
        ContractAndCheckbox(
            scrollState = scrollState,
            contractText = contractText,
            additionalContent = {
                if (checkbox != null) {
                    // Checkbox
                    Row(
                        modifier = Modifier
                            .toggleable(
                                value = checkboxState == true,
                                onValueChange = { checkboxState = it },
                            )
                            .padding(
                                start = 0.dp,
                                top = Space.s28,
                                end = Space.s28,
                                bottom = 0.dp,
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Tapping the box and tapping anywhere on the surrounding toggleable row
                        // both write the same checkboxState, so the label also toggles it.
                        Checkbox(
                            checked = checkboxState == true,
                            onCheckedChange = { checkboxState = it },
                            modifier = Modifier.padding(Space.s20),
                        )
                        // The label sits inside the toggleable row, which is why tapping the text
                        // changes the checkbox too.
                        TitleSmall(text = checkbox.label, modifier = Modifier)
                    }
                }
            },
        )

        // Placed outside the scrolling column, so the gap stays fixed below the contract text
        // while it scrolls.
        Spacer(Modifier.height(Space.s20))

        // scope object to create new coroutine scope
        val coroutineScope = rememberCoroutineScope()
        // Buttons are stacked vertically, 12 units apart and padded 20 units on each side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Space.s20),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Space.s12),
        ) {
            // The accept button is marked disabled until the contract has been scrolled to its
            // end. The click then does one of two things: at the end it sends clickedYes = true
            // with the checkbox value, otherwise it scrolls further down.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .daldaroTestTag("accept-button"),
                text = yesText,
                type = ButtonType.Action,
                // show the button as disabled while the user didn't scroll to the end of the contract text
                disabled = !isScrollAtMaxValue,
                onClick = {
                    if (isScrollAtMaxValue) {
                        // Scroll reached its end
                        onActionClick(generateButtonClickAction(/* clickedYes = */ true, checkboxState == true))
                    } else {
                        // Each press moves the text 200 pixels further, so 500 pixels left to read
                        // takes three presses: 200, 400, then the remaining 100, clamped at
                        // maxValue.
                        coroutineScope.launch {
                            // Scroll further down the contract text
                            scrollState.animateScrollBy(200f)
                        }
                    }
                },
            )
            // The reject button can be pressed at any scroll position and sends clickedYes = false
            // together with the current checkbox value.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .daldaroTestTag("reject-button"),
                text = noText,
                onClick = {
                    onActionClick(generateButtonClickAction(/* clickedYes = */ false, checkboxState == true))
                },
            )
        }
    }
}

/**
 * Emits its title row, spacer and content straight into the caller's ColumnScope rather than
 * wrapping them in a Column of its own, so they stack with the caller's other children.
 */
@Composable
private fun <Action> ContractBottomsheetContainer(
    scope: ColumnScope,
    title: String,
    closeAction: Action,
    onCloseClicked: (Action) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Title
    Row(
        modifier = modifier
            .padding(horizontal = Space.s28)
            .padding(
                start = 0.dp,
                top = Space.s28,
                end = 0.dp,
                bottom = 0.dp,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Space.s16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TitleLargeEmphasized(
            text = title,
            modifier = Modifier.weight(1f),
        )
        // Action is generic and may be a nullable type, so a null closeAction hides the close
        // icon.
        if (closeAction != null) {
            IconButton(
                onClick = { onCloseClicked(closeAction) },
            ) {
                Icon(
                    imageVector = DaldaroIcons.Close,
                    contentDescription = null,
                )
            }
        }
    }

    // Fixed 32-unit gap between the title row and the content.
    Spacer(Modifier.height(Space.s32))

    // Calling content on scope gives it ColumnScope modifiers such as weight from the caller's
    // column.
    scope.content()
}

/**
 * Scrolls the contract text and any extra content, such as the checkbox, together as one column,
 * so the checkbox is only reached by scrolling past the whole text.
 */
@Composable
private fun ContractAndCheckbox(
    scrollState: ScrollState,
    contractText: String,
    modifier: Modifier = Modifier,
    additionalContent: @Composable (() -> Unit),
) {
    // heightIn comes before verticalScroll, which caps the visible area at 400.dp, so longer
    // content scrolls inside it. The fading edge is applied to that capped area.
    Column(
        modifier = modifier
            // Don't allow more than 400.dp of height.
            .heightIn(max = 400.dp)
            .fadingEdge(verticalFade())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top and bottom spacers are inside the scrolled area, so reaching maxValue means the
        // bottom spacer has also come into view.
        Spacer(Modifier.height(Space.s28))

        TitleSmall(
            modifier = Modifier
                .padding(horizontal = Space.s28)
                .daldaroTestTag("contract-text"),
            text = contractText,
        )

        // Placed after the contract text, so the checkbox shows up at the bottom of the scrolling
        // text.
        additionalContent()

        Spacer(Modifier.height(Space.s28))
    }
}

/**
 * Preview of the container and the scrolling text with placeholder strings, without the buttons.
 */
@Preview(showBackground = true)
@Composable
private fun ContractBottomsheetPreview() {
    AppTheme {
        Column {
            // closeAction is a non-null String here, so the preview shows the close icon.
            ContractBottomsheetContainer(
                scope = this,
                title = "Social Media Vertrag beenden",
                closeAction = "closeButtonClick",
                onCloseClicked = { },
            ) {
                // The empty trailing lambda means no checkbox is shown in the preview.
                ContractAndCheckbox(
                    scrollState = rememberScrollState(0),
                    contractText = "This is the contract text ...",
                ) {
                    // Additional content
                }
            }
        }
    }
}
