// Stand-in for compose.icons.TablerIcons of compose-icons (br.com.devsrsouza.compose.icons:tabler-icons), which
// no registry serves with classes: the receiver the Tabler icon properties hang on (see compose/icons/tablericons/).
package compose.icons

public object TablerIcons
