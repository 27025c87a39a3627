/*
 * Key listener shared by two widgets, with kind choosing the behaviour. Kind 0 casts the layout to
 * LabelTextInput and filters keys for its edit text. Any other kind casts it to NumberPicker and
 * re-reads the typed number on each key event. Returning true consumes the event, while false lets
 * the view handle it normally.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil.gui.base.controls.NumberPicker;

public final class NumberInputKeyListener implements View.OnKeyListener {
    public final int kind;
    /**
     * Must be a LabelTextInput when kind is 0 and a NumberPicker otherwise; the casts in onKey
     * throw a ClassCastException on a mismatch.
     */
    public final LinearLayout layout;

    public NumberInputKeyListener(LinearLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                LabelTextInput labelTextInput = (LabelTextInput) this.layout;
                MyEditText myEditText = labelTextInput.editText;
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter is consumed on both press and release, but onReset runs only on
                    // release.
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    labelTextInput.onReset();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Down moves the caret to the end of the text, and up, below, moves it to the
                    // start. Both return false so the view still processes the key. A null edit
                    // text or null text skips the move.
                    if ((myEditText != null ? myEditText.getText() : null) != null) {
                        myEditText.setSelection(myEditText.getText().length());
                        return false;
                    }
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if ((myEditText != null ? myEditText.getText() : null) != null) {
                        myEditText.setSelection(0);
                        return false;
                    }
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_TAB) {
                    // Left, right and Tab pass through. Every other key, character keys included,
                    // is consumed by the true below.
                    return false;
                } else {
                    return true;
                }
            default:
                NumberPicker numberPicker = (NumberPicker) this.layout;
                Integer lastNumber = numberPicker.boxedValue;
                try {
                    // Parses the EditText's whole text on every event, press and release alike.
                    // Because an OnKeyListener runs before the view handles the key, the text does
                    // not yet include this event's change. For example, "42" sets both fields to
                    // 42, while "" or "4a" throws and falls to the catch.
                    numberPicker.value = numberPicker.boxedValue = Integer.parseInt(((EditText) view).getText().toString());
                } catch (NumberFormatException e) {
                    // keep the previous number when the input is not a valid integer
                    numberPicker.boxedValue = lastNumber;
                    numberPicker.value = lastNumber;
                }
                // Always false, so the EditText still receives and applies the key itself.
                return false;
        }
    }
}
