/*
 * Shows a shimmering placeholder layout for the user profile while its content loads.
 * UserProfileLoadingContent wraps everything in one ShimmerContainer and stacks a header
 * placeholder above three LoadingSection groups with 1, 3 and 1 rows. Each section is a title
 * placeholder followed by `count` taller row placeholders.
 */
package de.daldaro.sdk.userprofile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.shimmer.FullWidthShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer

@Composable
private fun LoadingSection(count: Int) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start
    ) {
        FullWidthShimmerBox(
            Size.s32,
            Modifier,
            0.6f
        )
        // Rows inside a section use a wider gap (s12) than the gap between the section title and
        // its rows (s8).
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.s12),
            horizontalAlignment = Alignment.Start
        ) {
            // repeat emits nothing when count is zero or negative, so the section then shows only
            // its title placeholder.
            repeat(count) {
                FullWidthShimmerBox(
                    Size.s80,
                    Modifier,
                    1f
                )
            }
        }
    }
}

@Composable
fun UserProfileLoadingContent(modifier: Modifier = Modifier) =
    ShimmerContainer(
        modifier = modifier
            .fillMaxSize()
            .padding(Space.s20)

    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.s32),
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the same arguments as each section's title placeholder, so the header matches
            // the section titles.
            FullWidthShimmerBox(
                Size.s32,
                Modifier,
                0.6f
            )

            // The outer s32 spacing is larger than the inner gaps, so these three groups read as
            // separate blocks.
            LoadingSection(1)
            LoadingSection(3)
            LoadingSection(1)
        }
    }

@Composable
private fun UserProfileLoadingContentPreview() {
    AppTheme {
        UserProfileLoadingContent()
    }
}
