/*
 * Holds one chat message row: the thread and material codes, the message text in data, the role
 * and the entry date, bound in that column order by TutorChatDao_Impl. Role strings are kept as
 * constants.
 */
package com.qualera.db;

public class TutorChatTable {
   public static final String ASSISTANT_ROLE = "assistant";
   static final int MAX_THREAD = 500;
   public String materialCode;
   public String data = "";
   public long entryDate = 0L;
   public String role = "";
   public String threadCode;
   public long id;
   public static final String TOOL_ROLE = "tool";
   public static final String USER_ROLE = "user";
}
