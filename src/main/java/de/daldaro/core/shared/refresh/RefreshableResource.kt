/*
 * Declares RefreshableResource as an interface with no members.
 */
package de.daldaro.core.shared.refresh

interface RefreshableResource {

}
