package de.daldaro.core.mobile.speech.recording
