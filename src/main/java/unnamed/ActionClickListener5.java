package unnamed;

/**
 * The "Requirements / Competitiveness" choice of a course row: holds the row whose course the
 * chosen sheet (ActionClickListener4 kind 6) shows.
 */
public final class ActionClickListener5 {
    public final ClassViewHolder host;

    public ActionClickListener5(ClassViewHolder host) {
        this.host = host;
    }
}
