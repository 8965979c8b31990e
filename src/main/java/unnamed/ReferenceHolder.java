package unnamed;

public final class ReferenceHolder implements StateHolder {
    public final MenuItemImpl delegate;
    public boolean enabled;

    public ReferenceHolder(MenuItemImpl delegate) {
        this.delegate = delegate;
    }
}
