package unnamed;

import com.qualera.db.NotifyTable;

import java.util.Map;

/**
 * One button of a notification, read from an entry of the row's action JSON: "title" is the
 * label, "type" the kind (1 none, 2 Play Store, 3 web address, 4 screen by name, 5 in-app page,
 * 6 info form, 7 share, 8 restart), "url" its target, "key" the form key, "content" and "format"
 * an inline dialog. errorMessage is set when a posted form fails.
 */
public final class NotifyAction {
    public final int actionIndex;
    public final NotifyTable notify;
    public int type;
    public String label;
    public String url;
    public String formKey;
    public String dialogContent;
    public String dialogFormat;
    public String errorMessage;

    public NotifyAction(int actionIndex, NotifyTable notify, Map map) {
        this.actionIndex = actionIndex;
        this.notify = notify;
        this.type = map.containsKey("type") ? ((Number) map.get("type")).intValue() : 1;
        this.label = map.containsKey("title") ? map.get("title").toString() : "";
        this.url = map.containsKey("url") ? map.get("url").toString() : "";
        this.formKey = map.containsKey("key") ? map.get("key").toString() : "";
        this.dialogContent = map.containsKey("content") ? map.get("content").toString() : "";
        this.dialogFormat = map.containsKey("format") ? map.get("format").toString() : "text";
    }
}
