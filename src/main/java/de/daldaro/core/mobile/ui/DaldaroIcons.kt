/*
 * Declares DaldaroIcons, a singleton object in the UI package with no members.
 */
package de.daldaro.core.mobile.ui

object DaldaroIcons
