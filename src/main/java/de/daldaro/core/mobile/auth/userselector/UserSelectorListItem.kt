/*
 * Renders one tappable row of a user selection list. The row shows the user's full name, an extra
 * icon only for not-registered users, and a display-name tag, on a background that changes with
 * selection. Four previews cover the registered and not-registered cases, each selected and
 * unselected. They draw their users from two module-visible sample factories. The name is built as
 * an annotated string, so the first and last name can carry different font weights within one text
 * element.
 */
package de.daldaro.core.mobile.auth.userselector

import de.daldaro.core.mobile.auth.AuthAppUserId
import de.daldaro.core.mobile.auth.AuthIntegrationUserId
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pills.UserDisplayNameTag
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.voizeicons.userAdmitted
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
internal fun UserSelectorListItem(
    user: UserSelectorViewState.Content.UiUser,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Selection affects only the surface colour; no other part of the row reads isSelected.
    val containerColor = if (user.isSelected) {
        MaterialTheme.daldaroColors.primaryAccentContainer
    } else {
        MaterialTheme.daldaroColors.surface
    }
    DaldaroSurface(
        onClick = onClick,
        modifier = modifier.daldaroTestTag("user_${user.firstName}_${user.lastName}"),
        color = containerColor
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Space.s16, horizontal = Space.s20),
            horizontalArrangement = Arrangement.spacedBy(Space.s12),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyMedium(user.getAnnotatedFullName())
            // The weighted spacer takes all leftover width, keeping the name at the start and
            // pushing the icon and tag to the end edge. spacedBy still inserts its s12 gap on each
            // side of the spacer.
            Spacer(Modifier.weight(1f))
            // Only the NotRegistered subtype gets this icon. Its content description is null, so
            // accessibility services skip it and rely on the name and tag text.
            if (user is UserSelectorViewState.Content.UiUser.NotRegistered) {
                Icon(
                    imageVector = DaldaroIcons.userAdmitted,
                    contentDescription = null,
                    modifier = Modifier.size(Size.s20),
                    tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
                )
            }
            // The tag is shown for both subtypes, after the optional icon.
            UserDisplayNameTag(user.integrationDisplayUserName)
        }
    }
}

/**
 * Each preview wraps the item in AppTheme and a DaldaroSurface so that the theme colours resolve.
 * The onClick handlers are no-ops.
 */
@Preview
@Composable
private fun UserSelectorListItemRegisteredUserPreview() {
    AppTheme {
        DaldaroSurface {
            UserSelectorListItem(
                user = previewUiUserRegistered(),
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun UserSelectorListItemNotRegisteredUserPreview() {
    AppTheme {
        DaldaroSurface {
            UserSelectorListItem(
                user = previewUiUserNotRegistered(),
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun UserSelectorListItemRegisteredUserSelectedPreview() {
    AppTheme {
        DaldaroSurface {
            UserSelectorListItem(
                user = previewUiUserRegistered(isSelected = true),
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun UserSelectorListItemNotRegisteredUserSelectedPreview() {
    AppTheme {
        DaldaroSurface {
            UserSelectorListItem(
                user = previewUiUserNotRegistered(isSelected = true),
                onClick = {}
            )
        }
    }
}

// Sample users of the previews
internal fun previewUiUserRegistered(
    correspondingIntegrationUserFound: Boolean = true,
    isSelected: Boolean = false,
) = UserSelectorViewState.Content.UiUser.Registered(
    appUserId = AuthAppUserId("1"),
    correspondingIntegrationUserFound = correspondingIntegrationUserFound,
    firstName = "John",
    lastName = "Doe",
    integrationDisplayUserName = "JD",
    isSelected = isSelected,
)

/**
 * The not-registered sample is identified by an AuthIntegrationUserId rather than an
 * AuthAppUserId, and it has no correspondingIntegrationUserFound flag to set.
 */
internal fun previewUiUserNotRegistered(
    isSelected: Boolean = false,
) = UserSelectorViewState.Content.UiUser.NotRegistered(
    integrationUserId = AuthIntegrationUserId("3"),
    firstName = "Henry",
    lastName = "Doe",
    integrationDisplayUserName = "HD",
    isSelected = isSelected,
)

// First name in regular weight, last name in semi-bold
private fun UserSelectorViewState.Content.UiUser.getAnnotatedFullName(): AnnotatedString =
    AnnotatedString.Builder().apply {
        append(firstName)
        // The separating space is appended inside the semi-bold span. For "John Doe" the bold
        // range is " Doe" (characters 4 to 8), while "John" stays regular.
        withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
            append(" ")
            append(lastName)
        }
    }.toAnnotatedString()
