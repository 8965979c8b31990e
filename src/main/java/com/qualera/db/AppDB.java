/*
 * Defines the app's Room database with one accessor per data-access object and hands out a single
 * shared instance. getInstance builds the database on the first call from the application context,
 * using a fixed file name, and returns that same object afterwards.
 */
package com.qualera.db;

import android.content.Context;

import com.gallatec.qualera.AppController;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDB extends RoomDatabase {
    public abstract RoundDao roundDao();
    public abstract QuestionAttemptDao questionAttemptDao();
    public abstract ScoreDao scoreDao();
    public abstract UsageDao usageDao();
    public abstract UserDao userDao();
    public abstract TutorChatDao tutorChatDao();
    public abstract NotifyDao notifyDao();
    public abstract LiveChatMessageDao liveChatMessageDao();
    public abstract ChallengeResultDao challengeResultDao();
    public abstract ResultDao resultDao();
    public abstract LectureActivityDao lectureActivityDao();
    public abstract LectureTestDao lectureTestDao();
    public abstract BookmarkDao bookmarkDao();

    /**
     * The shared instance, null until getInstance first builds it.
     */
    static AppDB INSTANCE;

    /**
     * synchronized, so two threads calling at once cannot each build a database.
     */
    public static synchronized AppDB getInstance(){
        Context context = AppController.getInstance().getApplicationContext();

        if(INSTANCE == null){
            RoomDatabase.Builder<AppDB> builder = Room.databaseBuilder(context.getApplicationContext(),
                             AppDB.class, "iafsawiicbtrepo");
            // When the schema version changes without a migration, Room drops and recreates the
            // tables instead of failing, so stored rows are lost.
            builder.fallbackToDestructiveMigration();
            // Lets queries run on the main thread; without this, Room throws when a query is made
            // there.
            builder.allowMainThreadQueries();
            INSTANCE = builder.build();
        }
        return INSTANCE;
    }
}
