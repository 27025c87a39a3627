/*
 * Plain value holder for one named entry with a count and a size.
 */
package de.daldaro.core.mobile.settings.subscreens.datastatistics.data

data class DataStatisticsData(
    val name: String,
    val count: Int,
    val sizeInKb: Double,
)
