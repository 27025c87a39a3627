/*
 * Keeps a remark field's character counter and over-length colouring in step with its text as the
 * user types. Only onTextChanged does any work. It marks the owning ChooseBemerkung modified and
 * builds a "length / limit" label, taking the limit from maxLength or, failing that, from
 * warningLength. Once the text passes warningLength it rewrites the text with the excess coloured.
 * The watcher reads and writes the owner's fields directly, and pendingFlag, shared with the
 * owner, pauses all of this while the watcher's own setText runs.
 */
package unnamed;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

public final class BemerkungTextWatcher implements TextWatcher {
    /**
     * Screen whose edit field, counter view, limits and pendingFlag this watcher reads and
     * updates.
     */
    public final ChooseBemerkung owner;

    public BemerkungTextWatcher(ChooseBemerkung chooseBemerkung) {
        this.owner = chooseBemerkung;
    }

    /**
     * Left empty because all the work happens in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ChooseBemerkung chooseBemerkung = this.owner;
        // setText notifies text watchers again, so the setText call further down would re-enter
        // this method. pendingFlag is true during that call, which stops it from recolouring and
        // recursing. With no edit field there is nothing to measure.
        if (!chooseBemerkung.pendingFlag && chooseBemerkung.bemerkungEdit != null) {
            // Only non-empty text marks the owner modified; clearing the field never resets the
            // flag here.
            if (chooseBemerkung.bemerkungEdit.length() > 0) {
                this.owner.setModified(true);
            }
            String concatStrings = "" + this.owner.bemerkungEdit.length();
            // The limit prefers maxLength and falls back to warningLength, and a non-positive
            // result means no limit, in which case the label is just the length. Example:
            // maxLength 0, warningLength 200 and 37 characters give "37 / 200".
            int limit = this.owner.maxLength;
            if (limit <= 0) {
                limit = this.owner.warningLength;
                if (limit <= 0) {
                    limit = 0;
                }
            }
            if (limit > 0) {
                StringBuilder newBuilderStrings = PathAndStringHelpers.newBuilderStrings(concatStrings, " / ");
                int appendedLimit = this.owner.maxLength;
                if (appendedLimit <= 0) {
                    appendedLimit = this.owner.warningLength;
                    if (appendedLimit <= 0) {
                        appendedLimit = 0;
                    }
                }
                newBuilderStrings.append(appendedLimit);
                concatStrings = newBuilderStrings.toString();
                // The accessibility description gets the same count and limit through a format
                // string, so screen readers are not given the slash label.
                if (this.owner.lengthCounter != null) {
                    String string = this.owner.getString(R.string.access_bemerkung_character_count);
                    Object[] objArr = new Object[2];
                    objArr[0] = Integer.valueOf(this.owner.bemerkungEdit.length());
                    int spokenLimit = this.owner.maxLength;
                    if (spokenLimit <= 0) {
                        spokenLimit = this.owner.warningLength;
                        if (spokenLimit <= 0) {
                            spokenLimit = 0;
                        }
                    }
                    objArr[1] = Integer.valueOf(spokenLimit);
                    this.owner.lengthCounter.setContentDescription(String.format(string, objArr));
                }
            }
            if (this.owner.lengthCounter != null) {
                int counterLimit = this.owner.maxLength;
                if (counterLimit <= 0) {
                    counterLimit = this.owner.warningLength;
                    if (counterLimit <= 0) {
                        counterLimit = 0;
                    }
                }
                int length = this.owner.bemerkungEdit.length();
                TextView textView = this.owner.lengthCounter;
                // When the length exceeds the limit, the label becomes the view's text; at or
                // below the limit it is set only as the hint. With no limit (0), any non-empty
                // text counts as above it.
                if (counterLimit < length) {
                    textView.setText(concatStrings);
                } else {
                    textView.setHint(concatStrings);
                }
            }
            // Colouring needs a positive warningLength that the text exceeds; maxLength alone
            // never triggers it.
            if (this.owner.warningLength > 0 && this.owner.bemerkungEdit.length() > this.owner.warningLength) {
                ChooseBemerkung chooseBemerkung2 = this.owner;
                chooseBemerkung2.pendingFlag = true;
                // The selection is saved before setText replaces the content. It is restored only
                // when both ends are valid, since getSelectionStart returns -1 when there is no
                // selection.
                int selStart = chooseBemerkung2.bemerkungEdit.getSelectionStart();
                int selEnd = chooseBemerkung2.bemerkungEdit.getSelectionEnd();
                SpannableString spannableString = new SpannableString(chooseBemerkung2.bemerkungEdit.getText());
                // Colours the characters beyond warningLength.
                // Example: warningLength 100, length 120 colours chars 100 to 119.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.owner.getBaseContext(), R.color.sis_text_border)), this.owner.warningLength, this.owner.bemerkungEdit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.owner.bemerkungEdit.setText(spannableString);
                if (selStart >= 0 && selEnd >= 0) {
                    this.owner.bemerkungEdit.setSelection(selStart, selEnd);
                }
                // Cleared so that the next user edit updates the counter again.
                this.owner.pendingFlag = false;
            }
        }
    }
}
