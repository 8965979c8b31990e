/*
 * A PermissionSupplier with no captured state. get returns the FileAttribute from one of three
 * static TempFileCreator.JavaNioCreator methods, picked by the kind byte, and lets their
 * IOException pass through.
 */
package com.google.common.io;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public final class b implements TempFileCreator.JavaNioCreator.PermissionSupplier {
    public final byte a;

    public b(byte kind) {
        this.a = kind;
    }

    @Override
    public FileAttribute get() throws IOException {
        switch (a) {
            case 0:
                return TempFileCreator.JavaNioCreator.b();
            case 1:
                return TempFileCreator.JavaNioCreator.a();
            default:
                return TempFileCreator.JavaNioCreator.e();
        }
    }
}
