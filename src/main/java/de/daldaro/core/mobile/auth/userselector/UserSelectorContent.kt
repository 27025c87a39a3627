/*
 * Renders the user selection screen: a title row with a close button, a search field, a scrolling
 * list of users grouped into sections (or an empty-state message), and, when enabled, a register
 * button pinned below the list. All data comes in through UserSelectorViewState.Content. Taps
 * leave through the three callbacks. The search text is written back into the MutableState that
 * content carries, so whoever created that state sees every keystroke. createSectionsForPreview
 * builds the section layout that the previews feed in, and every preview wraps the screen in
 * AppTheme.
 */
package de.daldaro.core.mobile.auth.userselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.auth_screen_user_selector_modal_title
import de.daldaro.core.mobile.generated.resources.user_selector_no_users_found
import de.daldaro.core.mobile.generated.resources.user_selector_not_registered_section_info
import de.daldaro.core.mobile.generated.resources.user_selector_not_registered_section_title
import de.daldaro.core.mobile.generated.resources.user_selector_other_areas_section_info
import de.daldaro.core.mobile.generated.resources.user_selector_other_areas_section_title
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.ListEmpty
import de.daldaro.core.mobile.ui.button.LargeIconButton
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyLarge
import de.daldaro.core.mobile.ui.typography.BodyMediumEmphasized
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.TitleMediumEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.mobile.ui.voizeicons.Magnifier
import de.daldaro.core.mobile.ui.voizeicons.Users
import de.daldaro.core.mobile.ui.voizeicons.userAdmitted
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * Draws a full-width band in the surfaceContainer color that sits between list rows to introduce a
 * group, with the title stacked above the subtitle and 8 of spacing between them.
 */
@Composable
private fun SectionHeader(title: UiText, subTitle: UiText) {
    DaldaroSurface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.daldaroColors.surfaceContainer
    ) {
        Column(
            modifier = Modifier.padding(Space.s20),
            verticalArrangement = Arrangement.spacedBy(Space.s8)
        ) {
            BodyMediumEmphasized(text = title)
            BodySmall(text = subTitle)
        }
    }
}

/**
 * Shows the header on its own, using literal strings wrapped with toUiText instead of string
 * resources.
 */
@Preview
@Composable
private fun SectionHeaderPreview() {
    AppTheme {
        SectionHeader(
            "Erika Mustermann".toUiText(),
            "demo_station".toUiText()
        )
    }
}

/**
 * Passes a null contentDescription, so this icon adds nothing to accessibility semantics by
 * itself.
 */
@Composable
private fun CloseIcon() {
    Icon(
        imageVector = DaldaroIcons.Close,
        contentDescription = null,
    )
}

/**
 * Tinted with the lowest-emphasis surface color, so the magnifier reads as decoration inside the
 * search field.
 */
@Composable
private fun MagnifierIcon() {
    Icon(
        imageVector = DaldaroIcons.Magnifier,
        contentDescription = null,
        tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
    )
}

/**
 * The title is resolved to its final form during composition through resolve(), instead of being
 * handed over as a UiText like the other texts in this file.
 */
@Composable
private fun EmptyListMessage() {
    // The test tag "user-selector-empty" is what UI tests can look the empty state up by.
    ListEmpty(
        title = Res.string.user_selector_no_users_found.toUiText().resolve(),
        modifier = Modifier.daldaroTestTag("user-selector-empty"),
        icon = DaldaroIcons.Users,
    )
}

/**
 * Stateless apart from the search state inside content; it renders whatever sections it receives
 * and reports a tapped user, the register button and the close button through the callbacks.
 */
@Composable
fun UserSelectorContent(
    content: UserSelectorViewState.Content,
    onUserSelected: (UserSelectorViewState.Content.UiUser) -> Unit,
    onRegisterClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Property delegation onto the MutableState held by content: reading subscribes this
    // composable to changes, and assigning writes straight into the caller's state. The previews
    // keep that state alive with remember.
    var searchValue by content.searchValue
    // Stacks the top-to-bottom layout; only the list below takes a weight, so the title row,
    // search field and button keep their natural heights.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The title is centered in the full width while the close button is aligned to the end, so
        // the title stays centered whatever the button's width; 64dp is the row's minimum height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 64.dp)
                .padding(horizontal = Space.s16),
            contentAlignment = Alignment.TopStart
        ) {
            TitleMediumEmphasized(
                text = Res.string.auth_screen_user_selector_modal_title.toUiText(),
                modifier = Modifier.align(Alignment.Center)
            )
            LargeIconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.CenterEnd),
                contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
            ) {
                CloseIcon()
            }
        }
        DaldaroSurface {
            Box(
                modifier = Modifier
                    .padding(horizontal = Space.s20, vertical = Space.s8),
                contentAlignment = Alignment.TopStart
            ) {
                // Each edit only stores the new text; this composable filters nothing, and the
                // rows shown are exactly the sections passed in through content.
                OutlinedTextField(
                    value = searchValue,
                    onValueChange = { newText ->
                        searchValue = newText
                    },
                    trailingIcon = {
                        MagnifierIcon()
                    },
                    placeholder = {
                        BodyLarge(text = "Suche".toUiText())
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .daldaroTestTag("user-selector-search-input"),
                    shape = MaterialTheme.shapes.medium
                )
            }
        }
        // weight(1f) gives the list all the remaining height, so it scrolls inside that space and
        // the register button stays at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .daldaroTestTag("user-list"),
            contentPadding = PaddingValues(top = Space.s8)
        ) {
            // The choice rests on the isListEmpty flag, not on sections: if the flag is false
            // while sections is empty, the list simply renders no items and no message.
            if (content.isListEmpty) {
                item {
                    EmptyListMessage()
                }
            } else {
                // Each section adds an optional header item followed by one item per user, so a
                // section with a null header flows straight on from the previous one.
                content.sections.forEach { section ->
                    section.header?.let { header ->
                        item {
                            SectionHeader(title = header.title, subTitle = header.subTitle)
                        }
                    }

                    userSelectorList(section.users, onUserSelected)
                }
            }
        }

        // When the flag is false the button is left out entirely and the list extends to the
        // bottom edge.
        if (content.isNewUserRegistrationEnabled) {
            DaldaroButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Space.s20, top = Space.s8, end = Space.s20, bottom = Space.s20)
                    .daldaroTestTag("user-selector-modal-register-button"),
                style = DaldaroButtonStyle.Primary,
                onClick = onRegisterClick,
                icon = DaldaroIcons.userAdmitted
            ) {
                BodyLarge(text = "Registrieren".toUiText())
            }
        }
    }
}

