/*
 * A serializable name and version pair whose explicit SerialName fixes its serialized type name,
 * whatever the class is called.
 */
package de.daldaro.core.mobile.permission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.daldaro.core.mobile.permission.ConsentManager.systemCheck.Version")
data class SystemCheckVersion(
    val name: String,
    val version: String,
)
