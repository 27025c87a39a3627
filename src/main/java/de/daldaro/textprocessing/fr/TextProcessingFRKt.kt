/*
 * Post-processes French speech-recognition text for clinical notes. Each step is a suspend lambda
 * that takes the text and returns a rewritten copy, mostly through regexes built with
 * toUnicodeRegex. The steps share no state, so a caller chains them in whatever order it chooses.
 * Some steps match units only in their abbreviated form, for example "mL" or "°C", so their effect
 * depends on insertAbbreviationsFR having run before them.
 */
package de.daldaro.textprocessing.fr

import de.daldaro.textprocessing.toUnicodeRegex
import de.daldaro.tokenization.PreTokenizer

val convertSpokenDecimalPointFR: suspend (String) -> String = { s: String ->
	val tokens = PreTokenizer.encode(s)
	val resultArray = arrayListOf<String>()

	// if the spoken decimal point is between two numbers, replace it by virgule
	// uses numbers as numerals and as text
	for (index in tokens.indices) {
		val token = tokens[index]
		val lowercase = token.lowercase()

		// The index bounds make sure both neighbours exist, so a leading or trailing "point" is
		// copied as is.
		if (lowercase == "point" && index > 0 && index < tokens.size - 1) {
			val numberBefore =
				numeralToNumberFR(tokens[index - 1].lowercase()).first != null || tokens[index - 1].toDoubleOrNull() != null
			val numberAfter =
				numeralToNumberFR(tokens[index + 1].lowercase()).first != null || tokens[index + 1].toDoubleOrNull() != null

			if (numberBefore && numberAfter) {
				resultArray.add("virgule")
			} else {
				resultArray.add(tokens[index])
			}
		} else {
			resultArray.add(tokens[index])
		}
	}
	PreTokenizer.decode(resultArray)
}

/**
 * Each entry is applied to the result of the one before. The first form of each word also absorbs
 * an optional punctuation mark before it and one required after it, so "bien, point
 * d'interrogation." becomes "bien?". The second form drops the leading space and keeps the
 * boundary.
 */
val replaceSpokenPunctuationFR: suspend (String) -> String = { s: String ->
	var s = s

	// Caution the order matters!!! If a short string is at the beginning of a long one replacement goes wrong!!!
	val special = "[,.:;?!]?".toUnicodeRegex()
	val specials = "[,.:;?!]".toUnicodeRegex()

	// Apply replacements
	for ((key, value) in linkedMapOf(
		"$special point d'interrogation$specials" to "?",
		" point d'interrogation(\\b)" to "?\$1",
		"$special point d'exclamation$specials" to "!",
		" point d'exclamation(\\b)" to "!\$1",
		"$special point-virgule$specials" to ";",
		" point-virgule(\\b)" to ";\$1",
		"$special point virgule$specials" to ";",
		" point virgule(\\b)" to ";\$1",
		"$special deux-points$specials" to ":",
		" deux-points(\\b)" to ":\$1",
		"$special deux points$specials" to ":",
		" deux points(\\b)" to ":\$1",
		"$special trait d'union$special " to "-",
		"$specials trait d'union$special " to " -",
		"\\btrait d'union$special " to "-",
		"$special virgule$specials" to ",",
		" virgule(\\b)" to ",\$1",
		"$special point$specials" to ".",
		" point(\\b)" to ".\$1",
		"$specials tiret$special " to " -",
		" tiret$special " to "-",
		"\\btiret$special " to "-",
		"${special}guillemets$special " to "\"",
		"$special guillemets$specials" to "\"",
		" guillemets(\\b)" to "\"\$1",
		"${special}guillemet$special " to "\"",
		"$special guillemet$specials" to "\"",
		" guillemet(\\b)" to "\"\$1"
	).entries) {
		// Case is ignored, so "Point Virgule" is replaced as well.
		s = key.toUnicodeRegex(RegexOption.IGNORE_CASE).replace(s, value)
	}
	s
}

