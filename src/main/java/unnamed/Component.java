package unnamed;

/** A part that a component registry sets up and hands out. */
public interface Component {
}
