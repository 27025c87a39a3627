/*
 * One TextWatcher class serving several screens and controls. The mode, fixed at construction,
 * decides which type the untyped target is cast to, and which of the three callbacks does the
 * work. Mode 0 updates a balance edit with debounce; mode 1 rebuilds emoji image spans in a speech
 * input; modes 2 to 4 and 6 react in onTextChanged; mode 5 clamps a number picker; mode 7 enables
 * login buttons. Any value above 7 forwards the text as a search query. The target must match the
 * mode, or the cast throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.KeyEvent;

import de.peltevia.vivendimobil.data.classes.MitarbeiterLoginType;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.FahrtenbuchEdit;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil.gui.bilanzierung.BilanzierungEdit;

public final class SwitchTextWatcher implements TextWatcher {
    public final Object target;
    public final int mode;

    public SwitchTextWatcher(Object callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Object callback = this.target;
        switch (this.mode) {
            case 0:
                BilanzierungEdit bilanzierungEdit = (BilanzierungEdit) callback;
                Handler handler = bilanzierungEdit.handler;
                // Empty input shows "+ 0" in the switcher; any other text follows "+ ", so "12"
                // shows "+ 12".
                String amountText = editable.length() > 0 ? editable.toString() : "0";
                bilanzierungEdit.textSwitcher.setText(new SpannableString(MiscUtilHelpers.concatTwoStrings("+ ", amountText)));
                // The update task is created once and reused, so removeCallbacks below can cancel
                // a pending run of the same object.
                if (bilanzierungEdit.listHolder == null) {
                    bilanzierungEdit.listHolder = new BilanzierungUpdateTask(bilanzierungEdit);
                }
                BilanzierungUpdateTask bilanzierungUpdateTask = bilanzierungEdit.listHolder;
                // Empty text gives 0; other text that does not parse as an int is ignored.
                int bilanzValue;
                try {
                    bilanzValue = editable.toString().length() > 0 ? Integer.parseInt(editable.toString()) : 0;
                } catch (NumberFormatException e) {
                    return;
                }
                bilanzierungUpdateTask.index = bilanzValue;
                bilanzierungUpdateTask.isBwData = true;
                // Removing and then reposting acts as a debounce. If "1", "12" and "123" are typed
                // quickly, the task runs once, 200 ms after the last change, with index 123.
                handler.removeCallbacks(bilanzierungEdit.listHolder);
                handler.postDelayed(bilanzierungEdit.listHolder, 200L);
                return;
            case 1:
                SpeechInputFragment speechInputFragment = (SpeechInputFragment) callback;
                MyEditText myEditText = speechInputFragment.editText;
                SparseArray sparseArray = speechInputFragment.imageSpanSources;
                // There is nothing to restore when no image sources are stored or the text is
                // empty.
                if (sparseArray.size() == 0 || editable.toString().isEmpty()) {
                    return;
                }
                // The watcher detaches itself during the rewrite; otherwise setText and append
                // would call afterTextChanged again from inside itself.
                myEditText.removeTextChangedListener(this);
                String text = editable.toString();
                // replace each object replacement character with a numbered placeholder
                int i = 0;
                while (text.contains("\ufffc")) {
                    StringBuilder sb = new StringBuilder("%_EMOJI%_");
                    sb.append(i);
                    text = text.replaceFirst("\ufffc", sb.toString());
                    i++;
                }
                ImageSpan[] imageSpanArr = editable.getSpans(0, myEditText.getText().length(), ImageSpan.class);
                // When the text holds more image spans than there are stored sources,
                // storeImageSpanSources is called with the current text before rebuilding.
                if (imageSpanArr.length > sparseArray.size()) {
                    SpeechInputFragment.storeImageSpanSources(speechInputFragment, editable);
                }
                myEditText.setText("");
                int consumedEnd = 0;
                // Rebuilds the text: plain text up to each placeholder, then an image span from
                // the source stored at that index. consumedEnd marks the end of the last consumed
                // placeholder.
                for (int i3 = 0; i3 < sparseArray.size(); i3++) {
                    String concatIntString = PathAndStringHelpers.concatIntString(i3, "%_EMOJI%_");
                    // An index whose placeholder is missing is skipped and consumedEnd stays where
                    // it was, so the next plain text is still cut from the last consumed point.
                    if (text.contains(concatIntString)) {
                        String substring = text.substring(consumedEnd, text.indexOf(concatIntString));
                        // EmojiImageGetter supplies the drawable for the source stored at this
                        // index, and the resulting span is inserted at the current end of the
                        // text.
                        Spanned fromHtml = Html.fromHtml("<img src ='" + sparseArray.get(i3) + "'/>", new EmojiImageGetter(), null);
                        myEditText.getText().append((CharSequence) substring);
                        myEditText.getText().insert(myEditText.length(), fromHtml);
                        consumedEnd = text.indexOf(concatIntString) + concatIntString.length();
                    }
                }
                // The cursor goes to the length of the text as it was before the rebuild.
                int length = !editable.toString().isEmpty() ? editable.length() : 0;
                myEditText.getText().append((CharSequence) text.substring(consumedEnd));
                // Reattached only once the rebuilt text is complete, so later edits are watched
                // again.
                myEditText.addTextChangedListener(this);
                myEditText.setSelection(length);
                return;
            case 2:
            case 3:
            case 4:
                return;
            case 5:
                LabelNumberPicker labelNumberPicker = (LabelNumberPicker) callback;
                // Empty or non-numeric text counts as 0; a parse failure is printed, not thrown.
                int parsedValue = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        parsedValue = Integer.parseInt(editable.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Clamps the value into [minValue, maxValue]. With min 1 and max 10, "15" gives 10
                // and "0" gives 1.
                int maxValue = labelNumberPicker.maxValue;
                int intValue;
                if (parsedValue <= maxValue) {
                    int minValue = labelNumberPicker.minValue;
                    intValue = parsedValue < minValue ? minValue : parsedValue;
                } else {
                    intValue = maxValue;
                }
                // If the typed text was clamped to a bound, the picker is set to that bound and
                // the cursor moved to the end, and the listener is not told. With max 10, typing
                // "15" shows "10".
                if (!TextUtils.isEmpty(editable.toString()) && !Integer.toString(intValue).equals(editable.toString()) && (intValue == labelNumberPicker.maxValue || intValue == labelNumberPicker.minValue)) {
                    labelNumberPicker.setValue(intValue);
                    labelNumberPicker.editText.setSelection(labelNumberPicker.getText().length());
                    return;
                }
                // Otherwise the value is stored, and the listener gets the picker's value unless
                // updates are suppressed, the picker is disabled or no listener is set.
                labelNumberPicker.setValueFromTextWatcher(intValue);
                IntCallback intCallback = labelNumberPicker.onNumberChangedListener;
                if (labelNumberPicker.suppressWatcher || !labelNumberPicker.isEnabled() || intCallback == null) {
                    return;
                }
                intCallback.onSelected(labelNumberPicker.value);
                return;
            case 6:
                return;
            case 7:
                MitarbeiterLogin mitarbeiterLogin = (MitarbeiterLogin) callback;
                int i7 = MitarbeiterLogin.DEFAULT_VALUE;
                // Every edit clears the shown error first.
                mitarbeiterLogin.showError("", false);
                MitarbeiterLoginType mitarbeiterLoginType = mitarbeiterLogin.loginType;
                // Only the button of the active login type follows the field, enabled while it is
                // non-empty; for other login types nothing else changes.
                if (mitarbeiterLoginType == MitarbeiterLoginType.LoginPin) {
                    mitarbeiterLogin.okButton.setEnabled(editable.length() > 0);
                    return;
                } else if (mitarbeiterLoginType != MitarbeiterLoginType.LoginVivPwd) {
                    return;
                } else {
                    mitarbeiterLogin.vivPwdButton.setEnabled(editable.length() > 0);
                    return;
                }
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object callback = this.target;
        switch (this.mode) {
            case 0:
                BilanzierungEdit bilanzierungEdit = (BilanzierungEdit) callback;
                // In beforeTextChanged, i3 is the number of characters about to be inserted. Both
                // switcher animations run only when the change inserts text; pure deletions switch
                // the text without animating. Both animations must be ToggleAlphaAnimation
                // instances.
                ToggleAlphaAnimation toggleAlphaAnimation = (ToggleAlphaAnimation) bilanzierungEdit.textSwitcher.getInAnimation();
                boolean z = true;
                toggleAlphaAnimation.enabled = i3 > 0;
                ToggleAlphaAnimation toggleAlphaAnimation2 = (ToggleAlphaAnimation) bilanzierungEdit.textSwitcher.getOutAnimation();
                if (i3 <= 0) {
                    z = false;
                }
                toggleAlphaAnimation2.enabled = z;
                return;
            case 1:
                SpeechInputFragment speechInputFragment = (SpeechInputFragment) callback;
                // The text is passed to storeImageSpanSources before the edit applies;
                // afterTextChanged then reads imageSpanSources to rebuild the spans.
                SpeechInputFragment.storeImageSpanSources(speechInputFragment, speechInputFragment.editText.getText());
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object callback = this.target;
        switch (this.mode) {
            case 0:
            case 1:
                return;
            // Any typing resets the list's selectedId to 0.
            case 2:
                ((ChooseList) callback).selectedId = 0;
                return;
            case 3:
                FahrtenbuchEdit fahrtenbuchEdit = (FahrtenbuchEdit) callback;
                LabelTextInput labelTextInput = fahrtenbuchEdit.zielKmPicker;
                // On each change the target km field is set to the start km text, if that field
                // exists.
                if (labelTextInput != null) {
                    labelTextInput.setText(fahrtenbuchEdit.startKmPicker.getText());
                    return;
                }
                return;
            // Mode 4 asks the input to update its hint on every change.
            case 4:
                ((LabelTextInput) callback).updateHint();
                return;
            case 5:
                return;
            case 6:
                LabelTextPicker labelTextPicker = (LabelTextPicker) callback;
                String currentText = labelTextPicker.getText();
                // The error is cleared once the picker holds text; validateRequired runs only when
                // the new text is non-empty.
                if (!TextUtils.isEmpty(currentText)) {
                    labelTextPicker.setErrorText("");
                }
                if (!TextUtils.isEmpty(charSequence)) {
                    labelTextPicker.validateRequired();
                }
                ChildActionListener viewActionCallback = labelTextPicker.textChangeListener;
                if (viewActionCallback != null) {
                    // The listener gets action code 0, the picker's view and 0 on every change.
                    viewActionCallback.onChildAction(0, labelTextPicker.getView(), 0);
                    return;
                }
                return;
            case 7:
                return;
            default:
                // Any mode above 7 lands here, so the target must be a SearchableListFragment.
                String query = charSequence.toString();
                ((SearchableListFragment) callback).onQueryTextChange(query);
                return;
        }
    }
}
