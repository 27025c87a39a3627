/*
 * Models what a button shows before its label: nothing, a loading indicator, or a given vector
 * icon. Because the interface is sealed, a when-expression over it must handle all three cases.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.ui.graphics.vector.ImageVector

internal sealed interface LeadingContentType {
    data object None : LeadingContentType
    data object LoadingIndicator : LeadingContentType
    data class Icon(val imageVector: ImageVector) : LeadingContentType
}
