/*
 * Builds the challenge's first page entirely in code as a full-size RecyclerView. Its adapter
 * takes the host activity's rounds list and uses the activity as its data source. The host is
 * captured in onAttach, which runs before the view callbacks that use it. Each resume resets the
 * header title.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.qualera.ChallengeActivity;

/**
 * The challenge's first page: one row per competition round (MixedListAdapter type 1). A row
 * opens that round.
 */
public class MainFragment extends BaseFragment {
    public ChallengeActivity activity;
    public RecyclerView recyclerView;
    public MixedListAdapter adapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a ChallengeActivity.
        activity = (ChallengeActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getHostContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The header is set on every resume, so it is restored when this page comes back into
        // view.
        activity.setHeader(AppSettings.replacePlaceholders("[ExamName] Challenge"), "");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MixedListAdapter listAdapter = new MixedListAdapter((byte) 1);
        // The adapter is given the rounds list itself, so it lists whatever that list holds.
        listAdapter.items = activity.getState().rounds;
        listAdapter.dataSource = activity;
        adapter = listAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(listAdapter);
    }
}
