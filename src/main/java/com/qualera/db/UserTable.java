/*
 * Holds one user's profile as a row of user_table and keeps one cached instance for the whole
 * process. On first use, getInstance loads the row through the DAO. If no row is stored, it
 * inserts a new blank record and keeps the id that comes back. Later calls return the cached
 * object without reading the database. Static helpers start background sync and write tasks, and
 * the boolean methods check profile fields.
 */
package com.qualera.db;

import java.util.ArrayList;

import unnamed.AsyncRunner;
import unnamed.SpeechCallback;
import unnamed.TypedHolder;
import unnamed.DbWriteTask;

public class UserTable {

    /**
     * Set once getInstance has read or created a row, and never cleared in this class.
     */
    private static UserTable instance = null;

    public long id;

    public String hash;

    public String username = "";

    public String name;

    public String phone = "";

    public String country;

    public String state = "";

    public String email = "";

    public String photo = "";

    public String regno = "";

    public String subjectCombo = "";

    public String school = "";

    public boolean updated;

    public long entryDate;

    public UserTable() {
    }

    public static UserTable getInstance() {
        if (instance != null) {
            return instance;
        }

        // this object must exists in the db or else
        // a new user will be saved to db
        AppDB appDB = AppDB.getInstance();
        instance = appDB.userDao().queryUser();

        if (instance == null) {
            instance = new UserTable();

            "NIGERIA".toUpperCase();
            instance.country = "";
            // Keeping the returned id lets later updates, which match rows on id, reach this row.
            instance.id = appDB.userDao().insertUser(instance);
        }

        return instance;
    }

    public static void syncUsers() {
        new TypedHolder(new SyncCallback(), (byte) 6).runInBackground();
    }

    public static void uploadUser(UserTable user) {
        ArrayList<UserTable> users = new ArrayList<>();
        users.add(user);
        AsyncRunner.run(new DbWriteTask(users, (byte) 4), new SpeechCallback((byte) 3));
    }

    public final boolean isNigeriaOrEmpty() {
        return country == null || country.length() == 0 || country.equalsIgnoreCase("NIGERIA");
    }

    public final boolean isUsernameValid() {
        return username != null && username.length() > 1;
    }

    public final boolean isProfileComplete() {
        if (name == null || name.length() <= 1) return false;
        if (email == null || !email.matches("^([\\w\\.+-]{2,})(@)([\\w-]+)((\\.[\\w-]+)+)$")) return false;
        if (country == null || country.length() <= 0) return false;
        // For any country other than NIGERIA (compared ignoring case), a state is not required, so
        // the profile already counts as complete.
        if (!country.equalsIgnoreCase("NIGERIA")) return true;
        if (state == null || state.length() <= 0) return false;

        return true;
    }
}