// Entries are applied longest key first
val replaceTTSAbbreviationsFR: suspend (String) -> String = { s: String ->
	var s = s
	for ((key, value) in mapOf(
		//SpO2
		"esp\u00e9eau deux" to "SpO2",
		//B6
		"b\u00e9 six" to "B6",
		// TA
		"t\u00e9a" to "TA",
		// FR
		"\u00e8fe \u00e8re" to "FR",
		// FC
		"\u00e8fe c\u00e9" to "FC",
		// HTG
		"ache t\u00e9 g\u00e9" to "HTG",
		// HS
		"ache esse" to "HS",
		// IDE
		"i d\u00e9 eu" to "IDE",
		// AS
		"a esse" to "AS",
		// IM
		"i \u00e8me" to "IM",
		// IV
		"i v\u00e9" to "IV",
		// SC
		"esse c\u00e9" to "SC",
		// WC
		"v\u00e9 c\u00e9" to "WC",
		// O2
		"o deux" to "O2"
	).entries.sortedByDescending { it.key.length }) {
		// A match needs the start of the text or whitespace before it, and whitespace, punctuation
		// or the end after it. Both captured delimiters are put back, so "o deux." becomes "O2."
		// while "o deux" inside a longer word is left alone.
		s = "(^|\\s)${Regex.escape(key)}([\\s.,;:!?]|$)".toUnicodeRegex(RegexOption.IGNORE_CASE)
			.replace(s) { result: MatchResult ->
				"${result.groupValues[1]}$value${result.groupValues[2]}"
			}
	}
	s
}

// Entries are applied longest key first
val insertAbbreviationsFR: suspend (String) -> String = { s: String ->
	var s = s
	val abbreviations = mapOf(
		// Units
		"millilitre" to "mL",
		"millilitres" to "mL",
		"centilitre" to "cL",
		"centilitres" to "cL",
		"litre" to "L",
		"litres" to "L",
		"centim\u00e8tre cube" to "cc",
		"centim\u00e8tres cubes" to "cc",
		"milligramme" to "mg",
		"milligrammes" to "mg",
		"microgramme" to "\u00b5g",
		"microgrammes" to "\u00b5g",
		"gramme" to "g",
		"grammes" to "g",
		"kilogramme" to "kg",
		"kilogrammes" to "kg",
		"millim\u00e8tre" to "mm",
		"millim\u00e8tres" to "mm",
		"centim\u00e8tre" to "cm",
		"centim\u00e8tres" to "cm",
		"kilom\u00e8tre" to "km",
		"kilom\u00e8tres" to "km",
		"m\u00e8tre" to "m",
		"m\u00e8tres" to "m",
		"degr\u00e9 celsius" to "\u00b0C",
		"degr\u00e9s celsius" to "\u00b0C",
		"degr\u00e9 fahrenheit" to "\u00b0F",
		"degr\u00e9s fahrenheit" to "\u00b0F",
		"milligramme par d\u00e9cilitre" to "mg/dL",
		"milligrammes par d\u00e9cilitre" to "mg/dL",
		"mg par dL" to "mg/dL",
		"milligramme par millilitre" to "mg/mL",
		"milligrammes par millilitre" to "mg/mL",
		"milligramme par millilitres" to "mg/mL",
		"milligrammes par millilitres" to "mg/mL",
		"gramme par litre" to "g/L",
		"grammes par litre" to "g/L",
		"gramme par litres" to "g/L",
		"grammes par litres" to "g/L",
		// Others
		"pour cent" to "%",
		"pourcent" to "%",
		"pourcentage" to "%"
	)
	for ((key, value) in abbreviations.entries.sortedByDescending { it.key.length }) {
		// Sorting by length lets "grammes par litre" become "g/L" before the shorter key "grammes"
		// can turn it into "g par litre".
		s = "(^|\\s)${Regex.escape(key)}([\\s.,;:!?]|$)".toUnicodeRegex(RegexOption.IGNORE_CASE)
			.replace(s) { result: MatchResult ->
				"${result.groupValues[1]}$value${result.groupValues[2]}"
			}
	}
	// The 'un/une unit' phrasing becomes '1 unit'
	for ((_, value) in abbreviations.entries) {
		// Needs a trailing space after the unit: "une mL " becomes "1 mL ". Values that repeat in
		// the map simply run the same replacement again.
		s = "un(e)? ${Regex.escape(value)} ".toUnicodeRegex(RegexOption.IGNORE_CASE)
			.replace(s) { _: MatchResult -> "1 $value " }
	}
	for ((key, value) in mapOf(
		"(\\d+) degr\u00e9(s)? celsius" to "\$1\u00b0C",
		"(\\d+) degr\u00e9(s)?" to "\$1\u00b0",
		"(\\d+) pour cent" to "\$1%"
	).entries) {
		// mapOf keeps insertion order, so the celsius pattern runs before the bare degree pattern:
		// "38 degrés" becomes "38°" and "37 degrés celsius" becomes "37°C".
		s = key.toUnicodeRegex(RegexOption.IGNORE_CASE).replace(s, value)
	}
	s
}

