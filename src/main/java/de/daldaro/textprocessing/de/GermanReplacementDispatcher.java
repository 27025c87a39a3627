/*
 * Pairs a captured argument with a regex MatchResult and forwards both to one of four German
 * replacement routines chosen by the variant. The argument is stored as Object because its type
 * depends on the variant. Variants 0 to 2 cast it to String and any other variant casts it to Map,
 * so a wrong type for the variant only fails when invoke runs.
 */
package de.daldaro.textprocessing.de;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class GermanReplacementDispatcher implements Function1 {
    public final Object argument;
    public final int variant;

    public GermanReplacementDispatcher(Object object, int n) {
        this.variant = n;
        this.argument = object;
    }

    @Override
    public final Object invoke(Object object) {
        // Variants 0 and 1 both belong to abbreviation insertion. Variant 1 uses the routine that
        // prefixes with one, while variant 0 replaces the abbreviation.
        switch (this.variant) {
            case 0: {
                return TextProcessingDEKt$insertAbbreviations$1.replaceAbbreviation((String)this.argument, (MatchResult)object);
            }
            case 1: {
                return TextProcessingDEKt$insertAbbreviations$1.prefixWithOne((String)this.argument, (MatchResult)object);
            }
            case 2: {
                return TextProcessingDEKt$replaceBewohnerWithResidentName$1.replaceResidentName((String)this.argument, (MatchResult)object);
            }
        }
        return TextProcessingDEKt$replaceZimmerWithResidentName$1.replaceRoomWithResident((Map)this.argument, (MatchResult)object);
    }
}
