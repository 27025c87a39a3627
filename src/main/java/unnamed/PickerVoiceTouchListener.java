/*
 * One touch listener class serves three roles chosen by mode. Modes 0 and 1 clear a NumberPicker
 * flag when the finger lifts. Any other mode mirrors press and release of the floating voice,
 * word-delete and keyboard buttons into a VoiceInputActivity. The target is cast without a check,
 * so its type must match the mode.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.NumberPicker;
import de.peltevia.vivendimobil.voice.FloatingShowKeyboardButton;
import de.peltevia.vivendimobil.voice.FloatingVoiceButton;
import de.peltevia.vivendimobil.voice.FloatingVoiceWordDeleteButton;

public final class PickerVoiceTouchListener implements View.OnTouchListener {

    public final int mode;
    public final KeyEvent.Callback target;

    /**
     * target must be a NumberPicker for modes 0 and 1 and a VoiceInputActivity otherwise. A
     * mismatch throws ClassCastException on the first event that reaches a cast.
     */
    public PickerVoiceTouchListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                // Only lifting the finger clears autoRepeat.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs.
                    return false;
                }
                if (((NumberPicker) this.target).autoRepeat) {
                    ((NumberPicker) this.target).autoRepeat = false;
                }
                return false;
            case 1:
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Clears longPressActive on release, just as mode 0 clears autoRepeat.
                if (((NumberPicker) this.target).longPressActive) {
                    ((NumberPicker) this.target).longPressActive = false;
                }
                return false;
            default:
                // Pressed state is set on down and cleared on up, and all
                // other actions leave it unchanged.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A view of any other class changes nothing, though the event is still
                    // consumed.
                    if (v instanceof FloatingVoiceButton) {
                        ((VoiceInputActivity) this.target).setVoiceListening(true);
                    } else if (v instanceof FloatingVoiceWordDeleteButton) {
                        ((VoiceInputActivity) this.target).setDeleteButtonPressed(true);
                    } else if (v instanceof FloatingShowKeyboardButton) {
                        ((VoiceInputActivity) this.target).setKeyboardButtonPressed(true);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (v instanceof FloatingVoiceButton) {
                        ((VoiceInputActivity) this.target).setVoiceListening(false);
                    } else if (v instanceof FloatingVoiceWordDeleteButton) {
                        ((VoiceInputActivity) this.target).setDeleteButtonPressed(false);
                    } else if (v instanceof FloatingShowKeyboardButton) {
                        ((VoiceInputActivity) this.target).setKeyboardButtonPressed(false);
                    }
                }
                // True is returned for every action, so the event is consumed and the button's own
                // onTouchEvent, including click handling, does not run.
                return true;
        }
    }
}
