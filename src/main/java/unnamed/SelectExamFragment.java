/*
 * Fragment for a SelectExamActivity that shows the activity's exam choices in a grid. onAttach
 * keeps the host, and any other kind of host is passed to HostCheck.fail. onCreateView builds a
 * full-size RecyclerView. onViewCreated, which the lifecycle calls after both, wires a
 * MixedListAdapter over activity.choices and sets the grid span from CacheCrypto.spanCount. It
 * also starts an async ResultListSupplier whose output a DispatchCallback applies to the same
 * choices list.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.qualera.SelectExamActivity;

import java.util.ArrayList;

public class SelectExamFragment extends BaseFragment {
    public SelectExamActivity activity;
    public RecyclerView recyclerView;
    public MixedListAdapter adapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof SelectExamActivity) {
            activity = (SelectExamActivity) context;
        } else {
            HostCheck.fail(context);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getHostContext();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onAttach, so activity is set; a host of another type would leave it null
        // here.
        activity.updateToolbar("Select Exam", "", true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final var examChoices = activity.choices;
        MixedListAdapter listAdapter = new MixedListAdapter((byte) 5);
        new ArrayList<>();
        // The adapter holds the activity's list object itself, the same one passed to the
        // DispatchCallback below.
        listAdapter.items = examChoices;
        adapter = listAdapter;
        listAdapter.callback = new ResultDispatcher(this, (byte) 16);

        int spanNumber = CacheCrypto.spanCount();
        RecyclerView.LayoutManager layout = new GridLayoutManager(getHostContext(), spanNumber);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);


        final TableResultConsumer mergeObserver = new TableResultConsumer(
                new DispatchCallback(this, examChoices, (byte) 13), (byte) 1);

        AsyncRunner.run(new ResultListSupplier(true), mergeObserver);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Recomputes the grid span for the new configuration on the RecyclerView made in
        // onCreateView.
        CacheCrypto.updateSpanCount(recyclerView);
    }
}