/**
 * The lookbehind leaves "midi" alone after a hyphen, as in "après-midi". Hour-and-minute phrases
 * are replaced before bare hours, so "14 heures 5" becomes "14h05" and not "14h00 5".
 */
val convertTimeFR: suspend (String) -> String = { text: String ->
	text.replace("(?<!-)\\bmidi\\b".toUnicodeRegex(RegexOption.IGNORE_CASE), "12h00")
		.replace("\\bminuit\\b".toUnicodeRegex(RegexOption.IGNORE_CASE), "0h00")
		.replace(
			"\\b(\\d{1,2})\\s+heures?\\s+(\\d{1,2})\\b".toUnicodeRegex(
				RegexOption.IGNORE_CASE
			)
		) { result: MatchResult ->
			result.run {
				val hour = groupValues[1]
				// A single-digit minute is padded, so 5 becomes "05".
				val minute = ensureLeadingZero(groupValues[2])
				"${hour}h$minute"
			}

		}
		.replace(
			"\\b(\\d{1,2})\\s+heures?\\b".toUnicodeRegex(
				RegexOption.IGNORE_CASE
			)
		) { result: MatchResult ->
			result.run {
				val hour = groupValues[1]
				"${hour}h00"
			}
		}
}

/**
 * Rewrites "day. month. year" followed by a space, a period, a comma or the end of the text as
 * "dd/mm/year". The year is optional.
 */
val convertDateFR: suspend (String) -> String = { s: String ->
	s.replace(
		"(\\d{1,2})\\. (\\d{1,2})\\. ?(\\d{1,4})?( |[.]|,|$)".toUnicodeRegex(),
		fun(result: MatchResult): CharSequence {
			result.run {
				val day = groupValues[1]
				val month = groupValues[2]
				val year = groupValues[3]
				val ending = groupValues[4]

				// The day and the month have one or two digits, so toInt cannot fail. An
				// impossible day or month returns the whole match untouched.
				if (day.toInt() > 31 || month.toInt() > 12) {
					return this.value
				}

				return "${if (day.length == 1) "0$day" else day}/${if (month.length == 1) "0$month" else month}/$year${ending}"
			}
		}
	)
}

/**
 * Group 2 keeps the unit and group 3 keeps the delimiter. Because a delimiter is required, "une
 * mg/h" is not taken by the "mg" entry but by the "mg/h" entry.
 */
val fixUnFollowedByUnitFR: suspend (String) -> String = { text: String ->
	// "un"/"une" directly followed by a unit becomes "1"
	var text = text

	for (unit in listOf(
		"mm",
		"cm",
		"m",
		"km",
		"kg",
		"g",
		"mg",
		"\u00b5g",
		"\u00b5g/h",
		"mg/h", // Infusion rate
		"mg/mL",
		"\u00b5g/mL", // Concentrations
		"L", // litre
		"mL", // millilitre
		"mL/h", // Infusion rate
		"\u00b0C", // Degrees
		"%", // Percent
		"\u00b0"
	)) {
		text = text.replace(
			"\\bun(e)? (${Regex.escape(unit)})( |[.]|,|$)".toUnicodeRegex(RegexOption.IGNORE_CASE),
			"1 \$2\$3"
		)
	}

	text
}
/**
 * Splitting on single spaces keeps empty tokens from double spaces, so those spaces survive the
 * rejoin.
 */
val removeFillerWordsFR: suspend (String) -> String = { s: String ->
	// Only words separated by spaces are recognized, attached punctuation prevents removal
	val fillerWords = listOf("euh", "hm", "ben", "bah", "hein")

	s.split(" ").filter {
		!fillerWords.contains(it.lowercase())
	}.joinToString(" ")
}
/**
 * Apostrophes lose the spaces around them, then the digit rules run in order. Two isolated single
 * digits form a decimal: "3 5" becomes "3,5". A run like "1 2 3" fails that rule's lookarounds and
 * is joined to "123" instead. The "Chambre" lookbehinds keep room numbers out of the decimal
 * rules.
 */