/**
 * Adds one lazy item per user; no key is given, so items are tracked by position, and each row's
 * click passes its own user to onUserSelected.
 */
private fun LazyListScope.userSelectorList(
    users: List<UserSelectorViewState.Content.UiUser>,
    onUserSelected: (UserSelectorViewState.Content.UiUser) -> Unit,
) {
    items(users) { user ->
        UserSelectorListItem(user = user, onClick = {
            onUserSelected(
                user
            )
        })
    }
}


/**
 * An empty user list makes createSectionsForPreview return no sections and isListEmpty true, so
 * only the empty-state message appears.
 */
@Preview
@Composable
private fun UserSelectorContentEmptyPreview() {
    val users = emptyList<UserSelectorViewState.Content.UiUser>()
    AppTheme {
        UserSelectorContent(
            content = UserSelectorViewState.Content(
                sections = createSectionsForPreview(users),
                isListEmpty = users.isEmpty(),
                searchValue = remember { mutableStateOf("") },
                isNewUserRegistrationEnabled = true
            ),
            onUserSelected = {},
            onRegisterClick = {},
            onDismiss = {},
        )
    }
}

/**
 * With these four users, the grouping yields up to three sections: registered users with a
 * matching integration user in the headerless section, the two not-registered users under their
 * own header, and the registered user with correspondingIntegrationUserFound false under the
 * other-areas header.
 */
@Preview
@Composable
private fun UserSelectorContentPreview() {
    AppTheme {
        val users = listOf(
            previewUiUserRegistered(),
            previewUiUserRegistered(
                correspondingIntegrationUserFound = false
            ),
            previewUiUserNotRegistered(),
            previewUiUserNotRegistered()
        )
        UserSelectorContent(
            content = UserSelectorViewState.Content(
                sections = createSectionsForPreview(users),
                isListEmpty = users.isEmpty(),
                searchValue = remember { mutableStateOf("") },
                isNewUserRegistrationEnabled = true
            ),
            onUserSelected = {},
            onRegisterClick = {},
            onDismiss = {},
        )
    }
}

/**
 * The same four users in a different order: grouping goes by type and flag rather than input
 * order, so reordering only changes the order within a section.
 */
@Preview
@Composable
private fun UserSelectorContentWithSectionsPreview() {
    AppTheme {
        val users = listOf(
            previewUiUserRegistered(
                correspondingIntegrationUserFound = false
            ),
            previewUiUserRegistered(),
            previewUiUserNotRegistered(),
            previewUiUserNotRegistered()
        )
        UserSelectorContent(
            content = UserSelectorViewState.Content(
                sections = createSectionsForPreview(users),
                isListEmpty = users.isEmpty(),
                searchValue = remember { mutableStateOf("") },
                isNewUserRegistrationEnabled = true
            ),
            onUserSelected = {},
            onRegisterClick = {},
            onDismiss = {}
        )
    }
}

// Groups the users into sections and drops the sections without users.
fun createSectionsForPreview(users: List<UserSelectorViewState.Content.UiUser>): List<UserSelectorViewState.Content.UiSection> {
    // Sections always come in this fixed order: the headerless section of Registered users whose
    // integration user was found, then NotRegistered, then Registered users without a match. For
    // example, a list holding a single NotRegistered user leaves only the middle section after
    // filterNot, with its header shown. A user of any other UiUser subtype lands in no section.
    return listOf(
        UserSelectorViewState.Content.UiSection(
            header = null,
            users = users
                .filterIsInstance<UserSelectorViewState.Content.UiUser.Registered>()
                .filter { it.correspondingIntegrationUserFound }
        ),
        UserSelectorViewState.Content.UiSection(
            header = UserSelectorViewState.Content.UiSectionHeader(
                title = Res.string.user_selector_not_registered_section_title.toUiText(),
                subTitle = Res.string.user_selector_not_registered_section_info.toUiText()
            ),
            users = users.filterIsInstance<UserSelectorViewState.Content.UiUser.NotRegistered>()
        ),
        UserSelectorViewState.Content.UiSection(
            header = UserSelectorViewState.Content.UiSectionHeader(
                title = Res.string.user_selector_other_areas_section_title.toUiText(),
                subTitle = Res.string.user_selector_other_areas_section_info.toUiText()
            ),
            users = users
                .filterIsInstance<UserSelectorViewState.Content.UiUser.Registered>()
                .filter { !it.correspondingIntegrationUserFound }
        )
    ).filterNot { it.users.isEmpty() }
}
