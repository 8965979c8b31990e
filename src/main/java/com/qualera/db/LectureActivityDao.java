/*
 * Marker interface implemented by LectureActivityDao_Impl, which holds the lecture activity
 * operations.
 */
package com.qualera.db;

public interface LectureActivityDao {
}
