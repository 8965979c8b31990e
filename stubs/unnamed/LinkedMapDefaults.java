// Stand-in for a renamed media3 internal that CopiedLinkedMap names: the empty value set.
package unnamed;

public final class LinkedMapDefaults {
    public static final LinkedMapBase EMPTY = new LinkedMapBase();
}
