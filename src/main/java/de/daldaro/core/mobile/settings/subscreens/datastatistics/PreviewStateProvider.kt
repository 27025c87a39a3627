/*
 * Supplies sample states for the data-statistics preview, one Loading state and one Content state
 * with four entries.
 */
package de.daldaro.core.mobile.settings.subscreens.datastatistics

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.datastatistics.data.DataStatisticsData

class PreviewStateProvider : PreviewParameterProvider<SettingsState<List<DataStatisticsData>>> {
    /**
     * The four entries share the integer 1 and differ in label and decimal value. The last one
     * pairs a long label with a five-digit value, so the preview exercises wide text and large
     * numbers.
     */
    override val values: Sequence<SettingsState<List<DataStatisticsData>>> =
            sequenceOf(
                SettingsState.Loading,
                SettingsState.Content(
                    listOf(
                        DataStatisticsData(
                            "Value 1",
                            1,
                            231.21,
                        ),
                        DataStatisticsData(
                            "Value 2",
                            1,
                            10.0,
                        ),
                        DataStatisticsData(
                            "Value 3",
                            1,
                            20.0,
                        ),
                        DataStatisticsData(
                            "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam",
                            1,
                            31231.02,
                        ),
                    ),
                ),
            )
}
