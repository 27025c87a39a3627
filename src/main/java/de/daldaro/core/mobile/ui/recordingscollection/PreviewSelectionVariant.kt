/*
 * Enumerates three selection variants: All, SingleResident and SingleDoctor.
 */
package de.daldaro.core.mobile.ui.recordingscollection

internal enum class PreviewSelectionVariant {
    All,
    SingleResident,
    SingleDoctor,
}
