/*
 * Shows the given title text in a WarningBox with Space.S16 padding on every side, added after the
 * caller's modifier, so that modifier sits outside the padding.
 */
@file:JvmName("UserProfileTrainingModeSyncWarningKt")

package de.daldaro.core.mobile.userprofile.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.messagebox.WarningBox

@Composable
public fun UserProfileTrainingModeSyncWarning(
    title: String,
    modifier: Modifier = Modifier,
) {
    WarningBox(
        text = title,
        modifier = modifier.padding(Space.S16),
    )
}
