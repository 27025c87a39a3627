/*
 * Routes a regex MatchResult to one of twenty-two English normalising routines, selected by the
 * integer fixed at construction. This lets one Kotlin Function1 class serve as the replacement
 * callback for many patterns. Dates, distances, times and blood-pressure readings each have their
 * own routines, and most variants belong to time conversion. invoke casts its argument to
 * MatchResult without checking, so an instance only suits regex replacement callbacks.
 */
package de.daldaro.textprocessing.en;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class EnglishMatchDispatcher implements Function1 {
    public final int variant;

    public EnglishMatchDispatcher(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Cases 0 to 20 each select a routine; any other variant, such as 21 or -1, formats a
        // blood-pressure match.
        switch (this.variant) {
            case 0: {
                return TextProcessingENKt$convertDateEN$1.replaceDateMatch((MatchResult)object);
            }
            case 1: {
                // Variants 1 and 2 both come from the distance group and differ only in which
                // feet-and-inches form they produce.
                return TextProcessingENKt$convertDistancesEN$1.formatFeetInches((MatchResult)object);
            }
            case 2: {
                return TextProcessingENKt$convertDistancesEN$1.formatFeetInchesPrime((MatchResult)object);
            }
            case 3: {
                // Variants 3 through 20, eighteen in all, come from the time-conversion group.
                // Each handles a differently shaped time expression, and the constructor's number
                // alone decides which one applies.
                return TextProcessingENKt$convertTimeEN$1.formatColonAmPm((MatchResult)object);
            }
            case 4: {
                return TextProcessingENKt$convertTimeEN$1.formatColonAmPmUpper((MatchResult)object);
            }
            case 5: {
                return TextProcessingENKt$convertTimeEN$1.fullHourFromPeriod((MatchResult)object);
            }
            case 6: {
                return TextProcessingENKt$convertTimeEN$1.normalizeColonTimeDotted((MatchResult)object);
            }
            case 7: {
                return TextProcessingENKt$convertTimeEN$1.quarterPastUpper((MatchResult)object);
            }
            case 8: {
                return TextProcessingENKt$convertTimeEN$1.quarterBeforeHour((MatchResult)object);
            }
            case 9: {
                return TextProcessingENKt$convertTimeEN$1.appendQuarterPast((MatchResult)object);
            }
            case 10: {
                return TextProcessingENKt$convertTimeEN$1.quarterToHour((MatchResult)object);
            }
            case 11: {
                return TextProcessingENKt$convertTimeEN$1.formatMorningTime((MatchResult)object);
            }
            // Variants 12 and 13 both handle hour, minute and pm matches, through two separate
            // routines.
            case 12: {
                return TextProcessingENKt$convertTimeEN$1.hourMinutePmAlt((MatchResult)object);
            }
            case 13: {
                return TextProcessingENKt$convertTimeEN$1.hourMinutePmAfterPeriod((MatchResult)object);
            }
            case 14: {
                return TextProcessingENKt$convertTimeEN$1.formatHourMinutePeriod((MatchResult)object);
            }
            case 15: {
                return TextProcessingENKt$convertTimeEN$1.hourOclockUpper((MatchResult)object);
            }
            case 16: {
                return TextProcessingENKt$convertTimeEN$1.afterDinnerFullHour((MatchResult)object);
            }
            case 17: {
                return TextProcessingENKt$convertTimeEN$1.fullHourAm((MatchResult)object);
            }
            case 18: {
                return TextProcessingENKt$convertTimeEN$1.fullHourPm((MatchResult)object);
            }
            case 19: {
                return TextProcessingENKt$convertTimeEN$1.fullHourAfternoon((MatchResult)object);
            }
            case 20: {
                return TextProcessingENKt$convertTimeEN$1.appendFullHourMorning((MatchResult)object);
            }
        }
        return TextProcessingENKt$normalizeBloodPressureSlashEN$1.normalizeBloodPressureMatch((MatchResult)object);
    }
}
