package unnamed;

/** Items whose listeners are released together with the resources they load from. */
public final class ViewGroupHolder {
    public final ViewItem[] items;
    public final ResourceHolder resourceHolder;

    public ViewGroupHolder(ViewItem[] items, ResourceHolder resourceHolder) {
        this.items = items;
        this.resourceHolder = resourceHolder;
    }
}
