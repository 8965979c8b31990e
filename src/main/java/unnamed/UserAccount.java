package unnamed;

import android.content.SharedPreferences;

/**
 * The AI tutor account shown in the tutor settings: the email it is verified with, the auth key
 * the server hands out, the token balances and the chat preferences.
 */
public final class UserAccount {
    public String username;
    public String userId;
    public int credits;
    public String email;
    public String authKey;
    public int freeTokens;
    public int paidTokens;
    public String model;
    public int maxContext;
    /** The code the server sent to the email address; set while a verification is under way. */
    public String verifyCode;

    /** Stores the auth key, the balances and the preferences under the lecture_set_* keys. */
    public final void save() {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) PreferenceStore.getInstance().editor;
        editor.putString("lecture_set_auth", authKey);
        editor.putInt("lecture_set_free_tok", freeTokens);
        editor.putInt("lecture_set_paid_tok", paidTokens);
        editor.putString("lecture_set_model", model);
        editor.putInt("lecture_set_max_context", maxContext);
        editor.commit();
    }
}
