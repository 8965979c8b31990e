package unnamed;

import java.util.ArrayList;

/**
 * A course's subject requirement: at least minCount subjects, the required ones, one choice from
 * each group, and sets of alternatives of which only one may count.
 */
public final class RuleSet {
    public int minCount;
    public ArrayList required;
    public ArrayList groups;
    public ArrayList alternatives;
}
