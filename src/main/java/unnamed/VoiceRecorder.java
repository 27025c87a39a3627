/*
 * Records microphone audio to an AAC-encoded MP4 file in the app cache. On stop, it reads the
 * whole file into memory and passes the bytes to callback.recognizeSpeech. startRecording must
 * come before stopRecording, and the recording flag links them: a stop without a successful start
 * only resets the voice button. The optional FloatingVoiceButton mirrors the listening state, and
 * every failure shows the same short toast.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import android.widget.Toast;

import de.peltevia.vivendimobil.voice.FloatingVoiceButton;
import de.peltevia.vivendimobil5.R;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class VoiceRecorder {
    public CallbackAdapter callback;
    public Context context;
    /**
     * True only between a successful start and the next stop; stopRecording uses it to tell
     * whether the recorder is running.
     */
    public boolean recording = false;
    public String recordingPath;
    public MediaRecorder recorder;
    public FloatingVoiceButton voiceButton;

    public void startRecording() {
        Context ctx = this.context;
        FloatingVoiceButton button = this.voiceButton;
        // The button stays in listening even if preparing fails, until stopRecording switches it
        // back.
        if (!(button == null || button.listening)) {
            button.setListening(true);
        }
        // A fixed file name, so each recording overwrites the previous one.
        String recordingPath = ctx.getCacheDir() + "/audioRecording.mp4";
        this.recordingPath = recordingPath;
        MediaRecorder mediaRecorder = new MediaRecorder();
        this.recorder = mediaRecorder;
        // MediaRecorder needs this order: source, output format, then file and encoder, then
        // prepare and start. Setting the encoder before the format throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        this.recorder.setOutputFile(this.recordingPath);
        this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            this.recorder.prepare();
            this.recorder.start();
            this.recording = true;
            AppHelpers.logUserAction("Assist-Spracherkennung verwendet");
        } catch (IOException unused) {
            this.recorder.reset();
            this.recorder.release();
            Toast.makeText(ctx, R.string.assist_speech_error, Toast.LENGTH_SHORT).show();
        }
    }

    public void stopRecording() {
        Context ctx = this.context;
        MediaRecorder mediaRecorder = this.recorder;
        FloatingVoiceButton button = this.voiceButton;
        if (!(button == null || !button.listening)) {
            button.setListening(false);
        }
        // Only a started recording is stopped; a failed start has already released its recorder.
        if (!this.recording) {
            return;
        }
        this.recording = false;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was captured, for
            // example when stop follows start too quickly.
            mediaRecorder.stop();
        } catch (RuntimeException unused) {
            mediaRecorder.reset();
            mediaRecorder.release();
            Toast.makeText(ctx, R.string.assist_speech_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The recorder is reset before the file is read and released after the read, whether or
        // not the read succeeds.
        mediaRecorder.reset();
        try {
            File recordingFile = new File(this.recordingPath);
            // The buffer is sized to the file length cast to int. readFully throws EOFException if
            // fewer bytes arrive.
            byte[] buffer = new byte[((int) recordingFile.length())];
            try (DataInputStream input = new DataInputStream(new BufferedInputStream(new FileInputStream(recordingFile)))) {
                input.readFully(buffer);
            }
            // The file is deleted only after the callback returns. If the callback throws, the
            // file stays in the cache until the next recording overwrites it.
            this.callback.recognizeSpeech(buffer);
            recordingFile.delete();
            mediaRecorder.release();
        } catch (Exception unused) {
            mediaRecorder.release();
            Toast.makeText(ctx, R.string.assist_speech_error, Toast.LENGTH_SHORT).show();
        }
    }
}
