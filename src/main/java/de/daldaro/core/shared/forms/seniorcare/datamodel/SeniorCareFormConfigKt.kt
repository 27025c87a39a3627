package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition
import kotlinx.datetime.LocalTime

/**
 * Returns the first entry, in map iteration order, whose range holds now, so the first of two
 * overlapping meals wins; null if none matches.
 */
fun Map<String, MedifoxDanNutrition.PlannedMeal>.findForTime(now: LocalTime) = this
    .entries
    .firstOrNull { (_, plannedMeal) ->
        val start = plannedMeal.startTime
        val end = plannedMeal.endTime
        when {
            start == null || end == null -> {
                // Entries without times never match
                false
            }
            // Both ends are inclusive: 22:00–02:00 matches 23:00, 02:00 and 01:00, but not 12:00.
            start > end -> {
                // Range wraps past midnight: skip when outside the range
                !(now < start && now > end)
            }
            else -> {
                // Let it pass the filter when in range
                !(now < start || now > end)
            }
        }
    }
