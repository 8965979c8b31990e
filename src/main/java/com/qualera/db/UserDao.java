package com.qualera.db;

import java.util.ArrayList;

/**
 * Reads, inserts and updates the user_table row.
 */
public interface UserDao {
    UserTable queryUser();
    Long insertUser(UserTable user);
    void updateUsers(ArrayList<UserTable> users);
}
