package unnamed;

/**
 * Marks a holder that keeps a ViewPager for its screen.
 */
public interface PagerListener {
}
