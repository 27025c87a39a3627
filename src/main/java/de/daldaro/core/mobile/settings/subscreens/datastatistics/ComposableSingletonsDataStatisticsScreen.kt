/*
 * Forwards the statistics list and padding straight to DataStatisticsContent, with the padding
 * going to its values parameter. It adds no state or layout of its own.
 */
package de.daldaro.core.mobile.settings.subscreens.datastatistics

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.settings.subscreens.datastatistics.data.DataStatisticsData

@Composable
internal fun invokeScreenPreview(
    dataStatisticsList: List<DataStatisticsData>,
    paddingValues: PaddingValues,
) {
    DataStatisticsContent(
        dataStatisticsList,
        values = paddingValues,
    )
}
