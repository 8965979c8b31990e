/*
 * Declares no methods; callers reach the operations through TutorChatDao_Impl.
 */
package com.qualera.db;

public interface TutorChatDao {
}
