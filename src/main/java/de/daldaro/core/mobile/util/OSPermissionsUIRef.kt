/*
 * Supplies the Activity lazily, calling it again at each permission request.
 */
package de.daldaro.core.mobile.util

import android.app.Activity

public class OSPermissionsUIRef(
    public val activity: () -> Activity,
)
