package de.daldaro.core.mobile.userprofile.views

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import compose.icons.FeatherIcons
import compose.icons.feathericons.MessageCircle
import compose.icons.feathericons.Phone
import compose.icons.feathericons.PhoneCall
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.profile_help_call_message_with_chat
import de.daldaro.core.mobile.generated.resources.profile_help_call_message_without_chat
import de.daldaro.core.mobile.generated.resources.profile_help_chat_button
import de.daldaro.core.mobile.generated.resources.profile_help_chat_message
import de.daldaro.core.mobile.generated.resources.profile_help_no_carrier_warning
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.ButtonType
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.NotificationBadge
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows

@Preview
@Composable
private fun HelpRowPreview() {
    AppTheme {
        UserProfileHelpRow(
            help = UserProfileCustomRows.Help(
                helpStatus = HelpStatus(
                    isOnline = true,
                    supportPhoneNumber = "+0123456789",
                    hasCarrier = true,
                    intercomEnabled = false,
                    unreadConversationCount = 0,
                ),
            ),
            onPhoneClick = {},
            onChatClick = {},
        )
    }
}

@Preview
@Composable
private fun HelpRowWithBadgePreview() {
    AppTheme {
        UserProfileHelpRow(
            help = UserProfileCustomRows.Help(
                helpStatus = HelpStatus(
                    isOnline = true,
                    supportPhoneNumber = "+0123456789",
                    hasCarrier = true,
                    intercomEnabled = true,
                    unreadConversationCount = 2,
                ),
            ),
            onPhoneClick = {},
            onChatClick = {},
        )
    }
}

@Composable
fun UserProfileHelpRow(
    help: UserProfileCustomRows.Help,
    onChatClick: () -> Unit,
    onPhoneClick: (supportPhoneNumber: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = Space.S20, vertical = Space.S8),
        verticalArrangement = Arrangement.spacedBy(Space.S8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when {
            help.helpStatus.intercomEnabled -> {
                TitleSmall(
                    text = Res.string.profile_help_chat_message.toUiText().resolve(),
                    textAlign = TextAlign.Center,
                )
                var showOfflineWarning by remember { mutableStateOf(value = false) }
                // Hide the offline warning again once support comes back online
                LaunchedEffect(key1 = help.helpStatus.isOnline) {
                    if (help.helpStatus.isOnline) {
                        showOfflineWarning = false
                    }
                }
                NotificationBadge(
                    count = help.helpStatus.unreadConversationCount,
                    modifier = Modifier.padding(top = Space.S8),
                    color = MaterialTheme.daldaroColors.error,
                    contentColor = MaterialTheme.daldaroColors.onError,
                ) {
                    Button(
                        onClick = {
                            if (help.helpStatus.isOnline) {
                                showOfflineWarning = false
                                onChatClick()
                            } else {
                                showOfflineWarning = true
                            }
                        },
                        text = Res.string.profile_help_chat_button.toUiText().resolve(),
                        type = ButtonType.Action,
                        icon = {
                            Icon(imageVector = FeatherIcons.MessageCircle, contentDescription = null)
                        },
                    )
                }
                AnimatedVisibility(visible = showOfflineWarning, content = {
                    Text(
                        text = "Sie sind derzeit offline.",
                        modifier = Modifier.padding(horizontal = Space.S16, vertical = Space.S8),
                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.meaninglessTypography.xxxSmall,
                    )
                })
                Spacer(modifier = Modifier.height(Space.S8))
            }
        }

        TitleSmall(
            text = when {
                help.helpStatus.intercomEnabled -> Res.string.profile_help_call_message_with_chat.toUiText().resolve()
                else -> Res.string.profile_help_call_message_without_chat.toUiText().resolve()
            },
            textAlign = TextAlign.Center,
        )

        when {
            help.helpStatus.hasCarrier -> Button(
                onClick = { onPhoneClick(help.helpStatus.supportPhoneNumber) },
                text = help.helpStatus.supportPhoneNumber,
                type = ButtonType.Action,
                icon = {
                    Icon(imageVector = FeatherIcons.PhoneCall, contentDescription = null)
                },
            )
            else -> Column(
                modifier = Modifier.padding(horizontal = Space.S16),
                verticalArrangement = Arrangement.spacedBy(Space.S8),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Space.S8),
                ) {
                    Icon(imageVector = FeatherIcons.Phone, contentDescription = null)
                    TitleSmall(text = help.helpStatus.supportPhoneNumber)
                }
                Text(
                    text = Res.string.profile_help_no_carrier_warning.toUiText().resolve(),
                    modifier = Modifier.padding(horizontal = Space.S16, vertical = Space.S8),
                    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.meaninglessTypography.xxxSmall,
                )
            }
        }
    }
}
