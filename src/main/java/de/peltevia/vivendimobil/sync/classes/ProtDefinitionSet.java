/*
 * Container for protocol definitions, holding arrays of answers, definitions, nodes and structure
 * entries next to the replacement details inherited from RequestDataBase.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtDefinition;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtStruktur;

public class ProtDefinitionSet extends RequestDataBase
{
    public ProtAntwort[] Antworten;
    public ProtDefinition[] Definitions;
    public ProtNode[] Nodes;
    public ProtStruktur[] Struktur;
}
