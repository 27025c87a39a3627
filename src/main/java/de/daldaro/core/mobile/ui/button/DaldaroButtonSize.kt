/*
 * Lists three button sizes, ordered from Small to Large.
 */
package de.daldaro.core.mobile.ui.button

enum class DaldaroButtonSize {
    Small,
    Medium,
    Large,
}
