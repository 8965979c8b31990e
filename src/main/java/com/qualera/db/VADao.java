/*
 * Empty DAO interface with no declared queries.
 */
package com.qualera.db;

public interface VADao {
}
