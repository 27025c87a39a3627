/*
 * Holds two prebuilt composable lambdas for the granted-camera state: one renders
 * GrantedCameraPermissionContent inside a Column, the other wraps that same lambda in a
 * DaldaroSurface.
 */
package de.daldaro.core.mobile.deviceregistration.qrcode

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletons {

    object GrantedCameraPermissionContentKt {
        val grantedColumnContent: @Composable () -> Unit = {
            Column {
                // Scanned codes are ignored here.
                GrantedCameraPermissionContent({})
            }
        }

        /**
         * Reuses the column lambda as the surface's content, so both lambdas show the same layout.
         */
        val grantedSurfaceContent: @Composable () -> Unit = {
            DaldaroSurface(content = grantedColumnContent)
        }
    }
}
