/*
 * Declares no methods, so UsageTable casts to UsageDao_Impl to use it.
 */
package com.qualera.db;

public interface UsageDao {
}
