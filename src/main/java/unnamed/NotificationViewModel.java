/*
 * Holds LiveData of the stored notifications, taken once from the notify DAO when the view model
 * is made.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.qualera.db.AppDB;
import com.qualera.db.NotifyDao_Impl;

/**
 * Every notification, kept up to date with notify_table.
 */
public final class NotificationViewModel extends ViewModel {
    public final LiveData notifications;

    public NotificationViewModel() {
        this.notifications = ((NotifyDao_Impl) AppDB.getInstance().notifyDao()).observeAll();
    }
}
