package unnamed;

/**
 * Listener slot of GraphView for clicks on a plotted point; the view keeps none yet.
 */
public interface PointClickListener {
}
