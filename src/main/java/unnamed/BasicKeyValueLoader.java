/*
 * Builds one spannable text from the support settings and shows it in a dialog titled "Support".
 * Each non-blank setting becomes a block of its label and value, and blocks are separated by a
 * blank line. For WhatsApp, each normalized number gets its own WhatsAppLinkSpan.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The support contacts from the product config (phone, email, WhatsApp, office, bank accounts),
 * shown as a list of name and value; empty ones are left out. WhatsApp numbers are links.
 */
public final class BasicKeyValueLoader {
    public final Context context;

    public BasicKeyValueLoader(Context context) {
        this.context = context;
    }

    public final LinkedHashMap<String, String> entries() {
        // A LinkedHashMap keeps the order of insertion, and so the order of the blocks in the
        // dialog.
        LinkedHashMap<String, String> entries = new LinkedHashMap<String, String>();
        entries.put("Phone", AppSettings.supportPhone);
        entries.put("Email", AppSettings.supportEmail);
        entries.put("WhatsApp", AppSettings.whatsappNumber);
        entries.put("Office", AppSettings.office);
        entries.put("Bank Accounts", AppSettings.bankAccount);
        return entries;
    }

    public final void load() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (Map.Entry<String, String> entry : entries().entrySet()) {
            String value = entry.getValue();
            // A null or whitespace-only setting is skipped entirely, label included, and adds no
            // separator.
            if (value == null || value.trim().length() == 0) {
                continue;
            }
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(entry.getKey()).append(":\n");
            // Any key other than "WhatsApp" shows its trimmed value as plain text.
            if (!"WhatsApp".equals(entry.getKey())) {
                text.append(value.trim());
                continue;
            }
            // Each WhatsApp number is a link that opens its chat (WhatsAppLinkSpan).
            String[] numbers = AppSettings.normalizePhoneNumbers(value);
            for (int i = 0; i < numbers.length; i++) {
                if (i > 0) {
                    text.append(", ");
                }
                // The span covers exactly the number's characters. Because the span is exclusive
                // on both ends, the ", " appended after it is not part of the link.
                int start = text.length();
                text.append(numbers[i]);
                text.setSpan(new WhatsAppLinkSpan(numbers[i]), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle("Support");
        builder.setMessage(text);
        builder.setPositiveButton("Okay", null);
        // A TextView passes taps to clickable spans only through a LinkMovementMethod, so this
        // step lets the WhatsApp links respond.
        builder.show().messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
