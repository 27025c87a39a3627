// Stand-in for compose.icons.Octicons of compose-icons (br.com.devsrsouza.compose.icons:octicons), which no
// registry serves: the receiver the Octicons icon properties hang on (see compose/icons/octicons/).
package compose.icons

public object Octicons
