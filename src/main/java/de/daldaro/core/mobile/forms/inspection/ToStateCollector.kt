package de.daldaro.core.mobile.forms.inspection

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

// Errors are replaced by an empty string.
private fun FlowCollector<String>.toStateCollector() =
    FlowCollector<FlowState<String>> { value ->
        emit(
            when (value) {
                is FlowState.Normal -> value.state
                is FlowState.Error -> ""
            }
        )
    }
