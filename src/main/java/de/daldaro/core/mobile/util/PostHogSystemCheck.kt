/*
 * Checks that the PostHog host can be reached by sending a GET to its root. Only a 404 reply
 * counts as success.
 */
package de.daldaro.core.mobile.util

import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.util.HttpClientProvider
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode

class PostHogSystemCheck(client: HttpClientProvider) : suspend () -> CheckResult {

  /**
   * With expectSuccess off, error statuses come back as a response instead of throwing, which the
   * 404 branch needs.
   */
  private val client: HttpClientProvider = client.config { expectSuccess = false }

  override suspend fun invoke(): CheckResult {
    val result = client.getClient().get(POST_HOG_HOST)
    // A 404 from the host's root still shows that it is reachable
    return if (result.status == HttpStatusCode.NotFound) {
      CheckResult(true, "Can connect to PostHog")
    } else {
      // Any other status, 200 included, fails the check, and the body is read as text for the
      // message.
      CheckResult(false, "Can not connect to PostHog: ${result.status} ${result.body<String>()}")
    }
  }
}
