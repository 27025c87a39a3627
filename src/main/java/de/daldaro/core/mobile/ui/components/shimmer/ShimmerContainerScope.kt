/*
 * Marker interface with no members for shimmer container content.
 */
package de.daldaro.core.mobile.ui.components.shimmer

interface ShimmerContainerScope
