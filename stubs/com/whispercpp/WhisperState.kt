// Stand-in for com.whispercpp.WhisperState, a per-transcription state of the whisper.cpp JNI binding (never
// published to a registry). Opaque to the project; WhisperContext marks it when freed.
package com.whispercpp

public class WhisperState internal constructor() {
    @Volatile
    internal var freed: Boolean = false
}
