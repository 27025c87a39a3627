/*
 * Pairs one help group with any number of tags to describe which context help applies to a screen.
 * setTags returns the instance, so tags can be chained after construction.
 */
package de.peltevia.vivendimobil.data.classes;

public class ContextHelp {

    /**
     * This default is overridden by every constructor, so a ContextHelp never keeps Allgemein
     * unless it is passed in.
     */
    public ContextHelpGroup Group = ContextHelpGroup.Allgemein;
    public ContextHelpTag[] Tags = {};

    /**
     * The no-argument form marks the group as unknown, with no tags.
     */
    public ContextHelp() { Group = ContextHelpGroup.Unbekannt; }
    public ContextHelp(ContextHelpGroup group) { Group = group; }
    public ContextHelp(ContextHelpGroup group, ContextHelpTag...tags) {
        Group = group;
        // The varargs array itself is kept as the tag list.
        Tags = tags;
    }
    public ContextHelp setTags(ContextHelpTag...tags) {
        Tags = tags;
        return this;
    }
}
