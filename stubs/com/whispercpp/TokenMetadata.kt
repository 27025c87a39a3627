// Stand-in for com.whispercpp.TokenMetadata of the whisper.cpp JNI binding (never published to a registry):
// one recognised token with its time, as the project reads it (text, time).
package com.whispercpp

public data class TokenMetadata(val text: String, val time: Float)
