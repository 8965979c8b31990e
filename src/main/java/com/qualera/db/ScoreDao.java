/*
 * Declares no methods, so ScoreTable casts to ScoreDao_Impl to reach them.
 */
package com.qualera.db;

public interface ScoreDao {
}
