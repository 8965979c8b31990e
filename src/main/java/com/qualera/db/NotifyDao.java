/*
 * Marker interface with no methods, implemented by NotifyDao_Impl.
 */
package com.qualera.db;

public interface NotifyDao
{
}
