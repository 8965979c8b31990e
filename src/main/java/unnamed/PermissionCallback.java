package unnamed;

/**
 * Receives the result of a PermissionRequest; kind tells which request it answers.
 */
public final class PermissionCallback {
    public final byte kind;

    public PermissionCallback(byte kind) {
        this.kind = kind;
    }
}
