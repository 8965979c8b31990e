/*
 * Holds the leaderboard screen's state as LiveData: the entry list plus loading and error flags,
 * and starts a fetch through ApiClient. loadLeaderboard does nothing while a load is in progress.
 * Otherwise it clears the entries and resets position, then takes one of three paths. With no
 * network it sets an error message and raises the error flag. When filtered is false it hands a
 * Dispatcher to ApiClient.execute. When filtered is true it sends a keyed "leaderboard" request
 * and keeps the returned id in requestId.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;

import java.util.ArrayList;
import java.util.HashMap;

public class LeaderboardViewModel extends ViewModel {
    public final MutableLiveData error;
    public final MutableLiveData loading;
    /**
     * Has no value until the first loadLeaderboard, which sets it to an empty list.
     */
    public final MutableLiveData entries = new MutableLiveData();
    public int position = 0;
    /**
     * Set only on the filtered path, so an unfiltered load leaves the previous id in place.
     */
    public String requestId = "";
    public boolean filtered = false;
    public String errorMessage = "";

    /**
     * Both flags start as FALSE, so the first loadLeaderboard passes its guard and the Boolean
     * cast never sees null.
     */
    public LeaderboardViewModel() {
        Boolean bool = Boolean.FALSE;
        MutableLiveData loadingValue = new MutableLiveData();
        this.loading = loadingValue;
        loadingValue.setValue(bool);
        MutableLiveData errorValue = new MutableLiveData();
        this.error = errorValue;
        errorValue.setValue(bool);
    }

    public final void loadLeaderboard(String tag, String subject) {
        Object loadingValue = this.loading.getValue();
        if ((Boolean) loadingValue) {
            return;
        }
        this.position = 0;
        MutableLiveData entryList = this.entries;
        ArrayList arrayList = new ArrayList<>();
        // Cleared before the connectivity check, so the offline path also leaves an empty list.
        entryList.setValue(arrayList);

        if (!NetworkUtils2.isConnected()) {
            // The message is set before the error flag, so an observer that reacts to error
            // already finds the text.
            errorMessage = AppController.getInstance().getString(R.string.error_fetching_leaderboard);
            error.setValue(Boolean.TRUE);
            // Clearing loading keeps the next call from being ignored by the guard.
            loading.setValue(Boolean.FALSE);
            return;
        }

        if (!filtered) {
            error.setValue(Boolean.FALSE);
            loading.setValue(Boolean.TRUE);

            new ApiClient((byte) 13).execute(new Dispatcher(
                this,
                tag,
                subject,
                (byte)20
            ));
            return;
        }

        TypedHolder holder = new TypedHolder(this, (byte) 23);

        error.setValue(Boolean.FALSE);
        loading.setValue(Boolean.TRUE);

        ApiClient apiClient = new ApiClient((byte) 13);
        HashMap<String, String> params = new HashMap<>();
        params.put("tag", tag);
        params.put("subject", subject);
        requestId = apiClient.request("leaderboard", params, holder);
    }
}
