/*
 * Routes a regex MatchResult to one of six German formatting routines, for street numbers, dates,
 * distances, insurance numbers, times and zip codes. The variant given at construction makes the
 * choice. This lets a single Function1 class act as the replacement callback for each pattern.
 */
package de.daldaro.textprocessing.de;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class GermanMatchDispatcher implements Function1 {
    public final int variant;

    public GermanMatchDispatcher(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Variants 0 to 4 have cases; any other value formats a zip code.
        switch (this.variant) {
            case 0: {
                return TextProcessingDEKt$concatStreetNumber$1.formatStreetNumber((MatchResult)object);
            }
            case 1: {
                return TextProcessingDEKt$convertDate$1.formatDate((MatchResult)object);
            }
            case 2: {
                return TextProcessingDEKt$convertDistances$1.formatDistance((MatchResult)object);
            }
            case 3: {
                return TextProcessingDEKt$convertInsuranceNumber$1.formatInsuranceNumber((MatchResult)object);
            }
            case 4: {
                return TextProcessingDEKt$convertTime$1.formatTime((MatchResult)object);
            }
        }
        return TextProcessingDEKt$separateZipCode$1.formatZipCode((MatchResult)object);
    }
}
