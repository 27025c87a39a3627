/*
 * Turns an AppAuth end-session (logout) request into an Activity Result contract. The
 * AuthorizationService builds the intent to launch, and the returned intent is parsed into a
 * Result holding the end-session response or a failure.
 */
package de.daldaro.core.mobile.auth.user

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse

internal class Logout(
    private val authorizationService: AuthorizationService,
) : ActivityResultContract<
        EndSessionRequest,
        Result<EndSessionResponse>,
        >() {
    override fun createIntent(
        context: Context,
        input: EndSessionRequest,
    ): Intent {
        return authorizationService.getEndSessionRequestIntent(
            input,
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Result<EndSessionResponse> {
        // The result code is ignored, and a missing intent is reported as a failure instead of
        // throwing.
        intent ?: return Result.failure(IllegalStateException("Intent is null"))
        val response = EndSessionResponse.fromIntent(intent)
        val exception = AuthorizationException.fromIntent(intent)
        return when {
            // A parsed response takes precedence, and only without one is an AppAuth error turned
            // into an exception.
            response != null -> Result.success(response)
            exception != null -> Result.failure(exception.toException())
            else -> Result.failure(IllegalStateException("No response found"))
        }
    }
}
