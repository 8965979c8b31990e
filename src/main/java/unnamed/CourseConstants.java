package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * One institution of the course catalog (its details, catchment area and courses), and the fixed
 * lists the course adviser picks from.
 */
public final class CourseConstants {
    /** Separates the states of a catchment area. */
    public static final Pattern CATEGORY_SEPARATOR = Pattern.compile("\\s*,\\s*");

    /** Who owns an institution. */
    public static final String[] owners = {"Federal", "State", "Private"};

    /** Competitive levels from the least to the most competitive; level n is entry n - 1. */
    public static final String[] levels = {"Very Low", "Low", "Moderate", "High", "Very High"};
    public static final String[] levelNames = levels;
    public static final String[] competitions = levels;
    public static final String[] levelColors = {"#A5D6A7", "#C5E1A5", "#FFF59D", "#FFCC80", "#EF9A9A"};
    /** %1$s is the course and %2$s the institution. */
    public static final String[] levelDescriptions = {
            "Few candidates compete for %1$s in %2$s; a fair score and the requirements are usually enough.",
            "Competition for %1$s in %2$s is low; a score around the cut-off usually gets in.",
            "Competition for %1$s in %2$s is moderate; aim well above the cut-off.",
            "Competition for %1$s in %2$s is high; only strong scores get in.",
            "Competition for %1$s in %2$s is very high; only the best scores get in."
    };

    public String name;
    public String abbreviation;
    public String email;
    public String phone;
    public String state;
    public String website;
    public String ownership;
    /** The catchment area as read, and its states. */
    public String category;
    public ArrayList categoryList;
    public ArrayList courses;
}
