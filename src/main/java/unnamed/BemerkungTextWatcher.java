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

/**
 * Keeps the character counter and the over-length highlighting of the remark field up to date
 * while typing.
 */
public final class BemerkungTextWatcher implements TextWatcher {
    public final ChooseBemerkung owner;

    public BemerkungTextWatcher(ChooseBemerkung chooseBemerkung) {
        this.owner = chooseBemerkung;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ChooseBemerkung chooseBemerkung = this.owner;
        // pendingFlag blocks re-entry. The setText below fires onTextChanged again, and the nested
        // call must do nothing.
        if (!chooseBemerkung.pendingFlag && chooseBemerkung.bemerkungEdit != null) {
            if (chooseBemerkung.bemerkungEdit.length() > 0) {
                this.owner.setModified(true);
            }
            String concatStrings = "" + this.owner.bemerkungEdit.length();
            // The displayed limit is maxLength, else warningLength, else 0. With 0 the counter
            // shows only the current length. Example: maxLength 0, warningLength 200, 12 chars
            // gives "12 / 200".
            int i4 = this.owner.maxLength;
            if (i4 <= 0) {
                i4 = this.owner.warningLength;
                if (i4 <= 0) {
                    i4 = 0;
                }
            }
            if (i4 > 0) {
                StringBuilder newBuilderStrings = PathAndStringHelpers.newBuilderStrings(concatStrings, " / ");
                int i5 = this.owner.maxLength;
                if (i5 <= 0) {
                    i5 = this.owner.warningLength;
                    if (i5 <= 0) {
                        i5 = 0;
                    }
                }
                newBuilderStrings.append(i5);
                concatStrings = newBuilderStrings.toString();
                if (this.owner.lengthCounter != null) {
                    String string = this.owner.getString(R.string.access_bemerkung_character_count);
                    Object[] objArr = new Object[2];
                    objArr[0] = Integer.valueOf(this.owner.bemerkungEdit.length());
                    int i6 = this.owner.maxLength;
                    if (i6 <= 0) {
                        i6 = this.owner.warningLength;
                        if (i6 <= 0) {
                            i6 = 0;
                        }
                    }
                    objArr[1] = Integer.valueOf(i6);
                    this.owner.lengthCounter.setContentDescription(String.format(string, objArr));
                }
            }
            if (this.owner.lengthCounter != null) {
                int i7 = this.owner.maxLength;
                if (i7 <= 0) {
                    i7 = this.owner.warningLength;
                    if (i7 <= 0) {
                        i7 = 0;
                    }
                }
                int length = this.owner.bemerkungEdit.length();
                TextView textView = this.owner.lengthCounter;
                // Past the limit, the count is set as text; otherwise it is set only as a hint.
                if (i7 < length) {
                    textView.setText(concatStrings);
                } else {
                    textView.setHint(concatStrings);
                }
            }
            if (this.owner.warningLength > 0 && this.owner.bemerkungEdit.length() > this.owner.warningLength) {
                ChooseBemerkung chooseBemerkung2 = this.owner;
                chooseBemerkung2.pendingFlag = true;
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
                this.owner.pendingFlag = false;
            }
        }
    }
}
