/*
 * Shows the notification list in a RecyclerView and keeps it tied to a NotificationViewModel,
 * whose notifications data is observed through a TaskRouter bound to this activity. The adapter
 * starts empty. The options menu offers a delete-all action, which shows a snackbar when the
 * adapter's data source is empty and otherwise asks for confirmation first.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.CollectionFactory;
import unnamed.DeleteAllListener;
import unnamed.MiscUtils;
import unnamed.MixedListAdapter;
import unnamed.NavigableActivity;
import unnamed.NotificationViewModel;
import unnamed.TaskRouter;

public class NotificationActivity extends NavigableActivity {

    public MixedListAdapter notificationAdapter;
    public RecyclerView notificationList;

    public static final int DEFAULT_COUNT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setupToolbar(getString(R.string.notifications));
        notificationList = (RecyclerView) findViewById(R.id.recyclerView);
        notificationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with empty items and an empty data source and is refreshed before
        // being attached, so the first layout shows an empty list.
        ArrayList items = new ArrayList<>();
        MixedListAdapter listAdapter = new MixedListAdapter((byte) 3);
        new ArrayList<>();
        listAdapter.items = items;
        listAdapter.dataSource = new ArrayList<>();
        listAdapter.refresh();
        notificationAdapter = listAdapter;
        notificationList.setAdapter(listAdapter);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = MiscUtils.getDefaultFactory(this);
        CreationExtras extras = MiscUtils.getDefaultExtras(this);
        // The provider uses this activity's own store, default factory and extras, so the view
        // model is scoped to this activity.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        Class<NotificationViewModel> modelClass = NotificationViewModel.class;
        String className = modelClass.getCanonicalName();
        // The view model is kept under a key built from its class name
        if (className != null) {
            // The key is the prefix plus the canonical class name; a later get with the same key
            // and class returns the instance already held in the store. The data is observed with
            // this activity as lifecycle owner.
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass).notifications
                    .observe(this, new TaskRouter(this, (byte) 26));
            return;
        }
        // Local and anonymous classes have no canonical name, so getCanonicalName returns null and
        // this throws instead of creating the view model.
        CollectionFactory.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final String getScreenName() {
        return "notification";
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.result_bookmark_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.deleteAllMenu) {
            // DEFAULT_COUNT is 0, so the snackbar appears only when the data source is empty.
            if (((List) notificationAdapter.dataSource).size() == DEFAULT_COUNT) {
                Snackbar.make(notificationList, getString(R.string.no_notification), 0).show();
            } else {
                AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);
                alertBuilder.setTitle(R.string.delete_all);
                alertBuilder.setMessage(R.string.all_notify_will_be_deleted);
                // Only the delete button carries a listener; cancel is given none.
                alertBuilder.setPositiveButton(R.string.delete_name, new DeleteAllListener((byte) 5));
                alertBuilder.setNegativeButton(R.string.cancel, null);
                alertBuilder.show();
            }
        }
        // Every item, delete-all included, still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }
}