val fixSpacingAndJoinDigitsFR: suspend (String) -> String = { s: String ->
	s.replace("\\s*'\\s*".toUnicodeRegex(), "'")
		.replace("\\s*’\\s*".toUnicodeRegex(), "'")
		// Single whitespace
		.replace(" +(?= )".toUnicodeRegex(), "")
		// No whitespace before punctuation, one whitespace after it
		.replace(" ([,.!?;]) ?".toUnicodeRegex(), "$1 ")
		// Whitespace after comma between numbers (decimal point)
		.replace("(?<!Chambre )(\\d+)( *, *)(\\d)".toUnicodeRegex(), "$1,$3")
		// Two isolated single digits become a decimal number, not after "Chambre"
		.replace("(?<!Chambre )(?<!\\d )(\\b\\d) (\\d\\b)(?! \\d\\b)".toUnicodeRegex(RegexOption.IGNORE_CASE), "$1,$2")
		// Join isolated single digits
		.replace("(\\b\\d\\b) (?=\\b\\d\\b)".toUnicodeRegex(), "$1")
		// Join room digits after "Chambre"
		.replace("(?<=Chambre )(\\b\\d\\b) (?=\\b\\d{2}\\b)".toUnicodeRegex(), "$1")
		// Decimal digits separated by whitespace, not before "unité"
		.replace("(?<!Chambre )(\\b\\d+),? (\\d)(?! unité)(\\D|\$)".toUnicodeRegex(RegexOption.IGNORE_CASE), "$1,$2$3")
		// Decimal digits separated by whitespace after letters
		.replace(
			"(\\D+|^)(?<!Chambre )(\\b\\d),? (\\d{1,2})(?! unité)(\\D|\$)".toUnicodeRegex(RegexOption.IGNORE_CASE),
			"$1$2,$3$4"
		)
		// Trim leading and trailing whitespace
		.trim()
}

/**
 * Three misheard forms become "diurèse", as whole words and in any case.
 */
val fixAsrMedicalWordsFR: suspend (String) -> String = { text: String ->
	text.replace("\\bjuresse\\b".toUnicodeRegex(RegexOption.IGNORE_CASE), "diurèse")
		.replace("\\bduresse\\b".toUnicodeRegex(RegexOption.IGNORE_CASE), "diurèse")
		.replace("\\bdureesse\\b".toUnicodeRegex(RegexOption.IGNORE_CASE), "diurèse")
}

/**
 * After "Chambre ", the space is put back into a comma between digit runs, so "Chambre 12,3"
 * becomes "Chambre 12, 3". This match is case-sensitive.
 */
val fixRoomNumberCommaJoinFR: suspend (String) -> String = { s: String ->
	s.replace("(?<=Chambre )(\\b\\d+),(\\d+\\b)".toUnicodeRegex(), "$1, $2")
}

// "1 m 75" becomes "175 cm"
val normalizeHeightFR: suspend (String) -> String = { s: String ->
	s.replace(
		"\\b(\\d) m (\\d{2})\\b".toUnicodeRegex()
	) { result: MatchResult ->
		(result.groupValues[1].toInt() * 100 + result.groupValues[2].toInt()).toString() + " cm"
	}
}

/**
 * Removes the space before "°C", "°" and "%", so "37 °C" becomes "37°C".
 */
val fixUnitSpacingFR: suspend (String) -> String = { s: String ->
	var s = s
	for (unit in listOf(" \u00b0C", " \u00b0", " %")) {
		s = s.replace(unit, unit.trim())
	}
	// Remove space between degree sign and scale letter
	s.replace("\u00b0 C", "\u00b0C").replace("\u00b0 F", "\u00b0F")
}

/**
 * Case is ignored, so "MG/ML" also becomes "mg/mL". A lone "l" is uppercased only after a digit
 * and one whitespace character: "5 l" becomes "5 L".
 */
val fixUnitCasingFR: suspend (String) -> String = { s: String ->
	var s = s
	for ((pattern, replacement) in listOf(
		"\\bmg/ml\\b" to "mg/mL",
		"\\b\u00b5g/ml\\b" to "\u00b5g/mL",
		"\\bml/h\\b" to "mL/h",
		"\\bmg/dl\\b" to "mg/dL",
		"\\bmmol/l\\b" to "mmol/L",
		"\\bg/l\\b" to "g/L",
		"\\bml\\b" to "mL",
		"\\bcl\\b" to "cL",
		"(?<=\\d\\s)l\\b" to "L"
	)) {
		s = pattern.toUnicodeRegex(RegexOption.IGNORE_CASE).replace(s, replacement)
	}
	s
}

/**
 * Pads only a one-character value: "7" becomes "07", while "12" and an empty string stay as they
 * are.
 */
internal fun ensureLeadingZero(value: String): String {
  return if (value.length == 1) "0$value" else value
}
