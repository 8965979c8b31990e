package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.gallatec.qualera.LiteratureContentActivity;

/**
 * Book picker of the literature screen (kind 7): opens the chosen book in place of the one shown.
 */
public final class BookSelectListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public BookSelectListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LiteratureContentActivity activity = (LiteratureContentActivity) target;
        Intent intent = new Intent(activity, LiteratureContentActivity.class);
        // The items are the store's keys in order, so which indexes keysArray.
        intent.putExtra("name", activity.bookStore.keysArray()[which]);
        activity.startActivity(intent);
        activity.finish();
    }
}
