package de.daldaro.core.mobile.util

import de.daldaro.core.mobile.BuildKonfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Manages E2E test mode state at runtime. Initialized from [BuildKonfig.isE2E]
 * but can be overridden.
 */
class E2ETestManager {
    /**
     * Starts from the build-time flag. setEDETestMode changes only this instance, and collectors
     * of isE2ETest see the new value.
     */
    private val _isE2ETest = MutableStateFlow(BuildKonfig.isE2E)

    val isE2ETest: StateFlow<Boolean> = _isE2ETest.asStateFlow()

    fun setE2ETestMode(isE2ETest: Boolean) {
        _isE2ETest.value = isE2ETest
    }
}
