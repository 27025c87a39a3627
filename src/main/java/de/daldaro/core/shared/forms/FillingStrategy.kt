/*
 * Declares an empty marker type whose implementers share the type but inherit no members.
 */
package de.daldaro.core.shared.forms

interface FillingStrategy
