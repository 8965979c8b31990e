/*
 * Builds and runs the app's home screen. onCreate loads AppSettings and fills a GridLayout with
 * menu tiles. Some tiles appear only when a feature flag or the product short name allows it, and
 * each tile passes its own launcher code to an ActivityLauncher. onCreate also sets up the
 * toolbar, the navigation drawer with a profile header, a sideways advert list, a notification
 * ViewModel observer, a notification-permission request and a back-press callback. refreshProfile
 * redraws the drawer header and updateNotificationBadge redraws the bell icon, while onResume runs
 * refreshProfile again and re-hides the activation buttons. The headerView and permissionRequest
 * fields are set in onCreate and read by later calls, so those calls depend on onCreate having
 * reached them first.
 */
package com.gallatec.qualera;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.gallatec.ncee.R;
import com.qualera.db.UserTable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import unnamed.AppSettings;
import unnamed.AsyncRunner;
import unnamed.MixedListAdapter;
import unnamed.PreferenceStore;
import unnamed.ListUtils;
import unnamed.CacheCrypto;
import unnamed.ActionClickListener;
import unnamed.ActivityLauncher;
import unnamed.NavigableActivity;
import unnamed.NotifyViewModel;
import unnamed.CollectionFactory;
import unnamed.ChallengeStartListener;
import unnamed.PoolHolder;
import unnamed.IconUtils;
import unnamed.AssetReader;
import unnamed.ResponseEvent;
import unnamed.ResourceColors;
import unnamed.StartClickListener;
import unnamed.PermissionRequest;
import unnamed.PermissionCallback;
import unnamed.ImageItem;
import unnamed.NetworkUtils2;
import unnamed.UiUtils;
import unnamed.AlertDialogBuilder;
import unnamed.ActionClickListener4;

/**
 * The main menu will be displayed from here.
 *
 */
public class StartActivity extends NavigableActivity implements NavigationView.OnNavigationItemSelectedListener {
	/**
	 * Null until onCreate finds them; they are hidden there and again in onResume whenever
	 * AppSettings.activated is true.
	 */
	public View activateButton = null, supportButton = null;
	public DrawerLayout drawerLayout;
	public NavigationView navigationView;
	/**
	 * Bell icon whose bitmap updateNotificationBadge replaces on every call, so it must be found
	 * before the first badge update in onCreate.
	 */
	public ImageView notifyIcon;
	/**
	 * Drawer header inflated in onCreate; refreshProfile finds the picture and name views inside
	 * it, so it must be set before that method runs.
	 */
	public View headerView;
	public Menu menu;
	public Toolbar toolbar;
	/**
	 * The same object onCreate queues in PermissionRequest.pending; onRequestPermissionsResult
	 * reads its callback, granted list and permissions from this field.
	 */
	public PermissionRequest permissionRequest;
	public static final int DEFAULT_MODE = 0;
	
    /**
     * Fills the drawer header from the stored photo file and the UserTable singleton, and
     * re-attaches the picture's click listener each time it is called.
     */
    public final void refreshProfile() {
        String filename = getString(R.string.photo_file_name);
        File photoFile = new File(getFilesDir(), filename);
        try {
            // createNewFile makes an empty file if none exists and leaves an existing one alone;
            // an IOException is ignored, and the length check below then sees 0 and skips
            // decoding.
            photoFile.createNewFile();
        }
        catch (IOException e) {
        }
    
        ImageView profilePicture = headerView.findViewById(R.id.profile_picture);
        // An empty file means no photo has been saved, so the layout's own image stays in place.
        if(photoFile.length() > 0){
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
            profilePicture.setImageBitmap(bitmap);
        }
    
        UserTable user = UserTable.getInstance();
    
        String userDisplayName;
        // The username is shown only when UserTable reports it valid; otherwise the name field is
        // used.
        if(user.isUsernameValid()) {
            userDisplayName = user.username;
        } else {
            userDisplayName = user.name;
        }
    
        TextView userNameTextView = headerView.findViewById(R.id.user_name);
        userNameTextView.setText(userDisplayName);
    
        // Tapping the picture uses ActionClickListener code 2, while the edit-profile link set in
        // onCreate uses code 1 of the same class.
        ActionClickListener profileListener = new ActionClickListener(StartActivity.this, (byte) 2);
        profilePicture.setOnClickListener(profileListener);
    }
    
