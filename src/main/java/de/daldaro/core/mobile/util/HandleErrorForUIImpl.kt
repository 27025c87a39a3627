package de.daldaro.core.mobile.util

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.general_error_message
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.util.HandleErrorForUI
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.withContext
import org.jetbrains.compose.resources.getString

/**
 * Reports an error that is about to be shown to the user (failures only, see isFailure) and gives
 * the text to show: the error's own message, else the default message, else the general error text.
 */
class HandleErrorForUIImpl(
    private val analytics: Analytics,
) : HandleErrorForUI {

    override suspend fun handleError(throwable: Throwable, defaultMessage: String?): String =
        handleError(throwable) ?: defaultMessage ?: getString(Res.string.general_error_message)

    override suspend fun handleError(throwable: Throwable): String? {
        analytics.logIfFailure(throwable.withContext("handle error for ui"))
        return throwable.message
    }
}
