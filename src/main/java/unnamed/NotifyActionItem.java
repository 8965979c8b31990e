package unnamed;

import com.qualera.db.NotifyTable;

import java.util.Map;

/**
 * One action button of a stored notification, read from its JSON action list: the button label,
 * the action type (1 none, 2 store page, 3 web address, 4 screen by name, 5 in-app page or form,
 * 6 info, 7 share, 8 restart), its target url, the form key a form is posted under, and inline
 * dialog content with its format. errorMessage holds the last form submission's error.
 */
public final class NotifyActionItem {
    public final int actionIndex;
    public final NotifyTable notify;
    public final int type;
    public final String label;
    public final String url;
    public final String formKey;
    public final String dialogContent;
    public final String dialogFormat;
    public String errorMessage = "";

    public NotifyActionItem(int actionIndex, NotifyTable notify, Map map) {
        this.actionIndex = actionIndex;
        this.notify = notify;
        // Gson reads JSON numbers as Double.
        this.type = ((Number) map.get("type")).intValue();
        this.label = (String) map.get("title");
        this.url = (String) map.get("url");
        this.formKey = (String) map.get("form_key");
        this.dialogContent = (String) map.get("content");
        this.dialogFormat = (String) map.get("format");
    }
}
