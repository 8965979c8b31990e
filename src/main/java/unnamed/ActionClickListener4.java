/*
 * Handles a choice in a dialog by dispatching on the action byte, with target and payload cast to
 * whatever that action needs. The default branch turns a UtmeScoreRange into a themed HTML page
 * and hands it, with plain share text and a title, to the ClassViewHolder's showHtmlDialog. That
 * page is a full requirement sheet when the first item is chosen and a competitiveness view
 * otherwise. When AppSettings.activated is false, both the page body and the share text become the
 * activation notice. The other actions send an SMS, log a checkout event and open a URL, copy a
 * key to the clipboard, post feedback, or apply a tag filter to a lecture list.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.ClassroomSubjectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class ActionClickListener4
implements DialogInterface.OnClickListener {
    /**
     * Its type depends on action, such as a ClassroomSubjectActivity for action 0 or a DataHolder
     * for action 5; each branch casts it, so an object of the wrong type throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Also cast per action: a Context for actions 1, 4 and 5, a String for 3, an InputDialog for
     * 2, an ArrayList of tags for 0, and a UtmeScoreRange for the default branch.
     */
    public final Object payload;
    /**
     * Values 0 to 5 have their own case in onClick, and every other value falls to the default
     * branch.
     */
    public final byte action;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        byte action = this.action;
        // Stays empty when the number string splits into no pieces, and is then passed to sendSms
        // as it is.
        String phoneNumber = "";
        Object target = this.target;
        Object payload = this.payload;
        switch (action) {
            default: {
                String[] levelDescriptions = CourseConstants.levelDescriptions;
                UtmeScoreRange scoreRange = (UtmeScoreRange) payload;
                // Zero means no level; any other value n is used as index n - 1 into the level
                // name, color and description arrays, so level 2 reads element 1.
                int level = ListUtils.toInt(scoreRange.level);
                String utmeSpecial = scoreRange.session;
                String directEntrySpecial = scoreRange.studyMode;
                String oLevel = scoreRange.course;
                String directEntry = scoreRange.campus;
                String utmeSubjects = scoreRange.institution;
                String courseName = scoreRange.programName;
                CourseConstants institution = scoreRange.seasonInfo;
                // The dialog is shown through the host of the ActionClickListener5 passed as
                // target.
                ClassViewHolder classViewHolder = (ClassViewHolder) ((ActionClickListener5) target).host;
                // This stays the share text unless the app is activated, so an unactivated user
                // shares this notice.
                String shareText = "You need to activate this app to view requirement or competitiveness.";
                // The first dialog item opens the requirement sheet; any other item index opens
                // the competitiveness view.
                if (which == 0) {
                    // Full requirement sheet for the course at this institution
                    String ownership = institution.ownership;
                    String catchmentArea = institution.category;
                    String abbreviation = institution.abbreviation;
                    String email = institution.email;
                    String phone = institution.phone;
                    String state = institution.state;
                    String website = institution.website;
                    String upperAbbreviation = abbreviation.toUpperCase();
                    // Pattern.quote makes "|" a literal separator rather than regex alternation.
                    // Each piece becomes a list item, empty ones included, so "A|B" gives
                    // "<li>A</li><li>B</li>".
                    String[] directEntryItems = directEntrySpecial.split(Pattern.quote("|"));
                    String listItems = "";
                    for (int i = 0; i < directEntryItems.length; ++i) {
                        listItems = listItems + "<li>" + directEntryItems[i] + "</li>";
                    }
                    String directEntryList = StringUtil.concat3("<ul  style='margin-left:16px;padding:0;'  >", listItems, "</ul>");
                    String[] utmeItems = utmeSpecial.split(Pattern.quote("|"));
                    listItems = "";
                    for (int i = 0; i < utmeItems.length; ++i) {
                        String item = utmeItems[i];
                        // Unlike the direct entry list, this one drops blank pieces, so "A||B"
                        // gives two items.
                        if (item.trim().length() == 0) continue;
                        listItems = listItems + "<li>" + item + "</li>";
                    }
                    String utmeList = StringUtil.concat3("<ul  style='margin-left:16px;padding:0;'  >", listItems, "</ul>");
                    String html = ViewStringUtils.concatFiveStrings("<h2 style='text-align:center' >", courseName, "</h2><h3 style='text-align:center' >", institution.name, "</h3>").concat("<hr>");
                    String schoolInfo = StringUtil.concat3("<p><span  style='position:relative;top:-5px;left:2px;'  >Abbreviation: ", abbreviation, "</span></p>");
                    // In each row, %1$s is the icon URL, %2$s the size used for both width and
                    // height, %3$s the text and %4$s the inline style.
                    String ownershipRow = String.format("<p><img src='%1$s' width='%2$s' height='%2$s' /><span %4$s >%3$s institution</span></p>", DialogUtils.assetUrl("app", "building.png"), "20px", ownership, " style='position:relative;top:-5px;left:2px;' ");
                    String stateRow = String.format("<p><img src='%1$s' width='%2$s' height='%2$s' /><span %4$s >%3$s state</span></p>", DialogUtils.assetUrl("app", "place.png"), "20px", state, " style='position:relative;top:-5px;left:2px;' ");
                    String emailRow = String.format("<p><img src='%1$s' width='%2$s' height='%2$s' /><span %4$s >%3$s</span></p>", DialogUtils.assetUrl("app", "email.png"), "20px", email, " style='position:relative;top:-5px;left:2px;' ");
                    String phoneRow = String.format("<p><img src='%1$s' width='%2$s' height='%2$s' /><span %4$s >%3$s</span></p>", DialogUtils.assetUrl("app", "phone.png"), "20px", phone, " style='position:relative;top:-5px;left:2px;' ");
                    String websiteRow = String.format("<p><img src='%1$s' width='%2$s' height='%2$s' /><span %4$s >%3$s</span></p>", DialogUtils.assetUrl("app", "web.png"), "20px", website, " style='position:relative;top:-5px;left:2px;' ");
                    // A field of zero or one character counts as absent, and its row is left out.
                    if (ownership.length() > 1) {
                        schoolInfo = schoolInfo.concat(ownershipRow);
                    }
                    if (state.length() > 1) {
                        schoolInfo = schoolInfo.concat(stateRow);
                    }
                    if (email.length() > 1) {
                        schoolInfo = schoolInfo.concat(emailRow);
                    }
                    if (website.length() > 1) {
                        schoolInfo = schoolInfo.concat(websiteRow);
                    }
                    if (phone.length() > 1) {
                        schoolInfo = schoolInfo.concat(phoneRow);
                    }
                    String schoolInfoSection = StringUtil.concat3("<div><h3  style='width:100%;'  >School Info</h3>", schoolInfo, "</div>");
                    String subjectsSection = StringUtil.concat3("<div><h3  style='width:100%;'  >UTME Subject Combination</h3>", utmeSubjects, "</div>");
                    String oLevelSection = StringUtil.concat3("<div><h3  style='width:100%;'  >UTME O-Level Requirement</h3>", oLevel, "</div>");
                    String utmeSpecialSection = ViewStringUtils.concatFiveStrings("<div><h3  style='width:100%;'  >", upperAbbreviation, " Special Requirement For UTME Candidates</h3>", utmeList, "</div>");
                    String directEntrySection = StringUtil.concat3("<div><h3  style='width:100%;'  >Direct Entry Requirement</h3>", directEntry, "</div>");
                    String directEntrySpecialSection = ViewStringUtils.concatFiveStrings("<div><h3  style='width:100%;'  >", upperAbbreviation, " Special Requirement For Direct Entry Candidates</h3>", directEntryList, "</div>");
                    String catchmentSection = StringUtil.concat3("<div><h3  style='width:100%;'  >Catchment Area</h3>", catchmentArea, "</div>");
                    // Sections are added in this fixed order, each only when its source text has
                    // more than one character.
                    if (utmeSubjects.length() > 1) {
                        html = html.concat(subjectsSection);
                    }
                    if (oLevel.length() > 1) {
                        html = html.concat(oLevelSection);
                    }
                    if (utmeSpecial.length() > 1) {
                        html = html.concat(utmeSpecialSection);
                    }
                    if (directEntry.length() > 1) {
                        html = html.concat(directEntrySection);
                    }
                    if (directEntrySpecial.length() > 1) {
                        html = html.concat(directEntrySpecialSection);
                    }
                    if (catchmentArea.length() > 1) {
                        html = html.concat(catchmentSection);
                    }
                    // schoolInfo starts with the abbreviation paragraph, so this test passes and
                    // the School Info section is always added.
                    if (schoolInfo.length() > 1) {
                        html = html.concat(schoolInfoSection);
                    }
                    // The activation notice replaces the whole body, but it is still wrapped in
                    // the themed page below.
                    if (!AppSettings.activated) {
                        html = "You need to activate this app to view requirement or competitiveness.";
                    }
                    // Theme colors are read from resources and turned into hex strings for the
                    // body's inline background and text colors.
                    String page = StringUtil.buildWith(StringUtil.builderOf("<html><body style='background-color:", ColorFormatter.toHex(AppController.getInstance().getColor(R.color.secBackgroundTheme)), ";color:", ColorFormatter.toHex(AppController.getInstance().getColor(R.color.secForegroundTheme)), ";font-family:verdana;font-size:14;margin:2px;padding:20px;'><div style='margin:0;padding:0;'>"), html, "</div></body></html>");
                    if (AppSettings.activated) {
                        // Plain-text version of the sheet for sharing
                        StringBuilder builder = ViewStringUtils.newBuilderWithString(StringUtil.concat2("Below are the requirements to study ", courseName), " in the ");
                        // The heading, UTME subjects and O-level requirement are always included,
                        // even when empty.
                        String text = StringUtil.concat3(StringUtil.concat3(builder.append(institution.name).toString().concat("\n\n"), "UTME Subjects:\n", utmeSubjects), "\n\nO-Level Requirement:\n", oLevel);
                        if (utmeSpecial.length() > 0) {
                            // Each "|" becomes a newline, so every special requirement sits on its
                            // own line.
                            text = ViewStringUtils.newBuilderWithString(text, "\n\nUTME Special Consideration:\n").append(utmeSpecial.replace("|", "\n")).toString();
                        }
                        text = StringUtil.concat3(text, "\n\nDirect Entry Requirement:\n", directEntry);
                        if (directEntrySpecial.length() > 0) {
                            text = ViewStringUtils.newBuilderWithString(text, "\n\nDirect Entry Special Consideration:\n").append(directEntrySpecial.replace("|", "\n")).toString();
                        }
                        String shareCatchment = institution.category;
                        String sharePhone = institution.phone;
                        String shareEmail = institution.email;
                        String shareWebsite = institution.website;
                        String shareState = institution.state;
                        // These optional fields use length() > 0, so a one-character value appears
                        // in the shared text even though the page leaves it out.
                        if (shareCatchment.length() > 0) {
                            text = StringUtil.concat3(text, "\n\nCatchment Area:\n", shareCatchment);
                        }
                        // Abbreviation and ownership are always written, with no emptiness test.
                        text = ViewStringUtils.newBuilderWithString(ViewStringUtils.newBuilderWithString(text.concat("\n\nSchool Info:"), "\nAbbreviation: ").append(institution.abbreviation).toString(), "\nOwned By: ").append(institution.ownership).toString();
                        if (shareState.length() > 0) {
                            text = StringUtil.concat3(text, "\nState: ", shareState);
                        }
                        if (shareWebsite.length() > 0) {
                            text = StringUtil.concat3(text, "\nWebsite: ", shareWebsite);
                        }
                        if (shareEmail.length() > 0) {
                            text = StringUtil.concat3(text, "\nEmail Address: ", shareEmail);
                        }
                        if (sharePhone.length() > 0) {
                            text = StringUtil.concat3(text, "\nPhone Number: ", sharePhone);
                        }
                        // replacePlaceholders fills in the footer's bracketed placeholders before
                        // the footer is appended.
                        shareText = new StringBuilder(text).append(AppSettings.replacePlaceholders("\n____________\nGenerated By [ProductName] App\n[DownLoadLink]")).toString();
                    }
                    // Both branches build the dialog title the same way.
                    String title = ViewStringUtils.newBuilderWithString(StringUtil.concat2("Below are the requirements to study ", courseName), " in ").append(institution.name).toString();
                    classViewHolder.showHtmlDialog(page, shareText, title);
                    break;
                }
                // Competitiveness view
                String html = String.format("<h2 style='text-align:center' >%1$s</h2><h3 style='text-align:center' >%2$s</h3>", courseName, institution.name).concat("<hr>");
                String[] levelNames = CourseConstants.levelNames;
                String levelName = level == 0 ? "" : levelNames[level - 1];
                // %% yields a literal percent sign, and at level 0 the background color is left
                // empty.
                String levelStyle = String.format(" style='width:100%%;color:#000000;background-color:%1$s;padding:6px;font-size:16px;font-style:bold;' ", level == 0 ? "" : CourseConstants.levelColors[level - 1]);
                // The chosen description is used as a format string and gets the course name and
                // institution name as its arguments.
                String description = level == 0 ? "" : String.format(levelDescriptions[level - 1], courseName, institution.name);
                String levelSection = String.format("<div><h3 %1$s>Competitive Level</h3><p %2$s>%3$s</p><p>%4$s</p></div>", " style='width:100%;' ", levelStyle, levelName, description);
                // getScoreRange is read by the keys "title", "range" and "note". String.format prints
                // a missing key as "null".
                HashMap cutoff = scoreRange.getScoreRange();
                String cutoffSection = String.format("<div><h3 %1$s>%2$s</h3><p %3$s>%4$s</p><p>%5$s</p></div>", " style='width:100%;' ", cutoff.get("title"), " style='color:#388E3C;font-weight:bold;font-size:16px;' ", cutoff.get("range"), cutoff.get("note"));
                html = StringUtil.concat3(html, levelSection, cutoffSection);
                if (!AppSettings.activated) {
                    html = "You need to activate this app to view requirement or competitiveness.";
                }
                String page = StringUtil.buildWith(StringUtil.builderOf("<html><body style='background-color:", ColorFormatter.toHex(AppController.getInstance().getColor(R.color.secBackgroundTheme)), ";color:", ColorFormatter.toHex(AppController.getInstance().getColor(R.color.secForegroundTheme)), ";font-family:verdana;font-size:14;margin:2px;padding:20px;'><div style='margin:0;padding:0;'>"), html, "</div></body></html>");
                if (AppSettings.activated) {
                    String text = StringUtil.builderOfPair(courseName, "\n").append(institution.name).toString().concat("\n\n");
                    String shareLevelName = level == 0 ? "" : levelNames[level - 1];
                    // The level name and description are built the same way as on the page.
                    text = StringUtil.builderOf(text, "Competitive Level: ", shareLevelName, "\n", level == 0 ? "" : String.format(levelDescriptions[level - 1], courseName, institution.name)).append("\n\n").toString();
                    HashMap shareCutoff = scoreRange.getScoreRange();
                    text = new StringBuilder(text).append((String) shareCutoff.get("title")).append("\n").append((String) shareCutoff.get("range")).append("\n").append((String) shareCutoff.get("note")).toString();
                    // Only <b> and </b> are stripped, so bold markup in the description or cutoff
                    // text doesn't reach the plain share text; any other tags stay.
                    shareText = new StringBuilder(text).append(AppSettings.replacePlaceholders("\n____________\nGenerated By [ProductName] App\n[DownLoadLink]")).toString().replace("<b>", "").replace("</b>", "");
                }
                String title = ViewStringUtils.newBuilderWithString(StringUtil.concat2("Below are the requirements to study ", courseName), " in ").append(institution.name).toString();
                classViewHolder.showHtmlDialog(page, shareText, title);
                break;
            }
            case 5: {
                Context context = (Context) payload;
                DataHolder holder = (DataHolder) target;
                // The other placeholders are filled first, and then [PIN] is replaced by the
                // holder's primary value; Pattern.quote makes the brackets match literally.
                String message = AppSettings.replacePlaceholders("ACTIVATE * [ProductShortName] * [ProductKey] * [PIN]").replaceAll(Pattern.quote("[PIN]"), (String) holder.primary);
                // Spaces are removed, then the string is split on every run of characters other
                // than digits and "+", and the first piece is used. For example, "+123 456, 789"
                // becomes "+123456,789" and yields "+123456". A leading separator such as "("
                // makes the first piece empty.
                String[] numbers = AppSettings.smsParserNumber.replace(" ", "").split("[^\\d\\+]+");
                if (numbers.length > 0) {
                    phoneNumber = numbers[0];
                }
                CursorUtil.sendSms(context, message, phoneNumber);
                break;
            }
            case 4: {
                // Both the coupon and the checkout URL come from this config.
                ChatConfig config = (ChatConfig) target;
                Context context = (Context) payload;
                String coupon = (String) config.coupon;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppController.getInstance());
                Bundle params = new Bundle();
                // price.first becomes the event's currency and price.second its value.
                Pair price = AppSettings.getPriceAndCurrency();
                params.putString("currency", (String) price.first);
                params.putDouble("value", (Double) price.second);
                params.putString("coupon", coupon);
                // The begin_checkout event with currency, value and coupon is logged before the
                // checkout URL opens. The cast requires price.second to be a Double.
                analytics.logEvent("begin_checkout", params);
                NetworkUtils2.openUrl(context, config.checkoutUrl);
                break;
            }
            case 3: {
                // The NavigationView serves only as the anchor for the confirmation Snackbar.
                View view = (NavigationView) target;
                String key = (String) payload;
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                ClipboardManager clipboard = (ClipboardManager) AppController.getInstance().getSystemService("clipboard");
                clipboard.setPrimaryClip(ClipData.newPlainText("text", key));
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(view, view.getResources().getText(R.string.activation_key_copied), 0).show();
                break;
            }
            case 2: {
                // The values collected by the dialog are sent nested under "feedback_data" in the
                // request body.
                HashMap feedback = ((InputDialog) payload).collectValues();
                DrmEventListener callback = new DrmEventListener(this, (byte) 21);
                ApiClient client = new ApiClient((byte) 13);
                HashMap<String, Object> body = new HashMap<String, Object>();
                body.put("feedback_data", feedback);
                // The reply goes to the DrmEventListener, which holds a reference to this
                // listener.
                client.post("feedback", body, callback);
                break;
            }
            case 1: {
                Context context = (Context) payload;
                String message = (String) target;
                // This uses the same parsing as the activation SMS, but the number comes from the
                // support phone setting and the message is the target string.
                String[] numbers = AppSettings.supportPhone.replace(" ", "").split("[^\\d\\+]+");
                if (numbers.length > 0) {
                    phoneNumber = numbers[0];
                }
                CursorUtil.sendSms(context, message, phoneNumber);
                break;
            }
            case 0: {
                ClassroomSubjectActivity activity = (ClassroomSubjectActivity) target;
                LectureActivityTracker tracker = activity.subjectState;
                // The first item clears the filter by passing an empty tag to filterByTag.
                if (which == 0) {
                    tracker.filterTag = "";
                    tracker.visibleItems = tracker.currentSection.filterByTag(tracker.filterTag);
                } else {
                    // Any other index reads the tag at the same position in the payload list, so
                    // element 0 of that list stands for the clear-filter item.
                    tracker.filterTag = (String) ((ArrayList) payload).get(which);
                    tracker.visibleItems = tracker.currentSection.filterByTag(tracker.filterTag);
                }
                // This is read after the filter is applied, so visibleItems already reflects the
                // new filter.
                LectureItem current = activity.subjectState.currentSection.getCurrentItem();
                ArrayList lectures = activity.subjectState.visibleItems;
                // Jump to the first visible lecture when the current one was filtered out
                if (lectures.size() > 0 && !lectures.contains(current)) {
                    activity.showMaterial((LectureItem) lectures.get(0));
                }
            }
        }
    }

    /**
     * Sets the same fields as the three-argument constructor, but takes the payload first.
     */
    public ActionClickListener4(Object payload, Object target, byte action, boolean swapped) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }

    public ActionClickListener4(Object target, Object payload, byte action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
