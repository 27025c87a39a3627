package de.daldaro.core.mobile.auth.userselector

import androidx.compose.runtime.MutableState
import de.daldaro.core.mobile.auth.AuthAppUserId
import de.daldaro.core.mobile.auth.AuthIntegrationUserId
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.viewmodel.ViewState

/**
 * A view state of the user selector screen representing the state of the current screen.
 */
sealed interface UserSelectorViewState: ViewState {
    /**
     * Represents loading state of the current screen.
     */
    data object Loading : UserSelectorViewState

    /**
     * Represents error state of the current screen.
     *
     * @param message A user friendly text message about occurred error.
     */
    data class Error(val message: UiText) : UserSelectorViewState

    /**
     * Represents successful content in form of groups [Content.UiSection]s of registered and
     * not registered users.
     */
    data class Content(
        val sections: List<UiSection>,
        val isListEmpty: Boolean,
        val searchValue: MutableState<String>,
        val isNewUserRegistrationEnabled: Boolean,
    ) : UserSelectorViewState {

        /**
         * The header is nullable, so a section may have no title or subtitle.
         */
        data class UiSection(
            val header: UiSectionHeader?,
            val users: List<UiUser>,
        )

        data class UiSectionHeader(
            val title: UiText,
            val subTitle: UiText,
        )

        /**
         * Sealed, so a when over UiUser covers only Registered and NotRegistered; adding a subtype
         * makes such exhaustive whens fail to compile.
         */
        sealed interface UiUser {

            /**
             * These shared fields can be read without checking which subtype a user is.
             */
            val firstName: String
            val lastName: String
            val integrationDisplayUserName: String
            val isSelected: Boolean

            /**
             * Identified by an app user id, whereas NotRegistered carries an integration user id.
             */
            data class Registered(
                val appUserId: AuthAppUserId,
                /**
                 * For an app user there is a corresponding integration user was found
                 */
                val correspondingIntegrationUserFound: Boolean,
                override val firstName: String,
                override val lastName: String,
                override val integrationDisplayUserName: String,
                override val isSelected: Boolean,
            ) : UiUser

            /**
             * Unlike Registered, isSelected defaults to false here, so a not registered user built
             * without it starts unselected.
             */
            data class NotRegistered(
                val integrationUserId: AuthIntegrationUserId,
                override val firstName: String,
                override val lastName: String,
                override val integrationDisplayUserName: String,
                override val isSelected: Boolean = false,
            ) : UiUser
        }
    }
}