    /**
     * Draws the tinted bell and, for a positive count, a filled circle in its top-right quarter
     * with the count centred inside. Counts above 9 show "+9", and zero or negative counts give an
     * empty label and a plain icon, as onCreate's call with 0 does.
     */
    public final void updateNotificationBadge(int count) {
		String badgeCount;
		if(count > 9) {
			badgeCount = "+9";
		} else if(count > 0) {
			badgeCount = (count + "");
		} else {
			badgeCount = "";
		}
		
		int iconColor = getColor(R.color.main_text_color);
		int textColor = getColor(R.color.white);
		int circleColor = getColor(R.color.darkColorAccent);
		// The text size is 8 dp turned into pixels and truncated: at a density of 2.0 that is 16
		// px.
		final int textSize = (int) (8 * getResources().getDisplayMetrics().density);
		Drawable img = getDrawable(R.drawable.ic_notifications);
		Bitmap bitmap = IconUtils.toBitmap(img);
		bitmap = IconUtils.tint(bitmap, iconColor);
		if(badgeCount.length() != 0) {
			final Canvas canvas = new Canvas(bitmap);
			int w = bitmap.getWidth(), h = bitmap.getHeight();
			// The badge square has side w/2 in the top-right corner. For a 48 px wide icon it
			// spans left 24, top 0, right 48, bottom 24, giving a circle of radius 12 centred at
			// (36, 12). The bottom edge is taken from the width, not the height.
			RectF rectF = new RectF(w / 2f, 0f, w, w / 2f);
			TextPaint paint = new TextPaint();
			paint.setAntiAlias(true);
			paint.setColor(circleColor);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2, paint);
			if(badgeCount.length() != 0) {
				final int size = badgeCount.length();
				paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				paint.setTextSize(textSize);
				paint.setColor(textColor);
				// The layout is as wide as the circle, and centre alignment places the text
				// horizontally. With padding turned off, the layout height is just the text
				// height, which is used for vertical centring.
				final int textWidth = (int) (rectF.width());
				StaticLayout.Builder builder = StaticLayout.Builder.obtain(badgeCount, 0, size, paint, textWidth);
				builder.setLineSpacing(0f, 1f);
				builder.setAlignment(Layout.Alignment.ALIGN_CENTER);
				builder.setIncludePad(false);
				StaticLayout staticLayout = builder.build();
				final int textHeight = staticLayout.getHeight();
				// y centres the text block in the square: with a 24 px square and a 12 px layout,
				// y = 0 + (24 - 12) / 2 = 6.
				final float x = rectF.left, y = rectF.top + (rectF.height() - textHeight) / 2f;
				// Translating moves the origin so StaticLayout draws from (0, 0); restore then
				// undoes the shift on the shared canvas.
				canvas.save();
				canvas.translate(x, y);
				staticLayout.draw(canvas);
				canvas.restore();
			}
		}
		notifyIcon.setImageBitmap(bitmap);
    }
    
	/**
	 * Order matters: loadConfig runs before any AppSettings field is read, and headerView is set
	 * before refreshProfile. The method returns early when the ViewModel key cannot be built, and
	 * after the first guardian date is recorded.
	 */
	@Override
	public final void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.activity_start);
		AppSettings.loadConfig();
        
        notifyIcon = findViewById(R.id.notify_icon);
        notifyIcon.setOnClickListener(new StartClickListener(this, (byte) 0));
        
        // A count of 0 draws the plain tinted bell before any notification arrives.
        updateNotificationBadge(0);
        
        GridLayout gridLayout = findViewById(R.id.menu_item_container);
        
        activateButton = findViewById(R.id.activate_button);
        activateButton.setOnClickListener(new StartClickListener(this, (byte) 3));
        
        supportButton = findViewById(R.id.support_button);
        supportButton.setOnClickListener(new StartClickListener(this, (byte) 1));
        
		View aitutorView = findViewById(R.id.aitutorButton);
		aitutorView.setOnClickListener(new ActionClickListener(this, (byte) 0));
		
        int columnCount = CacheCrypto.getColumnCount();
        // The grid column count is twice the value CacheCrypto returns: 3 gives 6 grid columns.
        gridLayout.setColumnCount(2 * columnCount);
        
        // readInt is called once per tile, in the order the tiles are added below, with size set
        // to 0 before the first read.
        PoolHolder colorPool = new PoolHolder((byte) 5);
        colorPool.data = new int[]{
        	R.color.menuColor1, R.color.menuColor2, R.color.menuColor3, R.color.menuColor4,
			R.color.menuColor5, R.color.menuColor6, R.color.menuColor7, R.color.menuColor8,
			R.color.menuColor9, R.color.menuColor10, R.color.menuColor11
        };
        colorPool.size = 0;
        
        String practiceTitle = String.format(getString(R.string.practice_exam_title), AppSettings.examName);
        // The question count is formatted with grouping separators, so 12500 becomes "12,500" in
        // an English locale, before it goes into the with_no_question string.
        String practiceNoQuestion = String.format(getString(R.string.with_no_question), String.format("%,d", Integer.valueOf(AppSettings.questionCount)));
        ResourceColors.addMenuItem(
        	gridLayout, practiceTitle, practiceNoQuestion, R.drawable.practice, colorPool.readInt(),
			false, new ActivityLauncher(this, (byte) 0)
        );
        
        // Optional tiles are added only when their AppSettings flag is set. Launcher codes stay
        // fixed per feature, so a hidden tile leaves a gap in the codes but not in the grid.
        if(AppSettings.lectureFlag) {
			ResourceColors.addMenuItem(
				gridLayout, getString(R.string.classroom_title),
				"Study Materials, Exercises and AI Tutor", R.drawable.classroom,
				colorPool.readInt(), false, new ActivityLauncher(this, (byte) 1)
			);
		}
        if(AppSettings.repFlag){
			// The literal title goes through replacePlaceholders, as the "[ExamName] Challenge"
			// title does further down.
			String examinerReportText = AppSettings.replacePlaceholders("Examiners' Report");
			ResourceColors.addMenuItem(
				gridLayout, examinerReportText, "Important observations from the chief examiners",
				R.drawable.ic_report_white, colorPool.readInt(), false,
				new ActivityLauncher(this, (byte) 2)
			);
		}
        
        ResourceColors.addMenuItem(
        	gridLayout, getString(R.string.note_title), "Intelligent Digital Note For Maths And Science",
			R.drawable.ic_note, colorPool.readInt(), false,
			new ActivityLauncher(this, (byte) 3)
        );
        
        ResourceColors.addMenuItem(
        	gridLayout, getString(R.string.search_title), getString(R.string.search_desc),
			R.drawable.ic_search, colorPool.readInt(), false,
			new ActivityLauncher(this, (byte) 4)
        );
		
		ResourceColors.addMenuItem(
        	gridLayout, getString(R.string.result_history_name), getString(R.string.result_history_desc),
			R.drawable.result, colorPool.readInt(), false,
			new ActivityLauncher(this, (byte) 5)
        );
		
		ResourceColors.addMenuItem(
        	gridLayout, getString(R.string.performance_analysis_title),
			getString(R.string.performance_analysis_desc), R.drawable.ic_trending_up,
			colorPool.readInt(), false,
			new ActivityLauncher(this, (byte) 6)
        );
		
		ResourceColors.addMenuItem(
        	gridLayout, getString(R.string.educatioal_game_title),
			getString(R.string.educatioal_game_desc), R.drawable.games,
			colorPool.readInt(), false,
			new ActivityLauncher(this, (byte) 7)
        );
		
		if (AppSettings.ducFlag){
			String repDucExamName = AppSettings.replacePlaceholders("[ExamName] Challenge");
			ResourceColors.addMenuItem(
				gridLayout, repDucExamName,
				"Compete in real time with your peers and win prizes",
				R.drawable.cup, colorPool.readInt(), false,
				new ActivityLauncher(this, (byte) 8)
			);
		}
		
		ResourceColors.addMenuItem(
        	gridLayout, getString(R.string.leaderboard_name),
			getString(R.string.leaderboard_desc), R.drawable.ic_leaderboard,
			colorPool.readInt(), false,
			new ActivityLauncher(this, (byte) 9)
        );
		
		if(AppSettings.litFlag) {
			String formattedTitle = String.format(getString(R.string.literature_title), AppSettings.examName);
			ResourceColors.addMenuItem(
				gridLayout, formattedTitle,
				"Summary of prescribed literature textbooks",
				R.drawable.literature, colorPool.readInt(), false,
				new ActivityLauncher(this, (byte) 10)
			);
		}
		
		if (AppSettings.statFlag) {
			ResourceColors.addMenuItem(
				gridLayout, getString(R.string.career_and_institutions),
				getString(R.string.career_institution_desc),
				R.drawable.school_adviser, colorPool.readInt(), false,
				new ActivityLauncher(this, (byte) 11)
			);
		}
		
		ResourceColors.addMenuItem(
        	gridLayout, getString(R.string.bookmark_name),
			getString(R.string.bookmark_desc), R.drawable.ic_bookmark_menu,
			colorPool.readInt(), false,
			new ActivityLauncher(this, (byte) 12)
        );
		
		// The short name is compared ignoring case. This is the only tile that passes true for the
		// boolean argument.
		if (AppSettings.productShortName.equalsIgnoreCase("utme") || AppSettings.productShortName.equalsIgnoreCase("ssce")) {
			ResourceColors.addMenuItem(
				gridLayout, getString(R.string.virtual_labs),
				getString(R.string.virtual_labs_desc), R.drawable.experiment,
				colorPool.readInt(), true,
				new ActivityLauncher(this, (byte) 13)
			);
		}
        
        // onResume repeats this check, so if AppSettings.activated becomes true while the screen
        // is in the background, the buttons are hidden on return.
        if(AppSettings.activated) {
            activateButton.setVisibility(View.GONE);
            supportButton.setVisibility(View.GONE);
        }
        
        String productName = AppSettings.productName;
        
		toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(productName);
		toolbar.setTitle(productName);
		
		drawerLayout = findViewById(R.id.nav_drawer);
		// The toggle ties the drawer to the toolbar's home button; adding it as a drawer listener
		// keeps its icon in step as the drawer slides.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        
        // Sync the toggle with the state of the start drawer
        toggle.syncState();
		
        navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
        // The header is inflated and added above the menu, whose top padding is then cleared.
        // headerView must be set before refreshProfile, which reads it.
        View header = navigationView.inflateHeaderView(R.layout.nav_drawer_header);
        headerView = header;
        refreshProfile();
        menu = navigationView.getMenu();
		AppSettings.productShortName.toLowerCase();
		
		MenuItem likeusMenu = menu.findItem(R.id.likeusMenu);
		// An empty facebookPage hides the like-us entry, so that entry can only be picked when a
		// page is set.
		if(AppSettings.facebookPage.length() == 0) {
			likeusMenu.setVisible(false);
		}
		MenuItem aboutItem = menu.findItem(R.id.aboutQualeraMenu);
		String aboutText = "About " + AppSettings.productName;
		aboutItem.setTitle(aboutText);
		// Each configured website page (label|url) is a drawer entry; onNavigationItemSelected opens it.
		for (Object label : AppSettings.extraLinks.keySet()) menu.add(R.id.nav_group_about, Menu.NONE, Menu.NONE, (String) label);
		
		View editProfileView = headerView.findViewById(R.id.edit_profile);
		editProfileView.setOnClickListener(new ActionClickListener(this, (byte) 1));
		
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_images);
        // Orientation 0 is horizontal and not reversed, so the adverts scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        
		ArrayList<ImageItem> itemList = new ArrayList<>();
		String link;
		// Each advert is read as a map with "path" and "link" keys; a missing key overwrites the
		// empty default with null.
		for (Object entry : AppSettings.adverts) {
			Map<?, ?> advert = (Map<?, ?>) entry;
			ImageItem imageItem = new ImageItem();
			imageItem.type = "";
			imageItem.path = "";
			imageItem.link = "";
			imageItem.path = (String) advert.get("path");
			imageItem.link = link = (String) advert.get("link");
			if(link != null && link.length() > 0) {
				// A trimmed link matching the http or https URL pattern is typed "url"; any other
				// non-empty link, such as "quiz", is typed "page". An empty or missing link keeps
				// the empty type.
				imageItem.type = link.trim().matches("^(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]+[-a-zA-Z0-9+&@#/%=~_|]$") ? "url" : "page";
			}
			itemList.add(imageItem);
		}
		
        MixedListAdapter adapter = new MixedListAdapter((byte)0);
        new ArrayList<>();
		// The adapter gets this activity as its data source and the advert list as its items
		// before it is attached to the list.
		adapter.dataSource = this;
		adapter.items = itemList;
        recyclerView.setAdapter(adapter);
		
		ListUtils.logMessage(" ", null);
    	
		ViewModelStore store = getViewModelStore();
		ViewModelProvider.Factory storeHolder = getDefaultViewModelProviderFactory();
		CreationExtras extras = getDefaultViewModelCreationExtras();
		
		// The lookup key is the DefaultKey prefix plus the canonical class name, the same key
		// ViewModelProvider.get(Class) builds. Lookups through this store therefore get the same
		// instance.
		ViewModelProvider builder = new ViewModelProvider(store, storeHolder, extras);
		Class<NotifyViewModel> key = NotifyViewModel.class;
		String modelKey = key.getCanonicalName();
		// getCanonicalName returns null for local and anonymous classes. In that case
		// CollectionFactory is called with the message, and onCreate returns before the help icon,
		// permission request and back handler are set up.
		if(modelKey != null) {
			NotifyViewModel viewModel = (NotifyViewModel) builder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:"
				.concat(modelKey), key);
			// Each notification update goes to ChallengeStartListener code 2, with this activity
			// as the lifecycle owner.
			viewModel.notifications.observe(this, new ChallengeStartListener(this, (byte) 2));
		} else {
			CollectionFactory.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
			return;
		}
		
		View helpView = findViewById(R.id.help_icon);
		helpView.setOnClickListener(new StartClickListener(this, (byte) 2));
        
        String permission = "android.permission.POST_NOTIFICATIONS";
		String[] permissions = {permission};
		PermissionCallback callback = new PermissionCallback((byte)15);
		PermissionRequest permissionRequest = new PermissionRequest();
		permissionRequest.granted = new ArrayList<>();
		permissionRequest.permissions = permissions;
		permissionRequest.callback = callback;
		this.permissionRequest = permissionRequest;
        // The request is both queued and kept in the field; 721 is the request code that
        // onRequestPermissionsResult matches.
        PermissionRequest.pending.add(permissionRequest);
		int requestCode = 721;
		CacheCrypto.requestPermissions(this, permissions, requestCode);
        
		ResponseEvent listener = new ResponseEvent(this, (byte)4);
		// Binding the callback to this activity's lifecycle removes it when the activity is
		// destroyed.
		getOnBackPressedDispatcher().addCallback(this, listener);
		
		if (AppSettings.activated && AppSettings.guardianUrlValid) {
            // Record the first run, or schedule a guardian update once the last one is over twelve hours old
			final PreferenceStore preferenceStore = PreferenceStore.getInstance();
			final long lastUpdate = ((SharedPreferences) preferenceStore.preferences)
				.getLong("__guardian_update_last_date__", 0);
			// Dates are stored in seconds. A stored 0 means there is no record yet, so only the
			// current time is saved and no update is scheduled on that launch.
			if(lastUpdate == 0) {
                
                long now = System.currentTimeMillis() / 1000;
				
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceStore.editor;
				editor.putLong("__guardian_update_last_date__", now);
				// commit writes synchronously, so the date is stored before onCreate returns.
				editor.commit();
				
                return;
			}
			
            long date = AssetReader.currentSeconds();
			final long difference = date - lastUpdate;
			// 43200 is 12 × 60 × 60, measured against AssetReader.currentSeconds(). If the last
			// update was 50000 seconds ago, ActivityLauncher code 14 is posted to AsyncRunner's
			// handler to run 5000 ms later.
			long twelveHours = 43200;
			if(difference > twelveHours) {
				final ActivityLauncher task = new ActivityLauncher(this, (byte) 14);
				final int delay = 5000;
				AsyncRunner.handler.postDelayed(task, delay);
			}
		}
	}
	
	/**
	 * Handles only request code 721, sent from onCreate. The callback and granted list are read
	 * before the switch, so the permissionRequest field must already be set.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		final PermissionCallback callback = permissionRequest.callback;
		
		ArrayList<String> grantedPermissions = permissionRequest.granted;
		
		switch (requestCode) {
			case 721: {
				if (grantResults.length > 0) {
					for (int r : grantResults) {
						if (r >= 0 && r < permissionRequest.permissions.length) {
							String permission = permissions[r];
							if (!grantedPermissions.contains(permission)) {
								grantedPermissions.add(permission);
							}
						}
					}
					
					callback.getClass();
				} else {
					callback.getClass();
				}
			}
		}
	}
    
	// Drawer items: the like-us page opens in the browser and the about entry shows the product's
	// About text.
	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		// Items are matched by resource id first and then by title against the extraLinks keys.
		// Any other item only closes the drawer.
		int id = item.getItemId();
		if (id == R.id.likeusMenu) {
			NetworkUtils2.openUrl(this, AppSettings.facebookPage);
		} else if (id == R.id.aboutQualeraMenu) {
			// The about text holds the product key; Copy puts it on the clipboard (ActionClickListener4 3).
			AlertDialogBuilder builder = new AlertDialogBuilder(this);
			builder.setTitle(item.getTitle());
			builder.setMessage(AppSettings.about);
			builder.setPositiveButton("Copy Product Key", new ActionClickListener4(navigationView, AppSettings.deviceKey, (byte) 3));
			builder.setNegativeButton("Close", null);
			builder.show();
		} else if (AppSettings.extraLinks.containsKey(item.getTitle().toString())) {
			NetworkUtils2.openUrl(this, (String) AppSettings.extraLinks.get(item.getTitle().toString()));
		}
		// The drawer closes on every path, and returning true lets the drawer show the item as
		// selected.
		drawerLayout.closeDrawers();
		return true;
	}
    
	/**
	 * refreshProfile runs again so that changes to the photo file or UserTable since the last draw
	 * appear on return.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if(AppSettings.activated) {
			activateButton.setVisibility(View.GONE);
			supportButton.setVisibility(View.GONE);
		}
	    refreshProfile();
	}
	
	@Override
	public final String getScreenName() {
		return "start";
	}
}
