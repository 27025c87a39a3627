package de.daldaro.ui.common.navigation

/**
 * All the Destinations that are available in the app
 */
interface DaldaroDestination {
}
