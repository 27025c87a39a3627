/*
 * Builds a list header that shows the resident's round avatar and name in a pill-shaped surface,
 * added to a lazy list through floatingStickyHeader. The caller supplies the image path, optional
 * salutation and name parts, and the rest of the layout is fixed. Whether the salutation appears
 * depends on LocalResidentSalutationShown, read at composition time, so the same call can render
 * with or without it.
 */
package de.daldaro.core.mobile.ui.components.listutils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.LocalResidentSalutationShown
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.utils.annotatedStringForResidentNameShortSalutation
import de.daldaro.core.mobile.ui.utils.privacySensitive

/**
 * Extension on [LazyListScope] that adds a sticky header showing the current resident's
 * avatar and name.
 */
fun LazyListScope.residentStickyHeader(
    imageFilePath: String?,
    salutation: UiText?,
    firstName: String,
    lastName: String,
    topPadding: Dp = Space.s16,
    bottomPadding: Dp = 0.dp,
    key: String? = null,
    dividerHorizontalInset: Dp = Space.s20,
) {
    // The leading 32.dp matches the requiredHeight of the surface below, so both places need
    // changing together if the pill height changes; key, inset and paddings are passed through
    // unchanged.
    floatingStickyHeader(
        32.dp,
        key = key,
        dividerHorizontalInset = dividerHorizontalInset,
        topPadding = topPadding,
        bottomPadding = bottomPadding,
    ) {
        // requiredHeight pins the pill at 32 dp even if the incoming constraints ask for something
        // else; CircleShape with a 0.5 dp outline and 1 dp shadow gives the pill look.
        DaldaroSurface(
            modifier = Modifier.requiredHeight(32.dp),
            shape = CircleShape,
            shadowElevation = 1.dp,
            border = BorderStroke(0.5.dp, MaterialTheme.daldaroColors.outlineVariant),
            color = MaterialTheme.daldaroColors.surface,
            content = {
                Row(
                    modifier = Modifier.padding(start = Space.s4, end = Space.s8),
                    horizontalArrangement = Arrangement.spacedBy(Space.s4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 24 dp avatar is clipped to a circle and filled with surfaceContainer
                    // first, so a null or loading path still shows a grey disc; contentDescription
                    // is null because the name beside it carries the meaning.
                    AsyncImage(
                        model = imageFilePath,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(Space.s24)
                                .clip(CircleShape)
                                .background(color = MaterialTheme.daldaroColors.surfaceContainer)
                                .privacySensitive(),
                        contentScale = ContentScale.Crop,
                    )
                    // When the composition local is false the salutation is swapped for null
                    // before it reaches the formatter, so the caller's value is ignored rather
                    // than hidden later.
                    BodyMedium(
                        text =
                            annotatedStringForResidentNameShortSalutation(
                                gender = if (LocalResidentSalutationShown.current) salutation else null,
                                firstName = firstName,
                                lastName = lastName,
                                style = MaterialTheme.daldaroTypography.bodyMediumEmphasized,
                            ),
                        modifier = Modifier.privacySensitive(),
                    )
                }
            },
        )
    }
}

/**
 * Renders the header inside a LazyColumn with no image and no salutation, so it shows only the
 * placeholder disc and the plain name.
 */
@Composable
@Preview
private fun ResidentStickyHeaderPreview() {
    AppTheme {
        LazyColumn {
            residentStickyHeader(
                imageFilePath = null,
                salutation = null,
                firstName = "Martha",
                lastName = "Mustermann",
            )
        }
    }
}
