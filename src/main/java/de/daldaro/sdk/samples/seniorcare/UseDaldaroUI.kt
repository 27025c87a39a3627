/*
 * Connects an Android app to the senior-care SDK. The application initializes the SDK once with
 * the senior-care industry. Each activity then attaches the speech-button fragment and, within its
 * lifecycleScope, streams the user and configuration into the SDK and the SDK's results back to
 * the app.
 */
package de.daldaro.sdk.samples.seniorcare

import android.app.Application
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope

import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUI
import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
import de.daldaro.sdk.api.user.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun AppCompatActivity.onCreateActivity(
    user: StateFlow<User>,
    getDaldaroConfiguration: () -> Flow<DaldaroConfiguration>,
    processResult: suspend (DaldaroResult) -> Unit,
) {
    // Relies on onCreateApplication having run DaldaroSDK.init first; Application.onCreate runs
    // before any activity is created.
    val daldaroSdk = DaldaroSDK.getInstance()
    // Looking the fragment up by tag first reuses the one the FragmentManager restores after
    // recreation, such as a rotation, instead of adding a second button.
    val daldaroButtonUI = supportFragmentManager.findFragmentByTag("SeniorCareSpeechButtonUI")
        as? SeniorCareSpeechButtonUI
        ?: SeniorCareSpeechButtonUI().also {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, it, "SeniorCareSpeechButtonUI")
                .commit()
        }
    daldaroButtonUI.seniorCareButtonUIManager.setSpeechButtonBottomPadding(50.dp)

    // A StateFlow delivers its current value first, so the SDK receives a user as soon as
    // collection starts, and again on every change.
    user.onEach {
        daldaroSdk.setUser(it)
    }.launchIn(lifecycleScope)

    getDaldaroConfiguration().onEach {
        daldaroSdk.seniorCare.seniorCareSpeechManager.configurationManager.setConfiguration(it)
    }.launchIn(lifecycleScope)

    // onEach suspends until processResult returns, so a slow handler delays the handling of later
    // results.
    daldaroSdk.seniorCare.seniorCareSpeechManager.results.onEach(processResult)
        .launchIn(lifecycleScope)
}

fun Application.onCreateApplication() {
    DaldaroSDK.init(DaldaroSDKInitContext(this), DaldaroSDKIndustry.SENIOR_CARE)
}

fun LinearLayout.setContent(action: LinearLayout.() -> Unit) {
    action(this)
}
