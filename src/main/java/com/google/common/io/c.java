/*
 * A PermissionSupplier that carries one value whose type follows the kind byte. For kind 0 the
 * value is cast to a FileAttribute and passed to JavaNioCreator.c. For any other kind it is cast
 * to an IOException and passed to JavaNioCreator.d. A kind that does not match the value fails the
 * cast.
 */
package com.google.common.io;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public final class c implements TempFileCreator.JavaNioCreator.PermissionSupplier {
    public final byte a;
    public final Object b;

    public c(Object value, byte kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public FileAttribute get() throws IOException {
        final byte kind = this.a;
        final Object value = this.b;
        switch (kind) {
            case 0:
                return TempFileCreator.JavaNioCreator.c((FileAttribute) value);
            default:
                return TempFileCreator.JavaNioCreator.d((IOException) value);
        }
    }
}
