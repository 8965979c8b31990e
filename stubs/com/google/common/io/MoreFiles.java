// Stand-in for the part of Guava's MoreFiles (JRE flavour only; the served guava is the Android one) that the decompiled copies name.
package com.google.common.io;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class MoreFiles {
    /** The entries of a directory (none for anything else): the children in a file tree. */
    public static Iterable a(Path dir) {
        if (!Files.isDirectory(dir, LinkOption.NOFOLLOW_LINKS)) {
            return ImmutableList.of();
        }
        try (DirectoryStream stream = Files.newDirectoryStream(dir)) {
            return ImmutableList.copyOf(stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (DirectoryIteratorException e) {
            throw new UncheckedIOException(e.getCause());
        }
    }
}
