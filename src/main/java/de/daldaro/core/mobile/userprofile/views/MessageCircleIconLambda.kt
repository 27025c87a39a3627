/*
 * Provides a composable lambda that draws the Feather MessageCircle icon through the Material3
 * Icon, taking a Color, a composer and changed bits.
 */
package de.daldaro.core.mobile.userprofile.views

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

import compose.icons.FeatherIcons
import compose.icons.feathericons.MessageCircle

internal val MessageCircleIconLambda: Function3<Color, Composer, Int, Unit> =
    fun(color: Color, composer: Composer, changed: Int) {
      // The bits 0x11 are tested here: when they equal 16 the composer may skip the body, and for
      // any other value, such as 0, the icon is drawn.
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 0x1)) {
        if (isTraceInProgress()) traceEventStart(-175126801, changed, -1,
            "de.daldaro.core.mobile.userprofile.views.ComposableSingletons\$UserProfileHelpRowKt.lambda\$-175126801.<anonymous> (UserProfileHelpRow.kt:77)")
        Icon(FeatherIcons.MessageCircle, null, null, Color(0), composer, 48, 12)
        if (isTraceInProgress()) traceEventEnd()
      } else {
        // Skipping leaves the previously drawn icon in place.
        composer.skipToGroupEnd()
      }
    }
