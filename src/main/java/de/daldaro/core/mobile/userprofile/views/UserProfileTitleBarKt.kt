/*
 * Renders a full-width title row for the user profile: a large title on the left takes the
 * remaining width, and a close icon button on the right calls the caller's onClick. The caller's
 * modifier is applied first, and then the fill width and the uneven padding are added on top of
 * it.
 */
@file:JvmName("UserProfileTitleBarKt")

package de.daldaro.core.mobile.userprofile.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.TitleLarge
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
public fun UserProfileTitleBar(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    start = Space.S20,
                    top = Space.S12,
                    end = Space.S8,
                    bottom = Space.S8,
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets a long title shrink or wrap instead of pushing the close button out of
        // the row, and the end padding keeps the title clear of the button.
        TitleLarge(
            text = title,
            modifier =
                Modifier
                    .weight(1f)
                    .padding(end = Space.S8),
        )

        IconButton(
            onClick = onClick,
            modifier =
                Modifier
                    .daldaroTestTag("close-user-profile")
                    .semantics {
                        // The button's semantics carry the description, so the inner icon passes
                        // null and is not announced twice.
                        contentDescription = "Close"
                    },
            content = {
                Icon(
                    imageVector = DaldaroIcons.Close,
                    contentDescription = null,
                )
            },
        )
    }
}
