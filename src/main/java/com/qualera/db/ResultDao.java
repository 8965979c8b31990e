/*
 * Declares the ResultDao type with no methods; ResultDao_Impl implements it.
 */
package com.qualera.db;

public interface ResultDao {
}
