package de.daldaro.core.shared.forms

import de.daldaro.modelinference.focuspoint.FocusPoint

/**
 * Returns FocusPoint.empty on every call.
 */
public fun getDefaultFocusPoint(): FocusPoint {
    return FocusPoint.empty
}
