package unnamed;

/**
 * Study mode on the map: a tapped region is picked in the search box, whose selection handler
 * fills the region and shows its details.
 */
public final class RegionSelectListener implements TouchListener {
    public final GameMapFragment fragment;
    public final byte kind;

    public RegionSelectListener(GameMapFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTouchSelect(float x, float y) {
        TaskRecord element = fragment.mapView.findElementAt(x, y);
        if (element == null || element.attributes.id == null) {
            return;
        }
        // regionList holds the adapter's names upper-cased, in the adapter's order.
        int index = fragment.regionList.indexOf(element.attributes.id.toUpperCase());
        if (index >= 0) {
            fragment.searchBox.setSelection(index);
        }
    }
}
