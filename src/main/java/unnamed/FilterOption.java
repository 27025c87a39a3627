package unnamed;

/** Filter choice of the care report list; FilterDefaults starts it at Alle (all reports). */
public enum FilterOption {
    Alle
}
