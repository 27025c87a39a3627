/*
 * Lists the two shape choices a button can be given.
 */
package de.daldaro.core.mobile.ui.button

enum class DaldaroButtonShape {
    Rounded,
    Rect,
}
