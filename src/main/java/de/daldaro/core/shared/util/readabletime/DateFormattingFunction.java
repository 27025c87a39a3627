/*
 * Applies one of 27 locale-specific date/time format recipes to a kotlinx.datetime format builder,
 * picked by a selector given at construction. The selector covers English, French and German
 * blocks of nine recipes each, and invoke returns whatever the chosen formatting method returns.
 */
package de.daldaro.core.shared.util.readabletime;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;

public final class DateFormattingFunction implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		// Each block keeps the same order: time, short date, date, date with day, date-time, short
		// date-time, short day of week, short month, date with full year. So the selector is the
		// block start (English 0, French 9, German 18) plus an offset. For example, 22 = 18 + 4
		// selects German date-time. The argument must be the matching builder type (WithTime,
		// WithDate or WithDateTime), or the cast fails.
		switch (kind) {
		case 0: // buildStandardLocalTime
			return EnglishFormatting.buildStandardLocalTime((DateTimeFormatBuilder.WithTime) obj);
        case 1: // buildStandardLocalDateShort
            return EnglishFormatting.buildStandardLocalDateShort((DateTimeFormatBuilder.WithDate) obj);
        case 2: // buildStandardLocalDate
            return EnglishFormatting.buildStandardLocalDate((DateTimeFormatBuilder.WithDate) obj);
        case 3: // buildStandardLocalDateWithDay
            return EnglishFormatting.buildStandardLocalDateWithDay((DateTimeFormatBuilder.WithDate) obj);
        case 4: // buildStandardLocalDateTime
            return EnglishFormatting.buildStandardLocalDateTime((DateTimeFormatBuilder.WithDateTime) obj);
        case 5: // buildStandardLocalDateTimeShort
            return EnglishFormatting.buildStandardLocalDateTimeShort((DateTimeFormatBuilder.WithDateTime) obj);
        case 6: //buildShortDayOfWeek
        		return EnglishFormatting.buildShortDayOfWeek((DateTimeFormatBuilder.WithDate) obj);
        case 7: //buildShortMonth
			return EnglishFormatting.buildShortMonth((DateTimeFormatBuilder.WithDate) obj);
        	case 8: //buildDateWithFullYear
			return EnglishFormatting.buildDateWithFullYear((DateTimeFormatBuilder.WithDate) obj);
        	// The French block covers selectors 9 to 17, with the same offsets as the English
        	// block.
        	case 9: //configureTime
        	return FrenchFormatting.configureTime((DateTimeFormatBuilder.WithTime) obj);
        	case 10: //configureShortDate
        	return FrenchFormatting.configureShortDate((DateTimeFormatBuilder.WithDate) obj);
        	case 11:
        	return FrenchFormatting.configureDate((DateTimeFormatBuilder.WithDate) obj);
        	case 12:
        	return FrenchFormatting.configureDateWithDay((DateTimeFormatBuilder.WithDate) obj);
        	case 13:
        	return FrenchFormatting.configureDateTime((DateTimeFormatBuilder.WithDateTime) obj);
        	case 14:
        	return FrenchFormatting.configureShortDateTime((DateTimeFormatBuilder.WithDateTime) obj);
        	case 15:
        	return FrenchFormatting.configureShortDayOfWeek((DateTimeFormatBuilder.WithDate) obj);
        	case 16: // configureShortMonth
        	return FrenchFormatting.configureShortMonth((DateTimeFormatBuilder.WithDate) obj);
        	case 17: //configureDateWithFullYear
        	return FrenchFormatting.configureDateWithFullYear((DateTimeFormatBuilder.WithDate) obj);
         	// The German block covers selectors 18 to 25 here, and the default branch supplies its
         	// ninth recipe.
         	case 18: //configureLocalTime
        	return GermanFormatting.configureLocalTime((DateTimeFormatBuilder.WithTime) obj);
        	case 19: //configureShortDate
        	return GermanFormatting.configureShortDate((DateTimeFormatBuilder.WithDate) obj);
        	case 20:
        	return GermanFormatting.configureStandardDate((DateTimeFormatBuilder.WithDate) obj);
        	case 21:
        	return GermanFormatting.configureDateWithDay((DateTimeFormatBuilder.WithDate) obj);
        	case 22:
        	return GermanFormatting.configureDateTime((DateTimeFormatBuilder.WithDateTime) obj);
        	case 23:
        	return GermanFormatting.configureShortDateTime((DateTimeFormatBuilder.WithDateTime) obj);
        	case 24:
        	return GermanFormatting.configureShortDayOfWeek((DateTimeFormatBuilder.WithDate) obj);
        	case 25:
        	return GermanFormatting.configureShortMonth((DateTimeFormatBuilder.WithDate) obj);
        	// Catches 26 and any other unlisted value, including negatives and values above 26.
        	// All of these get the German full-year date recipe and need a WithDate builder.
        	default:
        		return GermanFormatting.configureDateWithFullYear((DateTimeFormatBuilder.WithDate) obj);
		}
	}
	
	/**
	 * The selector is fixed at construction, so each instance always applies the same recipe.
	 */
	public final int kind;
	
	public DateFormattingFunction(int i) {
		kind = i;
	}
}
