/*
 * Sends one asynchronous result to UI or state code, with type choosing the handler and payload
 * holding the object that handler acts on. Each case casts payload and result to the types it
 * expects, so a dispatcher built with a mismatched pair fails with ClassCastException when called.
 * Cases 0 to 20 each have their own branch, and any other type value falls to the default, which
 * opens an image-caption dialog for a TutorWindow. Many cases just store the result in a field or
 * pass it on; others build dialogs or menus, or notify list adapters.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zenvotro.nicev.DrawInputView;
import com.zenvotro.nicev.NicePdfViewer;
import com.zenvotro.nicev.WrappedInputBox;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.gallatec.qualera.NoteActivity;
import com.gallatec.qualera.ProfileActivity;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.db.ScoreTable;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.joda.time.DateTime;

public final class ResultDispatcher implements Callback {
    public final byte type;
    public final Object payload;

    public ResultDispatcher(Object value, byte type) {
        this.type = type;
        this.payload = value;
    }

    /** The same as onResult, for callers holding a ResultDispatcher. */
    public final void accept(Object result) {
        onResult(result);
    }

    @Override
    public final void onResult(Object result) {
        byte type = this.type;
        Object payload = this.payload;
        switch (type) {
            case 0:
                ClassroomSubjectActivity subjectActivity = (ClassroomSubjectActivity) payload;
                String message = (String) result;
                UiUtils.showMessage(subjectActivity, message);
                break;
            case 1:
                MixedListAdapter adapter = (MixedListAdapter) payload;
                DownloadItem item = (DownloadItem) result;
                ArrayList items = (ArrayList) adapter.items;
                // indexOf uses equals. An item no longer in the list gets no range notification,
                // but a downloaded one still goes through the callback branch below.
                int index = items.indexOf(item);
                if (index > -1) {
                    adapter.notifyItemRangeChanged(index, 1);
                }

                // A finished download hands its material to the adapter's callback before
                // removal. The range notification above used the old index, so it must run before
                // the item is removed.
                if (item.isDownloaded) {
                    adapter.callback.accept(item.material);
                    items.remove(item);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                DownloadItem progressItem = (DownloadItem) payload;
                // result is a fraction of 1. It is scaled to a percentage, passed through
                // ListUtils.round with 3 and then format, and shown with a percent sign; for
                // example, 0.425 becomes 42.5 before rounding.
                progressItem.setStatus(ListUtils.format(ListUtils.round(3, (Double) result * 100.0)) + "%");
                break;
            case 3:
                QuizScreen quizScreen = (QuizScreen) payload;
                Integer position = (Integer) result;
                QuestionActionHandler controller = quizScreen.controller;
                String key = (String) controller.getAttempt().sectionKeys.get(position);
                ExamAttempt attempt = controller.getAttempt();
                // The key is compared ignoring case and then always stored. A key that differs
                // only in case replaces currentKey without refreshing the grid, and a null
                // currentKey counts as changed.
                boolean unchanged = key.equalsIgnoreCase(attempt.currentKey);
                attempt.currentKey = key;
                if (!unchanged) {
                    quizScreen.refreshQuestionGrid();
                }
                break;
            case 4:
                // Cases 4, 10 and 11 only store the ScoreTable on their payload; nothing is
                // redrawn here.
                FameGameController gameController = (FameGameController) payload;
                gameController.bestTable = (ScoreTable) result;
                break;
            case 5:
                ExportRequest request = (ExportRequest) payload;
                Uri target = ((Intent) result).getData();
                ClassroomSubjectActivity owner = (ClassroomSubjectActivity) request.activity;

                // Both streams are closed by try-with-resources, whether the copy ends normally or
                // not.
                try (InputStream input = request.item.openContentStream(true);
                     OutputStream output = owner.getContentResolver().openOutputStream(target)) {
                    // Bytes move in chunks of up to 1024 until read returns -1 at the end of the
                    // stream.
                    byte[] buffer = new byte[1024];

                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }

                        output.write(buffer, 0, read);
                    }
                    // fileSaved is stored only after every byte has been written, so a copy that
                    // throws part way leaves the saved state unchanged.
                    ReadingProgress progress = owner.subjectState.loadState(request.item);
                    progress.fileSaved = true;
                    owner.subjectState.storeState(progress, request.item);
                } catch (Exception e) {
                    // A failed copy is silently ignored.
                }
                break;
            case 6:
                ChatMediaStore mediaStore = (ChatMediaStore) payload;
                Intent data = (Intent) result;
                // A null intent falls back to pendingUri when one is set; with neither, nothing is
                // loaded.
                if (data != null) {
                    mediaStore.loadImage(data.getData());
                } else if (mediaStore.pendingUri != null) {
                    mediaStore.loadImage((Uri) mediaStore.pendingUri);
                }
                break;
            case 7:
                MenuItemClickHandler clickHandler = (MenuItemClickHandler) payload;
                Bitmap picked = (Bitmap) result;
                ((Callback) ((ChatMediaStore) clickHandler.target).callback).onResult(picked);
                break;
            case 8:
                SubjectAdapter subjectAdapter = (SubjectAdapter) payload;
                // The map replaces the adapter's previous progress map as a whole, and then every
                // row is redrawn.
                subjectAdapter.progressByName = (Map) result;
                subjectAdapter.notifyDataSetChanged();
                break;
            case 9:
                LiveChatController chat = (LiveChatController) payload;
                Bitmap image = (Bitmap) result;
                // The image dialog opens only while the chat is not closed, clearing or sending,
                // and an image is present.
                if (chat.closed || chat.clearing || chat.sending || image == null) {
                    break;
                }

                InputDialog imageDialog = UiUtils.createDialog(chat.activity);
                imageDialog.setTitle("Send an image");
                ImageView preview = new ImageView(chat.activity);
                preview.setImageBitmap(image);
                preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Width -1 is MATCH_PARENT. Height is 220 dp converted to pixels and rounded, for
                // example 440 at density 2.0.
                preview.setLayoutParams(new LinearLayout.LayoutParams(-1,
                        Math.round(220.0F * chat.activity.getResources().getDisplayMetrics().density)));
                FormBuilder form = imageDialog.form;
                form.addViewWithKey(preview, 1.0F, true, form.generateKey(preview));
                // The optional message box starts with whatever text is in the chat's input box.
                WrappedInputBox messageBox = imageDialog.addInputBox("Message (optional)", 1.0F,
                        (int) chat.activity.getResources().getDimension(R.dimen.wrapped_view_height),
                        chat.inputBox.getText().toString(), true, "");
                // The chat's generation is captured now and given to the send listener together
                // with the message box and the image.
                long sessionId = chat.generation;
                imageDialog.setNegativeButton("Cancel", null);
                imageDialog.setPositiveButton("Send", new SendImageClickListener(chat, sessionId, messageBox, image));
                imageDialog.show();
                break;
            case 10:
                CountdownState countdownState = (CountdownState) payload;
                countdownState.scoreTable = (ScoreTable) result;
                break;
            case 11:
                MillionSelectionState selectionState = (MillionSelectionState) payload;
                selectionState.scoreTable = (ScoreTable) result;
                break;
            case 12:
                SubjectPageView page = (SubjectPageView) payload;
                LectureItem lecture = (LectureItem) result;
                ClassroomSubjectActivity pageHost = (ClassroomSubjectActivity) page.host;
                // The material is shown only if the lecture is still the same object as the
                // current item of the current section, compared by reference.
                if (pageHost.subjectState.currentSection.getCurrentItem() == lecture) {
                    pageHost.showMaterial(lecture);
                }
                break;
            case 13:
                NicePdfViewer viewer = (NicePdfViewer) payload;
                float distance = (Float) result;
                // A fling whose velocityX-to-gravity ratio exceeds 0.8 pushes the hide task back
                // to 3000 ms from now; removing it first leaves only one post pending.
                if (viewer.flingAnimator.velocityX / viewer.flingAnimator.gravity > 0.8) {
                    viewer.handler.removeCallbacks(viewer.hideIndicatorTask);
                    viewer.handler.postDelayed(viewer.hideIndicatorTask, 3000L);
                }

                // When scrollBy returns false, the fling is reset instead of continuing.
                if (!viewer.scrollBy(0.0F, distance)) {
                    viewer.flingAnimator.reset();
                }
                break;
            case 14:
                NoteActivity noteActivity = (NoteActivity) payload;
                DrawInputView drawView = (DrawInputView) result;
                PopupMenu menu = new PopupMenu(noteActivity, drawView);
                menu.getMenuInflater().inflate(R.menu.note_menu, menu.getMenu());
                // Clicks on the menu go to a MenuItemClickHandler of kind 2 built with this
                // activity and draw view.
                menu.setOnMenuItemClickListener(new MenuItemClickHandler(noteActivity, drawView, (byte) 2));
                menu.show();
                break;
            case 15:
                ProfileClickListener profileListener = (ProfileClickListener) payload;
                Bitmap photo = (Bitmap) result;
                ProfileActivity profile = profileListener.activity;
                // The bitmap is kept on the activity as well as shown in its profile image view.
                profile.profileBitmap = photo;
                profile.profileImage.setImageBitmap(photo);
                break;
            case 16:
                SelectExamFragment examFragment = (SelectExamFragment) payload;
                ExamChoice choice = (ExamChoice) result;
                examFragment.activity.setSelection(choice);
                break;
            case 17:
                StudyPlanActivity planActivity = (StudyPlanActivity) payload;
                StudyPlanTracker tracker = (StudyPlanTracker) result;
                planActivity.loadPlan(tracker);
                break;
            case 18:
                StartTestClickListener testListener = (StartTestClickListener) payload;
                ExamAttempt correction = (ExamAttempt) result;
                LectureTestViewerFragment fragment = testListener.owner;
                ClassroomSubjectActivity fragmentHost = (ClassroomSubjectActivity) fragment.host;
                // A null correction shows an alert. Otherwise the correction opens with a suffix
                // of a bar and the model title, so a title of Algebra gives " | Algebra".
                if (correction == null) {
                    DialogUtils.showAlert(fragmentHost, "Correction data not found", "View Correction");
                } else {
                    String suffix = " | " + fragment.model.title;
                    ResultPresenter.showCorrection(correction, fragmentHost, suffix);
                }
                break;
            case 19:
                TextView dateView = (TextView) payload;
                DateTime date = (DateTime) result;
                // The text uses the Joda pattern MMMM d, yyyy: the full month name, an unpadded
                // day and the year. The tag keeps the value from AssetReader.toMillis, boxed as a
                // Long.
                dateView.setText(date.toString("MMMM d, yyyy"));
                dateView.setTag(Long.valueOf(AssetReader.toMillis(date)));
                break;
            case 20:
                TutorWindow tutorWindow = (TutorWindow) payload;
                String text = (String) result;
                // Blank text is dropped; any other text is sent as a one-item list.
                if (!TextUtils2.isBlank(text)) {
                    ArrayList messages = new ArrayList<>();
                    messages.add(text);
                    tutorWindow.addUserMessages(messages);
                }
                break;
            default:
                ClickDispatcher3 imageListener = (ClickDispatcher3) payload;
                Bitmap attachment = (Bitmap) result;
                TutorWindow window = imageListener.owner;
                Context context = window.activity;
                InputDialog messageDialog = UiUtils.createDialog(context);
                messageDialog.setTitle("Add Message");
                ImageView attachmentView = new ImageView(context);
                attachmentView.setImageBitmap(attachment);
                attachmentView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The preview is 200 pixels wide and half of DialogUtils.getScreenHeight tall.
                attachmentView.setLayoutParams(new LinearLayout.LayoutParams(200, DialogUtils.getScreenHeight() / 2));
                int boxHeight = (int) context.getResources().getDimension(R.dimen.wrapped_view_height);
                FormBuilder messageForm = messageDialog.form;
                messageForm.addViewWithKey(attachmentView, 1.0F, true, messageForm.generateKey(attachmentView));
                WrappedInputBox caption = messageDialog.addInputBox("Message", 1.0F, boxHeight, "", true, "");
                messageDialog.setNegativeButton("Close", null);
                // Send hands the window, caption box and bitmap to a SubjectPickListener of kind
                // 3; Close has no listener.
                messageDialog.setPositiveButton("Send", new SubjectPickListener(window, caption, attachment, (byte) 3));
                messageDialog.show();
                break;
        }
    }
}
