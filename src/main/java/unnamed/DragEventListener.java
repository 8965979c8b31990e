package unnamed;

/**
 * Listener slot of GraphView for drags on the plot; the view keeps none yet.
 */
public interface DragEventListener {
}
