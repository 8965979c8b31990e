package unnamed;

/**
 * Space a group of views needs before and after its alignment line, and whether the group can
 * stretch. Starts empty: no space measured yet, stretching allowed.
 */
public final class Bounds {
    public int before;
    public int after;
    public int flexibility;

    public Bounds() {
        this.before = Integer.MIN_VALUE;
        this.after = Integer.MIN_VALUE;
        // 2 is CAN_STRETCH.
        this.flexibility = 2;
    }
}
