package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.qualera.db.AppDB;
import com.qualera.db.ResultDao_Impl;

/**
 * The saved results, kept up to date with result_table.
 */
public final class ResultHistoryViewModel extends ViewModel {
    public final LiveData results;

    public ResultHistoryViewModel() {
        this.results = ((ResultDao_Impl) AppDB.getInstance().resultDao()).observeResults();
    }
}
