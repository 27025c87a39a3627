/*
 * Empty implementation of the ShimmerContainerScope marker interface.
 */
package de.daldaro.core.mobile.ui.components.shimmer

internal class ShimmerContainerScopeImpl : ShimmerContainerScope
