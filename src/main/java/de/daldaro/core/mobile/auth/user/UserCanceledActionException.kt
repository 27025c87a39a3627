/*
 * An unchecked exception with a fixed message that signals the user canceled an action.
 */
package de.daldaro.core.mobile.auth.user

class UserCanceledActionException : RuntimeException("User canceled action")
