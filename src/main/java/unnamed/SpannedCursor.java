/*
 * TextCursor decorator that forwards every cursor operation to a wrapped cursor and adds format
 * spans looked up in a LayoutData. currentSpan and spanAt read data.spans at the wrapped cursor's
 * position or mapped index. Equality needs both the wrapped cursor and the data to be equal, and
 * hashCode combines the same two fields.
 */
package unnamed;

public final class SpannedCursor implements TextCursor {
    public final TextCursor cursor;

    public final LayoutData data;

    public SpannedCursor(final TextCursor cursor, final LayoutData data) {
        this.cursor = cursor;
        this.data = data;
    }

    @Override
    public final void begin() {
        cursor.begin();
    }

    @Override
    public final void end() {
        cursor.end();
    }

    @Override
    public final int position() {
        return cursor.position();
    }

    @Override
    public final FormatInfo currentSpan() {
        // Uses the raw position with no mapIndex step, so spans must be indexed the same way the
        // position is.
        return data.spans[cursor.position()];
    }

    @Override
    public final FormatInfo spanAt(final int n) {
        // Converts n through the wrapped cursor's mapping before indexing the span array.
        return data.spans[cursor.mapIndex(n)];
    }

    @Override
    public final LayoutData getData() {
        return data;
    }

    @Override
    public final void moveToStart() {
        cursor.moveToStart();
    }

    @Override
    public final int measure(final int n) {
        return cursor.measure(n);
    }

    @Override
    public final int length() {
        return cursor.length();
    }

    @Override
    public final int mapIndex(final int n) {
        return cursor.mapIndex(n);
    }

    @Override
    public final void setFlag(final boolean b) {
        cursor.setFlag(b);
    }

    @Override
    public final void setScale(final float n) {
        cursor.setScale(n);
    }

    @Override
    public final void next() {
        cursor.next();
    }

    @Override
    public final boolean equals(final Object o) {
        // sameCursor covers identity and compares the wrapped cursors; the data must then match
        // too.
        if (sameCursor(o) && o instanceof SpannedCursor) {
            final SpannedCursor spannedCursor = (SpannedCursor)o;
            return data.equals(spannedCursor.data);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 × cursor hash + data hash, built from the same two fields that equals compares.
        final int hash = cursor.hashCode() * 31;
        return data.hashCode() + hash;
    }

    /**
     * Compares only the wrapped cursors and ignores data, so it is looser than equals.
     */
    public final boolean sameCursor(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SpannedCursor)) {
            return false;
        } else {
            final SpannedCursor spannedCursor = (SpannedCursor)o;
            return cursor.equals(spannedCursor.cursor);
        }
    }
}
