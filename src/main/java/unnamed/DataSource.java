/*
 * A byte source that is opened with a DataRequest before reading and closed afterwards. It reports
 * its URI and response headers and accepts transfer listeners.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource extends ByteReader {

    Uri getUri();

    /**
     * Implementations without headers inherit this empty map.
     */
    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    long open(DataRequest dataSpec) throws UnsupportedEncodingException, RequestFailedException, SourceReadException;

    void close() throws ContentReadException, ResourceReadException, CacheReadException, AssetReadException, FileReadException;

    void addTransferListener(TransferObserver transferListener);
}
