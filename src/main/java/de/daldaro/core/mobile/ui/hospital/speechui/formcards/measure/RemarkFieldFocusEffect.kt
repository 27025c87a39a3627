package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.focus.FocusRequester

/**
 * Waits for the next frame before requesting focus, then notifies the current focus handler.
 */
private suspend fun remarkFieldFocusEffect(
	requestFocus: Boolean,
	focusRequester: FocusRequester,
	currentOnFocusHandle: State<() -> Unit>,
) {
	if (!requestFocus) return
	// Waits one frame so the field is composed before focus is requested.
	withFrameMillis { }
	// A failed focus request is ignored, and the handler below still runs.
	runCatching {
		focusRequester.requestFocus()
	}
	currentOnFocusHandle.value()
}
