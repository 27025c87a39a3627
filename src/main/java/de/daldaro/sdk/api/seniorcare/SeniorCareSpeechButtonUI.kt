/*
 * Hosts the senior-care speech button as a Fragment whose view comes from a
 * SeniorCareSpeechButtonUiContext it owns. The fragment is single-use: onDetach disposes the
 * context and sets a flag, and a later onCreate on the same instance throws.
 */
package de.daldaro.sdk.api.seniorcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.daldaro.sdk.seniorcare.SeniorCareSpeechUIHelper
import de.daldaro.sdk.seniorcare.getInternalAndroidView

/**
 * Provides the UI for the speech button in the SeniorCare context.
 * Please have a look at SeniorCareSpeechUiCallbacks interface for all callbacks offered for this industry.
 */
public class SeniorCareSpeechButtonUI : Fragment() {

    /**
     * Runs the industry check at construction, before the context field below is created, since
     * initializers run in textual order.
     */
    init {
        SeniorCareSpeechUIHelper.checkIndustry()
    }

    private val context = SeniorCareSpeechButtonUiContext()
    private var wasDetachedOnce = false

    public val seniorCareButtonUIManager: SeniorCareSpeechButtonUIManager
        get() = context.uiManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context's view-model scopes were cancelled in onDetach, so a reattached instance
        // would have no live scopes; error() throws IllegalStateException.
        if (wasDetachedOnce) {
            error("${SeniorCareSpeechButtonUI::class.simpleName} fragment was already detached once and can not be reused. Please create a new instance.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return context.getInternalAndroidView(requireContext())
    }

    override fun onDetach() {
        super.onDetach()
        context.dispose()
        wasDetachedOnce = true
    }
}
