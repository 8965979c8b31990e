/*
 * Marker interface implemented by ChallengeResultDao_Impl, which holds the challenge result
 * operations.
 */
package com.qualera.db;

public interface ChallengeResultDao {
}
