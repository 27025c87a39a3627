/*
 * Parses a spoken date or time expression into a LocalDateTime relative to a given now. German
 * variants accept relative day words and "Uhr" times. English accepts only AM/PM clock times on
 * today's date. Other languages, and input that does not parse, yield null.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.plus

fun convertToDateTime(
  value: String,
  now: LocalDateTime,
  language: Language,
): LocalDateTime? {
  return try {
    if (value == "") {
      return null
    }
    // Starts from today's date, and the time of now is dropped.
    val date =
      LocalDate(
        year = now.year,
        month = now.month,
        dayOfMonth = now.dayOfMonth,
      )
    if (language.isGermanVariant()) {
      // Parse with regex ((\d+):?(\d+)? Uhr) for e.g. "15:30 Uhr" or "15 Uhr"
      val timeRegex = """(\d+):?(\d+)? Uhr""".toRegex(RegexOption.IGNORE_CASE)
      val timeMatch = timeRegex.find(value)
      val time =
        timeMatch?.let {
          val hours = it.groupValues[1].toInt()
          val minutes = it.groupValues[2].toIntOrNull() ?: 0
          // LocalTime throws on out-of-range values such as "25 Uhr", and the catch below turns
          // that into null.
          LocalTime(hour = hours, minute = minutes)
        }

      // The non-letter guards, including umlauts and ß, stop "gestern" matching inside
      // "vorgestern" and "morgen" inside "übermorgen".
      val dateRegex =
        """(?:^|[^a-zäöüß])(vorgestern|gestern|heute|morgen|übermorgen)(?:[^a-zäöüß]|$)""".toRegex()
      val dateGroup =
        dateRegex
          .find(
            value.lowercase(),
          )?.groupValues
          ?.get(1)
      val datePeriod =
        when (dateGroup) {
          "vorgestern" -> (DatePeriod(days = -2))
          "gestern" -> (DatePeriod(days = -1))
          "heute" -> (DatePeriod(days = 0))
          "morgen" -> (DatePeriod(days = 1))
          "übermorgen" -> (DatePeriod(days = 2))
          else -> null
        }

      if (datePeriod == null && time == null) {
        return null
      }
      // Missing parts default, so "morgen" alone yields tomorrow at 00:00 and "15 Uhr" alone
      // yields today at 15:00.
      LocalDateTime(
        date = date.plus(datePeriod ?: DatePeriod(days = 0)),
        time = time ?: LocalTime(hour = 0, minute = 0),
      )
    } else {
      if (language != Language.EN) {
        return null
      }
      val timeRegex = """(\d{1,2}):(\d{2})\s*(AM|PM)""".toRegex(RegexOption.IGNORE_CASE)
      val timeMatch =
        timeRegex.find(value)
          ?: return null
      val hours = timeMatch.groupValues[1].toInt()
      val minutes = timeMatch.groupValues[2].toInt()
      val amPm = timeMatch.groupValues[3].uppercase()
      val hoursParsed =
        when {
          amPm == "AM" && hours == 12 -> 0
          // 12-hour conversion: 12 AM becomes 0, 3 PM becomes 15, and 12 PM stays 12.
          amPm == "PM" && hours != 12 -> hours + 12
          else -> hours
        }
      LocalDateTime(
        date = date,
        time = LocalTime(hour = hoursParsed, minute = minutes),
      )
    }
  }
  // If parsing fails, e.g. on wrong input, no date is returned.
  catch (_: Throwable) {
    null
  }
}
