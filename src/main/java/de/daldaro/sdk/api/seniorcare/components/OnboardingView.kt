package de.daldaro.sdk.api.seniorcare.components

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.ui.AppTheme

/**
 * A view that hosts the onboarding content inside the app theme.
 */
public class OnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    @Composable
    public override fun Content() {
        // The theme follows the E2E test mode reported by the core
        val isE2ETest by DaldaroCore.instance.e2eTestManager.isE2ETest.collectAsState()
        // Each new flag value recomposes this content, so the theme switches while the view stays
        // attached.
        AppTheme(isE2ETest) {
            OnboardingComponent()
        }
    }
}
