/*
 * Voice-input host for the remark field; it adds no behaviour and only forwards the context, edit
 * field, inflater, parent view, speech-recognition setting and callback to VoiceInputHost.
 */
package de.peltevia.vivendimobil.voice.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.Spracherkennung;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;

import unnamed.CallbackAdapter;
import unnamed.VoiceInputHost;

public class ChooseBemerkungVoiceUtil extends VoiceInputHost {

    /**
     * No-argument constructor; every field stays at the superclass defaults.
     */
    public ChooseBemerkungVoiceUtil() {
    }

    public ChooseBemerkungVoiceUtil(Context context, MyEditText view, LayoutInflater inflater, ViewGroup root, Spracherkennung spracherkennung, CallbackAdapter callback) {
        super(context, view, inflater, root, spracherkennung, callback);
    }

    // j-data: read by VoiceInputHelper.startVoiceInput before the remark dialog's setup (no flags set)
    public static int defaultFlags = 0;
}
