package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The app's fragment base: an androidx Fragment.
 */
public class BaseFragment extends Fragment {

    /**
     * The context of the activity hosting this fragment, or null while detached.
     */
    public final Context getHostContext() {
        return getContext();
    }

    public final Activity getHostActivity() {
        return getActivity();
    }

    public final Context getAppContext() {
        return requireContext();
    }
}
