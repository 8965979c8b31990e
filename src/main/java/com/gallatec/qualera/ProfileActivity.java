/*
 * Shows and edits the user's profile. It adds exam-specific input rows to a DataHolder wrapping
 * the item container, loads the saved photo from app storage into the image view, and wires the
 * save, camera and create-username buttons. User data comes from the UserTable singleton.
 * refreshUsername reads that data again on each call to decide between showing the username and
 * enabling the create button.
 */
package com.gallatec.qualera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.WrappedInputBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallatec.ncee.R;
import com.qualera.db.UserTable;

import java.io.File;
import java.io.IOException;

import unnamed.AppSettings;
import unnamed.ChatMediaStore;
import unnamed.ClickActionListener;
import unnamed.DataHolder;
import unnamed.IconUtils;
import unnamed.NavigableActivity;
import unnamed.ProfileClickListener;
import unnamed.TextChangeWatcher;
import unnamed.TaskRouter;

public class ProfileActivity extends NavigableActivity {

    public FloatingActionButton cameraButton;
    public ImageView profileImage;
    public ChatMediaStore imagePicker;
    /**
     * Holds the photo loaded in onCreate, or null when there is none or it could not be decoded.
     */
    public Bitmap profileBitmap = null;
    public RoundButton saveButton;
    public DataHolder itemFields;
    public View notVerifiedContainer;
    public View usernameContainer;

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final String getScreenName() {
        return "profile";
    }

    /**
     * A valid username is shown and the create button hidden; otherwise the button is only
     * enabled, and its visibility and the name text are left as they are.
     */
    public final void refreshUsername() {
        UserTable u = UserTable.getInstance();
        RoundButton button = findViewById(R.id.create_username_btn);
        TextView uname_view = findViewById(R.id.username);
        if (u.isUsernameValid()) {
            uname_view.setText(u.username);
            button.setVisibility(View.GONE);
        } else {
            button.setEnabled(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        imagePicker = new ChatMediaStore(this, new TaskRouter(this, (byte) 27));
        setupToolbar(getString(R.string.profile_name));
        profileImage = findViewById(R.id.profile_picture);
        cameraButton = (FloatingActionButton) findViewById(R.id.cameraFabButton);
        saveButton = (RoundButton) findViewById(R.id.save_btn);
        ViewGroup containerView = findViewById(R.id.item_container);
        // The utme block below reads the container back from primary and the context from
        // secondary.
        itemFields = new DataHolder(containerView);
        if (AppSettings.productShortName.equalsIgnoreCase("utme")) {
            DataHolder holder = itemFields;
            Context context = (Context) holder.secondary;
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup container = (ViewGroup) holder.primary;
            // Inflated with attachToRoot false so it takes the container's layout params, then
            // added explicitly once.
            WrappedInputBox box = (WrappedInputBox) inflater.inflate(R.layout.user_input_textbox, container,
                    false);
            box.setText("JAMB Reg No");
            box.setFocusColor(context.getColor(R.color.colorPrimary));
            container.addView(box);
            TextView regNoBox = (EditText) box.findViewById(R.id.text_edit_box);
            regNoBox.setInputType(InputType.TYPE_CLASS_TEXT);
            DataHolder.attachFocusListener(box, regNoBox);
            regNoBox.addTextChangedListener(new TextChangeWatcher(regNoBox, (byte) 0));
            ((ImageView) box.findViewById(R.id.icon_box))
                    .setImageDrawable(context.getDrawable(R.drawable.ic_num));
            String regno = UserTable.getInstance().regno;
            // Prefilled only when the stored number has at least 6 characters; e.g. "12345" leaves
            // the box empty.
            if (regno != null && regno.length() >= 6) {
                regNoBox.setText(UserTable.getInstance().regno);
            }
        }
        // Names are compared ignoring case: utme gets the reg number and subject fields, ssce only
        // the subject field, and the school field depends on isJambExam.
        if (AppSettings.productShortName.equalsIgnoreCase("utme") || AppSettings.productShortName.equalsIgnoreCase("ssce")) {
            itemFields.addSubjectField();
        }
        if (AppSettings.isJambExam()) {
            itemFields.addSchoolField();
        }

        saveButton.setIcon(IconUtils.toBitmap(IconUtils.tint(IconUtils.wrap(getDrawable(R.drawable.ic_save)), getResources().getColor(R.color.whiteSmoke))));
        saveButton.setFillColor(getResources().getColor(R.color.colorPrimary));

        UserTable u = UserTable.getInstance();
        Bitmap profilePhoto = null;
        // The photo is looked up by the stored name inside the app's files directory, and only
        // when that name is non-empty.
        if (u.photo != null && u.photo.length() != 0) {
            final String filename = u.photo;
            File imageFile = new File(getFilesDir(), filename);
            try {
                // A missing file is created empty, so its length is 0 and decoding is skipped; an
                // IOException here is ignored and leads to the same length check.
                imageFile.createNewFile();
            } catch (IOException e) {

            }
            long fileLen = imageFile.length();
            if (fileLen > 0) {
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // decodeFile returns null for data it cannot decode, leaving profileBitmap null
                // and the image view unchanged.
                profilePhoto = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bitmapOptions);
            }
        }
        profileBitmap = profilePhoto;
        if (profilePhoto != null) {
            profileImage.setImageBitmap(profilePhoto);
        }

        saveButton.setOnClickListener(new ProfileClickListener(this, (byte) 0));
        cameraButton.setOnClickListener(new ProfileClickListener(this, (byte) 1));
        notVerifiedContainer = findViewById(R.id.not_verified_container);
        RoundButton verifyBtn = findViewById(R.id.verify_btn);
        verifyBtn.setFillColor(getResources().getColor(R.color.colorOrange));
        // The not-verified section is always hidden here, though its verify button is still
        // colored.
        notVerifiedContainer.setVisibility(View.GONE);
        usernameContainer = findViewById(R.id.username_container);

        RoundButton button = findViewById(R.id.create_username_btn);
        button.setFillColor(getResources().getColor(R.color.colorPrimary));
        button.setOnClickListener(new ClickActionListener(this, button, (byte) 4));

        // Runs last, once the create button has its color and listener, to set the button's state
        // from the stored username.
        refreshUsername();
    }

}
