/*
 * Handles a dialog click in one of four ways chosen by kind, with view, data and flags holding
 * different objects for each kind. Kind 0 launches JsonSerializedData with a context taken from a
 * ClassViewHolder's adapter and two strings. Kind 1 gathers the checked subjects, shows the joined
 * text in a TextView and stores it on the user. Kind 2 passes the clicked item to a Callback, and
 * any other kind uploads a bitmap together with a typed message.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvotro.nicev.WrappedInputBox;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.HashMap;

public final class SubjectPickListener implements DialogInterface.OnClickListener {

    public final byte kind;
    public final Object view;
    public final Object data;
    public final Object flags;

    // case 1 — subject pick
    public SubjectPickListener(ArrayList subjects, boolean[] checked, TextView textView) {
        this.kind = 1;
        this.data  = subjects;
        this.flags = checked;
        this.view  = textView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                JsonSerializedData.launch((Context) ((ClassViewHolder) view).adapter.dataSource, (String) data, (String) flags);
                return;
            }
            case 1: {
                ArrayList arrayList = (ArrayList) data;
                ArrayList arrayList2 = new ArrayList();
                int i2 = 0;
                // The checked array is read at the same index as the subject list, so it must be
                // at least as long; subjects Math, Art, Bio with checks true, false, true collect
                // Math and Bio.
                while (i2 < arrayList.size()) {
                    if (((boolean[]) flags)[i2]) {
                        arrayList2.add((String) arrayList.get(i2));
                    }
                    i2++;
                }
                // ListUtils.join is given a comma separator and the collected names in list order.
                String text = ListUtils.join(",", arrayList2);
                ((TextView) view).setText(text);
                // The same text goes to the TextView and to UserTable.getInstance().subjectCombo,
                // so the shown and the stored selection match.
                UserTable.getInstance().subjectCombo = text;
                return;
            }
            case 2: {
                // Kind 2 hands the picked subject to the callback in view.
                ((Callback) view).onResult(((ArrayList) data).get(i));
                return;
            }
            default: {
                Bitmap mediaBitmap = (Bitmap) flags;
                TutorWindow tutorWindow = (TutorWindow) view;

                String messageText = ((EditText) ((WrappedInputBox) data).getInputBox()).getText().toString();
                // An empty message shows a notice through UiUtils.showMessage and returns before
                // any scaling, progress dialog or request.
                if (messageText.length() == 0) {
                    UiUtils.showMessage(tutorWindow.activity, "You failed to add a message.", "Upload File", "", null, "Close");
                    return;
                }

                // Only bitmaps wider or taller than 512 pixels go through IconUtils.scale with a
                // 512 by 512 target; smaller ones are encoded as they are.
                if (mediaBitmap.getWidth() > 512 || mediaBitmap.getHeight() > 512) {
                    mediaBitmap = IconUtils.scale(mediaBitmap, 512, 512);
                }

                String encodedImage = IconUtils.toBase64(mediaBitmap, false);
                ApiClient apiClient = new ApiClient((byte) 13);
                BaseDialog baseDialog = UiUtils.showProgress(tutorWindow.activity);

                final Bitmap mediaBitmapFinal = mediaBitmap;
                final String messageTextFinal = messageText;
                // The bitmap and message are copied into final locals so the FragmentRegistry,
                // which also gets this listener and the progress dialog, can be handed to the post
                // as its handler.
                FragmentRegistry fragmentRegistry = new FragmentRegistry(this, baseDialog, mediaBitmapFinal, messageTextFinal);

                PreferenceStore prefStore = PreferenceStore.getInstance();
                String email = UserTable.getInstance().email;
                String authSecret = prefStore.readString("lecture_set_auth");
                SharedPreferences preferences = (SharedPreferences) prefStore.preferences;
                preferences.getString("lecture_set_model", "OPENAI-LOW");
                prefStore.readValue("lecture_set_free_tok");
                prefStore.readValue("lecture_set_paid_tok");
                preferences.getInt("lecture_set_max_context", 16);

                // The request body carries the encoded image, a fixed .png extension and the
                // stored lecture_set_auth value; the message text travels only in the
                // FragmentRegistry.
                HashMap map = new HashMap();
                map.put("media", encodedImage);
                map.put("extension", ".png");
                map.put("auth_key", authSecret);
                apiClient.post("chat_media", map, fragmentRegistry);
                return;
            }
        }
    }

    /**
     * Passes null as flags, for kinds such as 2 that need only a callback and the subject list.
     */
    public SubjectPickListener(Callback callback, ArrayList subjects, byte kind) {
        this(callback, subjects, null, kind);
    }

    /**
     * Callers must pass objects whose types match the casts the chosen kind makes in onClick; a
     * mismatch throws ClassCastException there, not here.
     */
    public SubjectPickListener(Object view, Object data, Object flags, byte kind) {
        this.kind = kind;
        this.view = view;
        this.data = data;
        this.flags = flags;
    }
}
