/*
 * Lets one Kotlin Function1 class act as the regex replacement callback for French date, time and
 * height normalisation. The variant chosen at construction names the routine that receives the
 * MatchResult.
 */
package de.daldaro.textprocessing.fr;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class FrenchMatchDispatcher implements Function1 {
    public final int variant;

    public FrenchMatchDispatcher(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Variants 1 and 2 both serve time conversion, one with minutes and one with the hour
        // alone. Any value outside 0 to 2 selects the height routine.
        switch (this.variant) {
            case 0: {
                return TextProcessingFRKt$convertDateFR$1.formatDateMatch((MatchResult)object);
            }
            case 1: {
                return TextProcessingFRKt$convertTimeFR$1.formatHourMinutesMatch((MatchResult)object);
            }
            case 2: {
                return TextProcessingFRKt$convertTimeFR$1.formatHourMatch((MatchResult)object);
            }
        }
        return TextProcessingFRKt$normalizeHeightFR$1.formatHeightMatch((MatchResult)object);
    }
}
