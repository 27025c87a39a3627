/*
 * Holds the Android ComponentActivity that useLogin uses to run the login UI.
 */
package de.daldaro.core.mobile.auth.user

import androidx.activity.ComponentActivity

class UserAuthenticationUIRef(val activity: ComponentActivity)
