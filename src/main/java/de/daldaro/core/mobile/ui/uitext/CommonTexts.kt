/*
 * Holds UI texts shared across screens, built once when the object is first accessed.
 */
package de.daldaro.core.mobile.ui.uitext

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.missing_value_dash

object CommonTexts {
    val MissingValueDash = Res.string.missing_value_dash.toUiText()
}
