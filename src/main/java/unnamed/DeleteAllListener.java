package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.gallatec.qualera.AppController;
import com.qualera.db.AppDB;
import com.qualera.db.BookmarkDao_Impl;
import com.qualera.db.NotifyDao_Impl;
import com.qualera.db.ResultDao_Impl;

/**
 * A dialog button. Kind 0 restarts the app from its launcher screen (after activation). Kinds 3
 * and 4 cancel a subject choice. Kinds 5, 6 and 7 delete every notification, saved result or
 * bookmark, in the background; the screens follow their tables and empty themselves.
 */
public final class DeleteAllListener implements DialogInterface.OnClickListener, Runnable {
    public final byte kind;
    public final Object target;

    public DeleteAllListener(byte kind) {
        this(null, kind);
    }

    public DeleteAllListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Context context = AppController.getContext();
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                return;
            }
            case 3:
            case 4:
                ((MultiSelectDialog) target).cancelled = true;
                return;
            default:
                AsyncRunner.run(this, null);
        }
    }

    @Override
    public final void run() {
        AppDB db = AppDB.getInstance();
        switch (kind) {
            case 5:
                ((NotifyDao_Impl) db.notifyDao()).clear();
                return;
            case 6:
                ((ResultDao_Impl) db.resultDao()).deleteAllResults();
                return;
            default:
                ((BookmarkDao_Impl) db.bookmarkDao()).deleteAll();
        }
    }
}
