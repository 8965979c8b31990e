/*
 * Marker interface with no methods, implemented by LiveChatMessageDao_Impl.
 */
package com.qualera.db;

public interface LiveChatMessageDao
{
}
