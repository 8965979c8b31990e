/*
 * ViewModel that exposes the notify DAO's observeUnread query as LiveData; the query is obtained
 * once, when the ViewModel is constructed.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.qualera.db.AppDB;
import com.qualera.db.NotifyDao_Impl;

public class NotifyViewModel extends ViewModel {

    public final LiveData notifications;

    public NotifyViewModel() {
      this.notifications = ((NotifyDao_Impl) AppDB.getInstance().notifyDao()).observeUnread();
    }

}
