package unnamed;

/**
 * A virtual lab on the labs grid: the companion app it opens.
 */
public final class PlaceholderItem {
    public final String title = "Physics Lab";
    public final String packageName = "com.mavinhub.physicslab";
}
