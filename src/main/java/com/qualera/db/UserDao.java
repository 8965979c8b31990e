package com.qualera.db;

/**
 * Declares no methods.
 */
public interface UserDao {
}
