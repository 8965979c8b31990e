/*
 * A clickable text span that, when tapped, opens a WhatsApp chat link for its stored phone number
 * through the application context.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.gallatec.qualera.AppController;

public final class WhatsAppLinkSpan extends ClickableSpan {
        public final String phoneNumber;

        public WhatsAppLinkSpan(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public final void onClick(View widget) {
            String identifier = AppSettings.productName;
            // The number is appended as stored, with no formatting.
            String url = TextUtil.concat("https://wa.me/", phoneNumber);
            NetworkUtils2.openUrl(AppController.getInstance().getApplicationContext(), url);
        }
    }
