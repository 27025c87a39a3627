package de.daldaro.ui.common.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

interface DaldaroNavigator {

    /**
     * Sets the wrapped NavController instance to support proxied calls to the NavController.
     */
    fun setNavController(navController: NavHostController)

    /**
     * Navigate to the given destination, see [DaldaroDestination] for more info.
     */
    suspend fun navigate(destination: DaldaroDestination, navOptions: NavOptions = navOptions { this.launchSingleTop = true })

    /**
     * Pop up to a specific destination.
     */
    suspend fun popBackStack(destination: DaldaroDestination, inclusive: Boolean = false): Boolean

    /**
     * Navigate up to the parent of the current destination.
     */
    suspend fun navigateUp(): Boolean
}
