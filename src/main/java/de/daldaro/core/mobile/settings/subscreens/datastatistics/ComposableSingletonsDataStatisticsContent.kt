/*
 * Preview that draws DataStatisticsContent with a fixed mock list on a DaldaroSurface coloured
 * with the theme's surface container colour.
 */
package de.daldaro.core.mobile.settings.subscreens.datastatistics

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.settings.subscreens.datastatistics.data.DataStatisticsData
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Preview
@Composable
public fun invokeContentPreview() {
    // The mock rows mix three short entries with the same label and count, differing only in
    // amount, with one long label carrying a five-digit amount. Together they cover narrow and
    // wide rows.
    DaldaroSurface(color = MaterialTheme.colorScheme.surfaceContainer) {
        // Mock data for preview
        val dataStatisticsDataList = listOf(
            DataStatisticsData("Value1", 1, 231.21),
            DataStatisticsData("Value1", 1, 10.00),
            DataStatisticsData("Value1", 1, 20.00),
            DataStatisticsData(
                "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam",
                1,
                31231.02
            )
        )

        // Only the list is passed here, so the padding parameter keeps its default.
        DataStatisticsContent(dataStatisticsDataList)
    }
}
