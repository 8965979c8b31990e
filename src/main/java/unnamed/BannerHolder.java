package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.gallatec.ncee.R;

/**
 * An advert of the start screen's carousel; a tap opens its link (ClickDispatcher kind 3).
 */
public final class BannerHolder extends RecyclerHolder {
    public final MixedListAdapter adapter;
    public final ImageView imageView;

    public BannerHolder(MixedListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = (ImageView) view.findViewById(R.id.image_view);
        view.setOnClickListener(new ClickDispatcher(this, (byte) 3));
    }
}
