/*
 * Packs many unrelated callbacks into one Consumer. Each instance fixes a target object and a kind
 * byte at construction, and accept casts the target and the incoming argument to the types that
 * kind expects, then runs that branch. Kinds 0 to 16 cover toasts, fragment swaps, result
 * forwarding, page turns with reading-progress updates, leaderboard JSON parsing, PDF loading and
 * spinner setup; any other kind forwards the argument to a CatalogDispatcher. A kind paired with
 * the wrong target or argument type fails with ClassCastException inside accept. Most branches
 * read and write public fields of the target directly.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.nicev.NicePdfViewer;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.gallatec.qualera.QuestionSearchActivity;
import com.gallatec.qualera.SchoolAdviserActivity;
import com.qualera.db.LectureTestTable;
import com.qualera.db.UserTable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class TaggedConsumer
        implements Consumer
{
    /**
     * Transition code given to both fragment transactions built here (kinds 1 and 15).
     */
    private static final int TRANSIT_FRAGMENT_FADE = 4099;

    /**
     * Chooses the branch in accept; it is fixed for each instance, and negative or values above 16
     * reach the default branch.
     */
    public final byte kind;
    public final Object target;

    /**
     * Nothing checks that target matches the type its kind casts to until accept runs.
     */
    public TaggedConsumer(Object target, byte kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg)
    {
        switch(kind)
        {
            case 0:
            {
                RecyclerView.ViewHolder that = (RecyclerView.ViewHolder) target;
                String token = (String) arg;
                // An empty string shows nothing; arg must be a non-null String.
                if(!token.isEmpty()) UiUtils.showToast(that.itemView.getContext(), token);
                break;
            }
            case 1:
            {
                ChallengeActivity self = (ChallengeActivity) target;
                RoundConfig config = (RoundConfig) arg;
                // The config is written into the activity's view-model state before MainFragment
                // is added under tag "MAIN" in R.id.fragmentView with the fade transition.
                self.viewModel.state.config = config;
                var manager = self.getSupportFragmentManager();
                FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(manager);
                transaction.transition = TRANSIT_FRAGMENT_FADE;
                transaction.add(R.id.fragmentView, new MainFragment(), "MAIN");
                transaction.commit(false);
                break;
            }
            case 2:
            {
                // Kinds 2, 8, 10 and 11 only hand the argument to a callback's onResult; they
                // differ only in how the target and the argument are cast.
                Callback receiver = (Callback) target;
                List snapshot = (List) arg;
                receiver.onResult(snapshot);
                break;
            }
            case 3:
            {
                // Appends the raw argument to the target collection.
                Collection cc = (Collection) target;
                Object arg1 = arg;
                cc.add(arg1);
                break;
            }
            case 4:
            {
                Context self = (Context) target;
                ExamAttempt attempt = (ExamAttempt) arg;
                // Shows the correction for the attempt, with an empty string as the third
                // argument.
                ResultPresenter.showCorrection(attempt, self, "");
                break;
            }
            case 5:
            {
                Dispatcher that = (Dispatcher) target;
                // Unboxing means a null arg throws here; true selects the success message and
                // false the failure message.
                boolean accepted = (Boolean) arg;
                ItemCollection collection = (ItemCollection) that.items;
                BaseDialog[] dialogs = (BaseDialog[]) that.dialogs;
                // Dismisses the first dialog slot if it is set; the array must have at least one
                // element.
                AppDialog loadingDialog = dialogs[0];
                if(loadingDialog != null) loadingDialog.dismiss();
                // Both outcomes use this same title, built from the collection name.
                String tag = StringUtils.concat3("Export ", collection.name, " Materials");
                Context context = (Context) that.context;
                String name = collection.name;
                if(accepted)
                    UiUtils.showMessageDialog(context, "Successfully exported " + name + " class materials.", tag);
                else
                    UiUtils.showMessageDialog(context, "Failed to export " + name + " class materials.", tag);
                break;
            }
            case 6:
            {
                LectureStore self = (LectureStore) target;
                Integer diff = (Integer) arg;
                // The sound is best-effort: any exception from play is swallowed, so the page
                // still turns.
                if(self.soundPool != null)
                {
                    try
                    {
                        self.soundPool.play(self.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                    catch(Exception ignored)
                    {}
                }
                PagerView pagerView = self.pageView;
                int val = diff;
                // A positive diff advances with wrap-around, and zero or a negative diff goes
                // back. With 3 pages, index 2 advances to 3 % 3 = 0, and index 0 goes back to -1,
                // which is reset to 2. An empty page list leaves the index unchanged and fires no
                // callback.
                if(val > 0)
                {
                    if(!pagerView.pages.isEmpty())
                    {
                        pagerView.currentIndex = ++pagerView.currentIndex % pagerView.pages.size();
                        pagerView.invalidate();
                        if(pagerView.onPageChanged != null) pagerView.onPageChanged.accept(pagerView);
                    }
                }
                else
                {
                    if(!pagerView.pages.isEmpty())
                    {
                        if(--pagerView.currentIndex < 0)
                        {
                            pagerView.currentIndex = pagerView.pages.size() - 1;
                        }
                        pagerView.invalidate();
                        if(pagerView.onPageChanged != null) pagerView.onPageChanged.accept(pagerView);
                    }
                }
                ClassroomSubjectActivity activity = (ClassroomSubjectActivity) self.activity;
                LectureItem lecture = activity.subjectState.currentSection.getCurrentItem();
                ReadingProgress progress = activity.subjectState.loadState(null);
                // pageNumber is stored 1-based, from the pager's 0-based index.
                progress.pageNumber = pagerView.getCurrentPageIndex() + 1;
                progress.pageViewCount++;
                // Progress counts page turns, not distinct pages: pageViewCount grows on every
                // call, so with 12 contents the third turn gives 3 * 100 / 12 = 25, and later
                // turns can pass 100, which Math.min caps. lecture.contents must be non-empty, or
                // the division throws.
                int percentComplete = progress.pageViewCount * 100 / lecture.contents.size();
                activity.subjectState.storeState(progress, null);
                int currentProgress = Math.min(100, percentComplete);
                // The capped percentage goes to refreshIfStale; it is not saved in the progress
                // record.
                activity.refreshIfStale(currentProgress);
                break;
            }
            case 7:
            {
                TypedHolder that = (TypedHolder) target;
                String response = (String) arg;
                LeaderboardViewModel self = (LeaderboardViewModel) that.payload;
                MutableLiveData ero = self.loading;
                // A null response only clears the loading flag, leaving entries and position as
                // they were.
                if(response == null) ero.setValue(false);
                else
                {
                    // The raw ArrayList class gives Gson no element type, so each JSON object
                    // comes back as a LinkedTreeMap and each number as a Double; for that reason
                    // the fields are read through toString and parsed again.
                    List<LinkedTreeMap<String,Object>> list = new Gson().fromJson(response, (new ArrayList<LinkedTreeMap<String,String>>()).getClass());
                    ArrayList<ScoreEntry> xx = new ArrayList();
                    // Reset first, so that a list without the current user leaves position at 0.
                    self.position = 0;
                    UserTable data = UserTable.getInstance(); int j = 0;
                    for(LinkedTreeMap<String,Object> item : list)
                    {
                        j++;
                        ScoreEntry e = new ScoreEntry();
                        e.username = "";
                        e.state = "";
                        e.score = 0.0;
                        e.percent = 0.0;
                        e.time = 0;
                        e.aggregate = 0.0;
                        e.extra = "";
                        e.school = "";
                        // Ranks are 1-based positions in the order of the response.
                        e.rank = j;
                        // username, name, state, country, score, time, platform and school are
                        // required keys; a missing key yields null, and toString then throws.
                        String entryUsername = e.username = item.get("username").toString();
                        // The name field passes through CacheCrypto.decrypt before it is stored.
                        e.name = CacheCrypto.decrypt(item.get("name").toString());
                        e.state = item.get("state").toString();
                        e.country = item.get("country").toString();
                        e.score = Double.valueOf(item.get("score").toString());
                        // The time arrives as a Double string such as "125.0" and is truncated to
                        // 125 before it is formatted through toMinutes and formatTime.
                        e.time = Double.valueOf(item.get("time").toString()).intValue();
                        e.timeLabel = ListUtils.formatTime(ListUtils.toMinutes(e.time));
                        e.platform = item.get("platform").toString();
                        e.school = item.get("school").toString();
                        // aggregate and percent are optional and keep 0.0 when absent.
                        if(item.containsKey("aggregate")) e.aggregate = Double.valueOf(item.get("aggregate").toString());
                        if(item.containsKey("percent")) e.percent = Double.valueOf(item.get("percent").toString());
                        xx.add(e);
                        // When several entries match the user case-insensitively, the rank of the
                        // last match wins.
                        if(data.isUsernameValid()
                                && entryUsername.equalsIgnoreCase(data.username))
                        {
                            self.position = e.rank;
                        }
                    }
                    // The finished list is published, requestId is emptied, and only then is the
                    // loading flag cleared.
                    self.entries.setValue(xx);
                    self.requestId = "";
                    ero.setValue(false);
                }
                break;
            }
            case 8:
            {
                DispatchCallback receiver = (DispatchCallback) target;
                Map<String,String> snapshot = (Map) arg;
                receiver.onResult(snapshot);
                break;
            }
            case 9:
            {
                ResultDispatcher dispatcher = (ResultDispatcher) target;
                Map<String,String> details = (Map<String,String>) arg;
                dispatcher.accept(details);
                break;
            }
            case 10:
            {
                DispatchCallback cb = (DispatchCallback) target;
                List<LectureTestTable> r0 = (List<LectureTestTable>) arg;
                cb.onResult(r0);
                break;
            }
            case 11:
            {
                DispatchCallback cb = (DispatchCallback) target;
                LectureTestTable table = (LectureTestTable) arg;
                cb.onResult(table);
                break;
            }
            case 12:
            {
                SubjectPageView title = (SubjectPageView) target;
                File file = (File) arg;
                ClassroomSubjectActivity activity = (ClassroomSubjectActivity) title.activity;
                // A non-null file is loaded into the PDF viewer; a null file leads to the error
                // report in the else branch, and if content is also null nothing happens.
                if(file != null)
                {
                    NicePdfViewer pdf = (NicePdfViewer) title.contentView;
                    // The page-change handler is detached while the renderer is rebuilt, and it is
                    // restored in finally whether or not opening succeeds.
                    Runnable runnable = pdf.onPageChangedEvent;
                    pdf.onPageChangedEvent = null;
                    try
                    {
                        if(pdf.pdfRenderer != null)
                        {
                            // Any previous renderer is closed before a new descriptor is opened.
                            pdf.pdfRenderer.close();
                            pdf.pdfRenderer = null;
                        }
                        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                        try
                        {
                            pdf.pdfRenderer = new PdfRenderer(pfd);
                        }
                        catch(Exception ex)
                        {
                            // If PdfRenderer rejects the descriptor, the descriptor is closed
                            // here, and the rethrown exception reaches the outer catch, which
                            // leaves pdfRenderer null.
                            pfd.close();
                            throw ex;
                        }
                        if(pdf.pdfRenderer.getPageCount() > 0)
                        {
                            // The first page's size becomes the viewer's page size; a document
                            // with no pages keeps the previous values.
                            PdfRenderer.Page firstPage = pdf.pdfRenderer.openPage(0);
                            pdf.pageWidth = firstPage.getWidth();
                            pdf.pageHeight = firstPage.getHeight();
                            firstPage.close();
                        }
                        // A fresh identity matrix resets scroll and zoom before the first render.
                        pdf.contentMatrix = new Matrix();
                        pdf.renderPages(true);
                    }
                    catch(Exception ignored)
                    {
                        pdf.pdfRenderer = null;
                    }
                    finally
                    {
                        pdf.setOnPageChangedEvent(runnable);
                    }
                    ReadingProgress progress = activity.subjectState.loadState(null);
                    int pageNo = progress.pageNumber;
                    // Page 0 means no page was saved: it is set to 1 and stored, and with 20 pages
                    // refreshIfStale receives 1 * 100 / 20 = 5.
                    if(pageNo == 0)
                    {
                        progress.pageNumber = 1;
                        activity.subjectState.storeState(progress, null);
                        // pageViewCount is raised to at least 1 after storeState has already run.
                        progress.pageViewCount = Math.max(progress.pageViewCount, progress.pageNumber);
                        int pdfRendererPageCount = ((NicePdfViewer) title.contentView).pdfRenderer == null ? 0 : ((NicePdfViewer) title.contentView).pdfRenderer.getPageCount();
                        if(pdfRendererPageCount > 0)
                            activity.refreshIfStale(progress.pageNumber * 100 / (((NicePdfViewer) title.contentView).pdfRenderer == null ? 0 : ((NicePdfViewer) title.contentView).pdfRenderer.getPageCount()));
                    }
                    else if(pageNo > 1)
                    {
                        NicePdfViewer object = (NicePdfViewer) title.contentView;
                        // A saved page above 1 scrolls the content up by whole page heights: saved
                        // page 5 gives i = 3 and a translation of -3 * h1, clamped to the last
                        // page. Saved page 1 needs no scroll.
                        pageNo -= 2;
                        int i = Math.max(0, pageNo);
                        if(object.pdfRenderer != null
                                && object.pdfRenderer.getPageCount() != 0)
                        {
                            i = Math.max(0, Math.min(i, object.pdfRenderer.getPageCount() - 1));
                            object.contentMatrix = new Matrix();
                            float h1 = object.computePageBounds().height();
                            object.contentMatrix.postTranslate(0, -i * h1);
                            object.renderPages(true);
                        }
                    }
                    // Scale the page to fill the view width, leaving a small margin on both sides
                    NicePdfViewer pdf2 = (NicePdfViewer) title.contentView;
                    if(pdf2.pageWidth > 0 && pdf2.pageHeight > 0)
                    {
                        RectF bounds = pdf2.computePageBounds();
                        float widthDiff = pdf2.getWidth() - bounds.width();
                        // The margin is 4 dp per side, so at density 2 paddingWidth is 16 px.
                        float displayMetrix = pdf2.getResources().getDisplayMetrics().density * 4;
                        float paddingWidth = 2 * displayMetrix;
                        // If the page already fits within the margins of the view width, break
                        // leaves the whole switch and no scaling happens.
                        if(widthDiff - paddingWidth <= 0) break;
                        // For example, a view width of 1080 and a page width of 900 give scale
                        // (1080 - 16) / 900 ≈ 1.18; the check above makes this value greater than
                        // 1.
                        float scale = (pdf2.getWidth() - paddingWidth) / bounds.width();
                        if(scale != 1.0f)
                        {
                            // Scaling is done about the view centre, and dy = (height * scale -
                            // height) / 2 then shifts the content down by exactly the amount the
                            // scale lifted the top edge (about 175 px for height 1920 at 1.18),
                            // which puts the top edge back where it was.
                            float dy = (pdf2.getHeight() * scale - pdf2.getHeight()) / 2;
                            float pivotX = pdf2.getWidth() / 2;
                            float pivotY = pdf2.getHeight() / 2;
                            pdf2.contentMatrix.postTranslate(-pivotX, -pivotY);
                            pdf2.contentMatrix.postScale(scale, scale);
                            pdf2.contentMatrix.postTranslate(pivotX, pivotY + dy);
                            pdf2.renderPages(true);
                        }
                    }
                }
                else if((LectureItem) title.content != null)
                {
                    File xFile = new File(((LectureItem) title.content).getLectureFilePath());
                    // Size of the local copy, or "0KB" if it does not exist; it is reported next
                    // to the expected size.
                    String downloadSize = xFile.exists() ? TextUtils2.formatSize(xFile.length()) : "0KB";
                    LectureItem actionField = (LectureItem) title.content;
                    // For file-type items, both the local file and its resolved copy are deleted
                    // if present.
                    if(actionField.isFileType())
                    {
                        File xFile2 = new File(actionField.getLectureFilePath());
                        if(xFile2.exists()) xFile2.delete();
                        xFile2 = AssetReader2.resolve(new File("zchehtemndgad", actionField.file.Filename).getPath());
                        if(xFile2.exists()) xFile2.delete();
                    }
                    // The message lists the original size and the downloaded size, followed by the
                    // support numbers.
                    StringBuilder builder = ViewStringUtils.newBuilderWithString(StringUtils.concat3("The current material is invalid or was not fully downloaded. Restart the app and check if the problem persists. Here are more details:\nOriginal File Size: ".concat(TextUtils2.formatSize(((LectureItem) title.content).file.FileSize)), "\nDownload File Size: ", downloadSize), "\n\nSend this error message to the customer support team via WhatsApp if the problem persists.\n");
                    String[] supports = AppSettings.normalizePhoneNumbers(AppSettings.whatsappNumber);
                    StringBuilder support = new StringBuilder();
                    // Numbers are joined with ", "; when there are none, nothing is appended after
                    // the message text.
                    if(supports.length > 0)
                    {
                        support.append(supports[0]);
                        for(int i = 1; i < supports.length; i++)
                        {
                            support.append(", ").append(supports[i]);
                        }
                    }
                    String message = builder.append(support.toString()).toString();
                    UiUtils.showMessageDialog(activity, message, "Lecture Note Not Showing");
                }
                break;
            }
            case 13:
            {
                QuestionSearchActivity activity = (QuestionSearchActivity) target;
                List items = (List) arg;
                SearchResultAdapter adapter = activity.resultAdapter;
                // The adapter's list is replaced, not merged, before refresh.
                adapter.items = items;
                adapter.refresh();
                // The progress dialog is dismissed and its reference cleared even when items is
                // empty; an empty result then shows the "Oops..." dialog.
                if(activity.progressDialog != null) activity.progressDialog.dismiss();
                activity.progressDialog = null;
                if(items.size() == 0)
                    UiUtils.showMessageDialog(activity, "No question has the search terms provided. " + "Change the mode or question and try again.", "Oops...");
                break;
            }
            case 14:
            {
                CatalogDispatcher that = (CatalogDispatcher) target;
                List items = (List) arg;
                that.accept(items);
                break;
            }
            case 15:
            {
                ActionModeListener actionModeListener = (ActionModeListener) target;
                ChallengeRoundFragment test = (ChallengeRoundFragment) actionModeListener.fragment;
                ExamAttempt attempt = (ExamAttempt) arg;
                // Loading is cleared in every case; only when AppSettings.activated is set is the
                // attempt stored and ExamController pushed.
                test.setLoading(false);
                ChallengeActivity parent = test.challengeActivity;
                if(AppSettings.activated)
                {
                    parent.viewModel.state.attempt = attempt;
                    var mm = parent.getSupportFragmentManager();
                    FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(mm);
                    transaction.transition = TRANSIT_FRAGMENT_FADE;
                    transaction.add(R.id.fragmentView, new ExamController(), "Test");
                    // Unlike kind 1, this transaction is added to the back stack.
                    transaction.addToBackStack(null);
                    transaction.commit(false);
                }
                break;
            }
            case 16:
            {
                SchoolAdviserActivity self = (SchoolAdviserActivity) target;
                LinkedHashMap covers = (LinkedHashMap) arg;
                // The map's keys, in insertion order, become the category spinner's entries.
                self.cache = covers;
                self.categorySpinner = (Spinner) self.firstView.findViewById(R.id.degree_category_select);
                Spinner filterSelect = (Spinner) self.firstView.findViewById(R.id.filter_select);
                List<String> lettersList = ListUtils.toList(self.getResources().getStringArray(R.array.letters_array));
                // A placeholder is inserted at index 0, ahead of the letters.
                lettersList.add(0, "-- Select Starting Letter --");
                filterSelect.setAdapter(UiUtils.createAdapter(self.hostActivity, lettersList, true));
                self.regionSpinner = (Spinner) self.firstView.findViewById(R.id.course_select);
                View getAdviceButton = self.firstView.findViewById(R.id.get_advice);
                ArrayAdapter<String> categoryAdapter = UiUtils.createAdapter(self.hostActivity, ListUtils.copyList(self.cache.keySet()), true);
                self.categorySpinner.setAdapter(categoryAdapter);
                // SelectionListener kinds 0 and 1 and ClickActionListener kind 5 select their
                // behaviour inside those classes; each one receives this activity and either the
                // filter spinner or the button.
                self.categorySpinner.setOnItemSelectedListener((new SelectionListener(self, filterSelect, (byte) 0)));
                filterSelect.setOnItemSelectedListener((new SelectionListener(self, filterSelect, (byte) 1)));
                getAdviceButton.setOnClickListener((new ClickActionListener(self, getAdviceButton, (byte) 5)));
                // The selection is set after the listeners are attached.
                self.categorySpinner.setSelection(0);
                // The loading dialog is dismissed only after the form is filled, and its reference
                // is cleared.
                if(self.loadingDialog != null)
                {
                    self.loadingDialog.dismiss();
                    self.loadingDialog = null;
                }
                break;
            }
            default:
            {
                // Any kind outside 0–16 lands here and forwards the raw argument to a
                // CatalogDispatcher, as kind 14 does with a List cast.
                CatalogDispatcher that = (CatalogDispatcher) target;
                that.accept(arg);
                break;
            }
        }
    }
}
