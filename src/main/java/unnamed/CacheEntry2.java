/*
 * Holds the header part of a cached response and converts it between three forms: a CacheMetadata
 * object, this record of final fields, and a binary stream. The CacheMetadata constructor copies
 * the fields and builds a header list when none is present. toCacheEntry goes back the other way,
 * pairing the stored headers with a body byte array. readHeader and writeHeader use the same field
 * order behind the same leading int, so a change to one must be mirrored in the other.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class CacheEntry2 {

    public CacheEntry2(String key, CacheMetadata entry) {
        this(key, entry.etag, entry.serverDate, entry.lastModified, entry.ttl, entry.softTtl,
             toHeaderList(entry));
    }

    /**
     * Uses the ordered header list when one exists; only when it is null is a list built from the
     * map, with one HttpHeader per entry in the map's iteration order. The map must then be
     * non-null.
     */
    private static List toHeaderList(CacheMetadata entry) {
        if (entry.responseHeaders != null) {
            return (entry.responseHeaders);
        } else {
            Map map = entry.headerMap;
            List result = new ArrayList(map.size());
            Iterator it = map.entrySet().iterator(); 
            while (it.hasNext()) {
                Map.Entry e = (Map.Entry)it.next(); 
                result.add(new HttpHeader((String)((Map.Entry)e).getKey(), (String)((Map.Entry)e).getValue()));
            }
            return result;
        }
    }

    public CacheMetadata toCacheEntry(byte[] data) {
        CacheMetadata entry = new CacheMetadata();
        entry.data = data;
        entry.etag = etag;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.ttl = ttl;
        entry.softTtl = softTtl;
        // Case-insensitive ordering lets a lookup for "content-type" find a header stored as
        // "Content-Type"; when two headers share a name, the later one in the list overwrites the
        // earlier one.
        TreeMap headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        List col = responseHeaders; 
        Iterator it = col.iterator();
        Iterator it2 = it;
        while (it2.hasNext()) {
            HttpHeader header = (HttpHeader)it2.next();
            headers.put(header.name, header.value);
        }
        entry.headerMap = headers;
        // The entry gets a read-only view of the stored list, so callers cannot add or remove
        // headers through it.
        entry.responseHeaders = Collections.unmodifiableList(col);
        return entry;
    }

    public final String key;
    public final String etag;
    /**
     * The only non-final field; no method of this class sets it.
     */
    public long size;
    public final long ttl;
    public final long serverDate;
    public final long lastModified;
    public final List responseHeaders;
    public final long softTtl;

    public CacheEntry2(String key, String etag, long serverDate, long lastModified, long ttl,
                          long softTtl, List responseHeaders) {
      this.key = key;
      // Maps "" to null so that the round trip through writeHeader, which writes null as "", gives
      // back null.
      this.etag = ("".equals(etag)) ? null : etag;
      this.serverDate = serverDate;
      this.lastModified = lastModified;
      this.ttl = ttl;
      this.softTtl = softTtl;
      this.responseHeaders = responseHeaders;
    }

    public static CacheEntry2 readHeader(CacheInputStream src) throws IOException {
        int magic = CacheIo.readInt(src);
        // The first int must equal the value writeHeader writes first; anything else rejects the
        // stream before further fields are read.
        if (magic != 538247942) {
            throw new IOException();
        }
        String key = CacheIo.readString(src);
        String etag = CacheIo.readString(src);
        long serverDate = CacheIo.readLong(src);
        long lastModified = CacheIo.readLong(src);
        long ttl = CacheIo.readLong(src);
        long softTtl = CacheIo.readLong(src);
        int size = CacheIo.readInt(src);
        List headers;
        // A negative count cannot be a list length, so it is reported through throwIoException
        // with the count in the message.
        if (size < 0) {
            MultiTypeHandler.throwIoException(ViewStringUtils.appendIntToMessage(size, "readHeaderList size="));
            return null;
        } else {
            // With zero headers the shared immutable empty list is used; the loop below then does
            // not run, so nothing is added to it.
            headers = (size == 0 ? Collections.emptyList() : new ArrayList());
            for (int i = 0; i < size; ++i) {
                // Interning makes repeated header names and values share one String instance
                // across entries.
                String key1 = CacheIo.readString(src).intern();
                String value = CacheIo.readString(src).intern();
                headers.add(new HttpHeader(key1, value));
            }
        }
        return new CacheEntry2(key, etag, serverDate, lastModified, ttl, softTtl, headers);
    }

    public boolean writeHeader(BufferedOutputStream dest) {
        try {
            CacheIo.writeInt(dest, 538247942);
            CacheIo.writeString(dest, key);
            // null is written as "" so that readString always has a string to read; the
            // constructor turns it back into null.
            CacheIo.writeString(dest, etag == null ? "" : etag);
            CacheIo.writeLong(dest, serverDate);
            CacheIo.writeLong(dest, lastModified);
            CacheIo.writeLong(dest, ttl);
            CacheIo.writeLong(dest, softTtl);
            // A null header list is written as count 0, which readHeader reads back as an empty
            // list rather than null.
            if (responseHeaders != null) {
                int size = responseHeaders.size();
                CacheIo.writeInt(dest, size);
                Iterator it = responseHeaders.iterator();
                while (it.hasNext()) {
                    HttpHeader header = (HttpHeader)it.next();
                    CacheIo.writeString(dest,header.name);
                    CacheIo.writeString(dest,header.value);
                }
            } else {
                CacheIo.writeInt(dest, 0);
            }
            // Flushes the buffered bytes before success is reported; an IOException at any step is
            // logged and returned as false instead of being thrown.
            dest.flush();
            return true;
        } catch (IOException e) {
            RequestLog.debug("%s", e.toString());
            return false;
        }
    }

}
