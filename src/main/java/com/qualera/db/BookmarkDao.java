/*
 * Marker interface implemented by BookmarkDao_Impl, which holds the bookmark operations.
 */
package com.qualera.db;

public interface BookmarkDao {
}
