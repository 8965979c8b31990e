package unnamed;

import java.io.IOException;

/**
 * Makes the codec adapter for a track.
 */
public interface MediaAdapterFactory {
    MediaAdapter createAdapter(ResultPresenter presenter) throws IOException;
}
