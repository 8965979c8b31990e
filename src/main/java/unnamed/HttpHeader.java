/*
 * Immutable header name and value, with equality through TextUtils.equals on both fields, a hash
 * combining both, and a "Header[name=…,value=…]" text form.
 */
package unnamed;

import android.text.TextUtils;

public final class HttpHeader {
    public final String name, value;

    public HttpHeader(String name, String value) { this.name = name; this.value = value; }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final HttpHeader h = (HttpHeader) o;

        return TextUtils.equals(name, h.name) && TextUtils.equals(value, h.value);
    }

    /**
     * Null fields hash as 0, matching equals, which treats two nulls as equal; a header with both
     * fields null hashes to 0.
     */
    @Override public final int hashCode() { return 31 * (name == null ? 0 : name.hashCode()) + (value == null ? 0 : value.hashCode()); }

    @Override public final String toString() { return StringBuilderUtils.appendValueAndClose(new StringBuilder("Header[name=").append(name).append(",value="), value, "]"); }
}
