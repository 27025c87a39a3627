/*
 * Renders a centered help section with an optional chat entry and an optional support phone
 * number, each gated by a field of HelpStatus. The chat part calls onChatClick only while status
 * reports online; otherwise it sets a local flag that reveals an offline warning, and that flag
 * clears itself when status turns online. The phone part shows a tappable call button when the
 * device has a carrier, and otherwise a read-only number with a hint. Two previews cover the
 * chat-plus-callable-phone case and the phone-only, no-carrier case.
 */
package de.daldaro.core.mobile.ui.helpmodal

import de.daldaro.core.mobile.userprofile.UserProfileCustomRows.HelpStatus
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import compose.icons.FeatherIcons
import compose.icons.feathericons.MessageCircle
import compose.icons.feathericons.Phone

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.LabelSmall
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.utils.NotificationBadge

/**
 * Stateless apart from the warning flag: every string is passed in by the caller, and both actions
 * go back through the callbacks. chatTitle heads the phone part when chat is also shown, and
 * phoneTitle heads it when it stands alone.
 */
@Composable
fun HelpModalChatAndPhoneSection(
    status: HelpStatus,
    intercomTitle: String,
    phoneTitle: String,
    chatTitle: String,
    chatButtonLabel: String,
    phoneHint: String,
    offlineWarning: String,
    onChatClick: () -> Unit,
    onPhoneClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = Space.S20, vertical = Space.S8),
        verticalArrangement = Arrangement.spacedBy(Space.S8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        if (status.intercomEnabled) {
            TitleSmall(intercomTitle, textAlign = TextAlign.Center)
            // Shown when the chat button is pressed while support is offline.
            val showWarning = remember { mutableStateOf(false) }
            // Restarts on each change of isOnline and only ever clears the flag, so going offline
            // alone shows no warning; it appears only after a press. The remembered flag lives
            // only while this branch is composed, so it is reset to false if intercomEnabled goes
            // false and back to true.
            LaunchedEffect(key1 = status.isOnline) {
                if (status.isOnline) showWarning.value = false
            }
            // The unread conversation count is handed to the badge that wraps the chat button.
            NotificationBadge(
                status.unreadConversationCount,
                Modifier.padding(top = Space.S8),
                color = MaterialTheme.daldaroColors.error,
                contentColor = MaterialTheme.daldaroColors.onError,
            ) {
                DaldaroButton(
                    onClick = {
                        if (status.isOnline) {
                            // Hides any warning left from an earlier offline press before chat
                            // opens.
                            showWarning.value = false
                            onChatClick()
                        } else {
                            // An offline press never reaches onChatClick; it only reveals the
                            // warning below.
                            showWarning.value = true
                        }
                    },
                    style = DaldaroButtonStyle.Primary,
                    icon = FeatherIcons.MessageCircle,
                    content = { BodyMedium(chatButtonLabel) },
                )
            }
            // Animates the warning in and out as the flag changes, instead of letting it pop.
            AnimatedVisibility(visible = showWarning.value) {
                BodySmall(
                    offlineWarning,
                    modifier = Modifier.padding(horizontal = Space.S16, vertical = Space.S8),
                    color = MaterialTheme.daldaroColors.error,
                    textAlign = TextAlign.Center,
                )
            }
            // Adds to the column's S8 spacing, so chat and phone parts sit S16 apart in total.
            Spacer(Modifier.height(Space.S8))
        }

        // An empty number hides the whole phone part. With intercomEnabled also false, the column
        // shows nothing but its padding.
        if (status.supportPhoneNumber.isNotEmpty()) {
            // Chooses the heading by whether chat is shown above it. For example, with chat
            // enabled the first preview shows "Or call us", and the second preview shows "Call
            // us".
            TitleSmall(
                if (status.intercomEnabled) chatTitle else phoneTitle,
                textAlign = TextAlign.Center,
            )
            // Without a carrier the number cannot be dialed from this device, so it is shown as
            // text with a hint instead of as a button.
            if (status.hasCarrier) {
                DaldaroButton(
                    onClick = onPhoneClick,
                    style = DaldaroButtonStyle.Primary,
                    icon = FeatherIcons.Phone,
                    content = { BodyMedium(status.supportPhoneNumber) },
                )
            } else {
                Column(
                    modifier = Modifier.padding(horizontal = Space.S16),
                    verticalArrangement = Arrangement.spacedBy(Space.S8),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Space.S8),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // No content description, because the number next to it carries the
                        // meaning.
                        Icon(FeatherIcons.Phone, null)
                        TitleSmall(status.supportPhoneNumber)
                    }

                    // Lower-emphasis hint text shown only in the no-carrier case.
                    LabelSmall(
                        text = phoneHint,
                        modifier = Modifier.padding(horizontal = Space.S16, vertical = Space.S8),
                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Chat enabled and online with one unread conversation, plus a callable number.
 */
@Preview
@Composable
private fun HelpModalChatAndPhoneSectionWithChatPreview() {
    AppTheme {
        HelpModalChatAndPhoneSection(
            status = HelpStatus(
                unreadConversationCount = 1,
                isOnline = true,
                supportPhoneNumber = "+49 800 000 00 00",
                intercomEnabled = true,
                hasCarrier = true,
            ),
            intercomTitle = "Chat with us",
            phoneTitle = "Call us",
            chatTitle = "Or call us",
            chatButtonLabel = "Start chat",
            phoneHint = "Please call from a phone",
            offlineWarning = "Support is currently offline",
            onChatClick = { },
            onPhoneClick = { },
        )
    }
}

/**
 * Chat disabled and no carrier, so only the heading, the number row and the hint render.
 */
@Preview
@Composable
private fun HelpModalChatAndPhoneSectionNoChatNoCarrierPreview() {
    AppTheme {
        HelpModalChatAndPhoneSection(
            status = HelpStatus(
                unreadConversationCount = 0,
                isOnline = true,
                supportPhoneNumber = "+49 800 000 00 00",
                intercomEnabled = false,
                hasCarrier = false,
            ),
            intercomTitle = "Chat with us",
            phoneTitle = "Call us",
            chatTitle = "Or call us",
            chatButtonLabel = "Start chat",
            phoneHint = "Please call from a phone",
            offlineWarning = "Support is currently offline",
            onChatClick = { },
            onPhoneClick = { },
        )
    }
}
