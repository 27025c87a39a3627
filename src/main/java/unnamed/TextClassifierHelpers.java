/*
 * Creates platform request builders for text classification and text selection over a character
 * range of the given text.
 */
package unnamed;

import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextSelection;

public abstract class TextClassifierHelpers {

    public static void placeholder() {}

    public static void placeholderUpdate() {}

    /**
     * startIndex is inclusive and endIndex exclusive; the builder is returned unbuilt, so the
     * caller can still add options before calling build.
     */
    public static TextClassification.Request.Builder newTextClassificationRequestBuilder(
            final CharSequence text, final int startIndex, final int endIndex) {
        return new TextClassification.Request.Builder(text, startIndex, endIndex);
    }

    /**
     * Uses the same range convention for a selection request, which asks the classifier for a
     * suggested selection around the given span.
     */
    public static TextSelection.Request.Builder newTextSelectionRequestBuilder(
            final CharSequence text, final int startIndex, final int endIndex) {
        return new TextSelection.Request.Builder(text, startIndex, endIndex);
    }
}
