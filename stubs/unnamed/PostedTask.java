// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

/** Posted after a carousel changes size (kind 9): it lays the carousel out again. */
public final class PostedTask implements Runnable {
    public final CarouselLayoutManager layoutManager;
    public final byte kind;

    public PostedTask(CarouselLayoutManager layoutManager, byte kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.layoutManager.requestLayout();
    }
}
