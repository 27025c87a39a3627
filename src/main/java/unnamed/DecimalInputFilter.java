/*
 * Limits text input following the InputFilter contract: null keeps the typed text, "" drops it,
 * and any other string replaces it. The check uses the whole current text, not the edited range.
 * Variant 0 allows digits and a single comma and turns a typed '.' into ','; any other variant
 * allows digits but refuses a leading "0". Any exception drops the input.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalInputFilter implements InputFilter {
    public final int variant;

    public DecimalInputFilter(int i) {
        this.variant = i;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        switch (this.variant) {
            case 0:
                try {
                    String spanned2 = spanned.toString();
                    // A comma is only allowed after some text exists. With "12" a typed "," is
                    // kept, but with "1,2" it is dropped, so there is at most one separator.
                    if (",".equalsIgnoreCase(charSequence.toString()) && spanned2.length() > 0) {
                        if (!spanned2.contains(charSequence)) {
                            return null;
                        }
                    } else {
                        // An empty source is a deletion and is always kept.
                        if (charSequence.length() <= 0) {
                            return null;
                        }
                        // Only the first character of the source is checked. With "12", typing "."
                        // returns ","; with "1,2", the '.' is not a digit and is dropped.
                        if (charSequence.charAt(0) != '.' || spanned2.contains(",")) {
                            if (Character.isDigit(charSequence.charAt(0))) {
                                return null;
                            }
                        } else {
                            return ",";
                        }
                    }
                    return "";
                } catch (Exception unused) {
                    return "";
                }
            default:
                try {
                    String spanned3 = spanned.toString();
                    // Typing "0" into an empty field is dropped, so "0" cannot come first. With
                    // "5", typing "0" gives "50".
                    if (!"0".equalsIgnoreCase(charSequence.toString()) || spanned3.length() > 0) {
                        if (charSequence.length() <= 0) {
                            return null;
                        }
                        if (Character.isDigit(charSequence.charAt(0))) {
                            return null;
                        }
                    }
                    return "";
                } catch (Exception unused2) {
                    return "";
                }
        }
    }
}
