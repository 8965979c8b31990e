/*
 * Marker interface with no methods, implemented by LectureTestDao_Impl.
 */
package com.qualera.db;

public interface LectureTestDao
{
}
