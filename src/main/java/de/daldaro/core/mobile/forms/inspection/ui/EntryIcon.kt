package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.ui.graphics.vector.ImageVector

import compose.icons.FeatherIcons
import compose.icons.feathericons.AlertTriangle
import compose.icons.feathericons.FileText
import compose.icons.feathericons.XOctagon

import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.Gauge
import de.daldaro.core.mobile.ui.voizeicons.Tire

/**
 * Note, Defect and Notice icons come from the Feather set; Mileage and Tire come from DaldaroIcons.
 */
internal object EntryIcon {
    val Note: ImageVector = FeatherIcons.FileText
    val Defect: ImageVector = FeatherIcons.XOctagon
    val Notice: ImageVector = FeatherIcons.AlertTriangle
    val Mileage: ImageVector = DaldaroIcons.Gauge
    val Tire: ImageVector = DaldaroIcons.Tire
}
