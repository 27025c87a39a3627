/*
 * Image button that toggles a VoiceRecorder on each click. It swaps its background between the on
 * and off drawables so the look follows the listening flag.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.peltevia.vivendimobil5.R;

import unnamed.VoiceRecorder;

public class AssistSpeechToTextButton extends MyImageButton implements View.OnClickListener {

    public VoiceRecorder speechToText;
    public boolean listening = false;

    public AssistSpeechToTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onClick(View view) {
        // speechToText must be assigned before the first click; BemerkungView.initSpeechToText
        // sets it when permissions are granted.
        if (listening) {
            speechToText.stopRecording();
            listening = false;
            this.setBackgroundResource(R.drawable.assist_speech_button_off);
        } else {
            speechToText.startRecording();
            listening = true;
            this.setBackgroundResource(R.drawable.assist_speech_button_on);
        }
    }
}
