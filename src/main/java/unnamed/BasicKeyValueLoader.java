package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The support contacts from the product config (phone, email, WhatsApp, office, bank accounts),
 * shown as a list of name and value; empty ones are left out.
 */
public final class BasicKeyValueLoader {
    public final Context context;

    public BasicKeyValueLoader(Context context) {
        this.context = context;
    }

    public final LinkedHashMap<String, String> entries() {
        LinkedHashMap<String, String> entries = new LinkedHashMap<String, String>();
        entries.put("Phone", AppSettings.supportPhone);
        entries.put("Email", AppSettings.supportEmail);
        entries.put("WhatsApp", AppSettings.whatsappNumber);
        entries.put("Office", AppSettings.office);
        entries.put("Bank Accounts", AppSettings.bankAccount);
        return entries;
    }

    public final void load() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : entries().entrySet()) {
            String value = entry.getValue();
            if (value == null || value.trim().length() == 0) {
                continue;
            }
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(entry.getKey()).append(":\n").append(value.trim());
        }
        UiUtils.showMessage(context, text.toString(), "Support");
    }
}
