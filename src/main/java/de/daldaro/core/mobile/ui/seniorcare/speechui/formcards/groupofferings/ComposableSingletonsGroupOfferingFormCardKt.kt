/*
 * Holds two fixed icon lambdas for the group offering form card. Each takes a tint, so the caller
 * picks the color while the icon and its Size.s20 size stay fixed. As object fields, the same
 * lambda instances are reused on every composition.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import compose.icons.FeatherIcons
import compose.icons.feathericons.Plus
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.getFormIcon
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier

object ComposableSingletonsGroupOfferingFormCardKt {
    /**
     * Plus icon. requiredSize keeps it at exactly Size.s20 even when the parent allows less. The
     * null content description marks it as decorative for accessibility services.
     */
    internal val lambda1726160374: @Composable (Color) -> Unit = { tint ->
        Icon(
            FeatherIcons.Plus,
            null,
            Modifier.requiredSize(Size.s20),
            tint = tint
        )
    }

    /**
     * Care report form icon. Unlike the plus icon, this uses size, so a tighter parent constraint
     * can shrink it below Size.s20.
     */
    internal val lambda745748595: @Composable (Color) -> Unit = { tint ->
        Icon(
            getFormIcon(SeniorCareFormTypeIdentifier.CARE_REPORT),
            null,
            Modifier.size(Size.s20),
            tint = tint
        )
    }
}
