/*
 * Plain row holder for one chat message: its text fields start empty and both timestamps start at
 * zero.
 */
package com.qualera.db;

public class LiveChatMessageTable
{
    public long id;

    public String messageId = "";

    public String threadCode = "";

    public String role = "";

    public String status = "";

    public String data = "";

    public long createdAt = 0;

    public long updatedAt = 0;
}
