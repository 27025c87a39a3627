/*
 * Bundles an Android Context with its Application so both travel as one value.
 */
package de.daldaro.core.mobile

import android.app.Application
import android.content.Context

class DaldaroInitContext(val androidContext: Context, val application: Application)
