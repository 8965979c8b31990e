package unnamed;

/** A component whose kind tells which part it provides. */
public final class ComponentImpl implements Component {
    public final byte kind;

    public ComponentImpl(byte kind) {
        this.kind = kind;
    }
}
