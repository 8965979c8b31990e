/*
 * Routes clicks from many views through one listener. The constructor stores a target object and a
 * small type code, and onClick switches on that code. Each branch casts the target to the class it
 * expects, then starts an activity, opens or closes a drawer, swaps a fragment, starts an
 * animation, sends handler messages or runs a quiz lifeline. If the target's class does not match
 * the code, the click throws ClassCastException. Several branches find their data through the
 * holder's adapter position, and any code without its own case falls through to the navigation
 * menu branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;
import com.google.android.material.internal.NavigationMenuItemView;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ChallengeScoreboardActivity;
import com.gallatec.qualera.ClassroomActivity;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.gallatec.qualera.ExaminerActivity;
import com.gallatec.qualera.ExaminerContentActivity;
import com.gallatec.qualera.GameFameActivity;
import com.gallatec.qualera.GameFameSelectActivity;
import com.gallatec.qualera.GameMillionActivity;
import com.gallatec.qualera.GameMillionSelectActivity;
import com.gallatec.qualera.LiteratureContentActivity;
import com.gallatec.qualera.ProActActivity;
import com.gallatec.qualera.StartActivity;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.db.ResultTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * Selects the onClick branch. Codes 0 to 5 and 7 to 29 have their own case; every other value,
     * including 6, goes to the navigation menu default.
     */
    public final byte type;

    /**
     * Its class depends on type, because each branch casts it, so it must be created together with
     * the matching code.
     */
    public final Object target;

    public ClickDispatcher(Object obj, byte type)
    {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view)
    {
        Object target = this.target;
        switch (type)
        {
            case 0:
                ((ActionModeWrapper) target).finish();
                return;

            case 1:
            {
                DrawerLayout drawerLayout = ((DrawerHolder) target).drawer;

                int m = drawerLayout.getDrawerLockMode(GravityCompat.START);
                boolean oo = drawerLayout.isDrawerOpen(GravityCompat.START);

                // An open drawer that is not locked open is closed. Otherwise the drawer is opened
                // unless it is locked closed, so an open drawer that is locked open also reaches
                // openDrawer, since LOCKED_OPEN is not LOCKED_CLOSED.
                if (oo && m != DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                    drawerLayout.closeDrawers();
                else if (m != DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                {
                    // openDrawer throws when no drawer view exists for START.
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                return;
            }

            case 2:
            {
                // The cast goes through ClassroomSubjectActivity, so the delegate's activity must
                // be that class even though only Activity methods are used.
                Activity cs = (ClassroomSubjectActivity) ((ClassroomSubjectDelegate) target).activity;
                Intent propl = new Intent(cs, ProActActivity.class);
                cs.startActivity(propl);
                return;
            }

            case 3:
            {
                BannerHolder hd = (BannerHolder) target;
                MixedListAdapter adapter = hd.adapter;
                // The row is found from the holder's current position in the adapter's items list,
                // which this branch treats as ImageItem entries.
                ImageItem itm = ((ArrayList<ImageItem>) adapter.items).get(hd.getPosition());
                String tp = itm.type;
                String vl = itm.link;
                // A "url" item opens its link through NetworkUtils2. A "page" item uses its link
                // as an activity name, with dataSource cast to StartActivity. Any other type does
                // nothing.
                if (tp.equals("url"))
                {
                    NetworkUtils2.openUrl(view.getContext(), vl);
                } else if (itm.type.equals("page"))
                {
                    NavigableActivity.startActivityByName((StartActivity) adapter.dataSource, vl, "");
                }
                return;
            }

            case 4:
            {
                MessageHolder h = (MessageHolder) target;
                Message t;
                // Only the stored message that belongs to the clicked view is sent, and it is sent
                // as a copy from Message.obtain, because a Message can be sent only once and the
                // stored template must stay usable for later clicks. A click on any other view, or
                // on a slot whose message is null, sends none.
                if (view == h.firstView && (t = h.firstMessage) != null)
                    t = Message.obtain(t);
                else if (view == h.secondView && (t = h.secondMessage) != null)
                    t = Message.obtain(t);
                else if (view == h.thirdView && (t = h.thirdMessage) != null)
                    t = Message.obtain(t);
                else t = null;

                if (t != null) t.sendToTarget();
                // This runs on every click, whether or not a stored message matched: h.handler
                // receives what 1 with h.what as its obj.
                h.handler.obtainMessage(1, h.what).sendToTarget();
                return;
            }

            case 5:
            {
                ActionRunner hbo = ((ActionRunner) target);
                ActivationController rc = ((ActivationController) hbo.controller);
                // The controller is reset before onDone runs, so the callback sees the reset
                // state.
                rc.reset();
                ((Runnable) hbo.onDone).run();
                return;
            }

            case 7:
                ((ChallengeScoreboardActivity) target).onBackPressed();
                return;

            case 8:
            {
                Context vc = (ClassroomActivity) target;
                Intent intent = new Intent(vc, StudyPlanActivity.class);
                vc.startActivity(intent);
                return;
            }

            case 9:
                ((ClassroomSubjectActivity) target).onBackPressed();
                return;

            case 10:
            {
                ResultViewHolder sdm = (ResultViewHolder) target;
                ChallengeActivity chactdd = (ChallengeActivity) sdm.adapter.dataSource;
                // Rounds are 1-based, so the row at position 0 selects round 1.
                chactdd.viewModel.state.round = sdm.getPosition() + 1;
                FragmentManager fmf_ = chactdd.getSupportFragmentManager();
                FragmentTransactionBuilder fts = new FragmentTransactionBuilder(fmf_);
                // fade transition
                fts.transition = 4099;
                fts.replace(R.id.fragmentView, new ChallengeRoundFragment(), "ROUND");
                // The back stack entry lets Back pop the round fragment and bring back what
                // fragmentView held before.
                fts.addToBackStack(null);
                fts.commit(false);
                break;
            }

            case 11:
            {
                ItemPositionHolder sf = (ItemPositionHolder) target;
                int location = sf.getPosition();
                MixedListAdapter asd_ = sf.adapter;
                DownloadItem asd = ((ArrayList<DownloadItem>) asd_.items).get(location);
                // A downloaded item hands its material to dataSource, which must be a
                // ResultDispatcher. Any other item starts a download with the view's context.
                if (asd.isDownloaded)
                {
                    ResultDispatcher qwdfd = (ResultDispatcher) asd_.dataSource;
                    qwdfd.accept(asd.material);
                } else asd.startDownload(view.getContext(), false);
                break;
            }

            case 12:
            {
                ExaminerActivity exas = (ExaminerActivity) target;
                // The spinners' selected items are passed as text, while cases 16 and 17 pass an
                // int position under the same "subject" key.
                String subject = exas.subjectSpinner.getSelectedItem().toString();
                String year = exas.yearSpinner.getSelectedItem().toString();
                Intent iyk = new Intent(exas, ExaminerContentActivity.class);
                iyk.putExtra("subject", subject);
                iyk.putExtra("year", year);
                exas.startActivity(iyk);
                break;
            }

            case 13:
                ((ExaminerContentActivity) target).finish();
                return;

            case 14:
            {
                CountdownController controller = ((CountdownController) (((ControllerHolder) target).controller));
                // Slides the panel left by three quarters of its width, so a 400 px panel ends at
                // -300, and attaches a SlideAnimationListener created with code 0.
                controller.slidePanel
                        .animate()
                        .translationX(-controller.slidePanel.getWidth() * 0.75F).setListener(new SlideAnimationListener(controller, (byte) 0));
                break;
            }

            case 15:
                ((SlideAnimationListener) target).owner.setPaused(true);
                return;

            case 16:
            {
                GameFameSelectActivity qwdggfd = (GameFameSelectActivity) target;
                Intent qwerty = new Intent(qwdggfd, GameFameActivity.class);
                // The subject is sent as the spinner index, not its text.
                qwerty.putExtra("subject", qwdggfd.subjectSpinner.getSelectedItemPosition());
                qwdggfd.startActivity(qwerty);
                break;
            }

            case 17:
            {
                GameMillionSelectActivity msd = (GameMillionSelectActivity) target;
                Intent sdd = new Intent(msd, GameMillionActivity.class);
                sdd.putExtra("subject", msd.subjectSpinner.getSelectedItemPosition());
                msd.startActivity(sdd);
                break;
            }

            case 18:
            {
                ExportRequest dpd = (ExportRequest) target;
                // Builds the suggested file name from the title, with each space turned into an
                // underscore and FileExtension appended. For example, "Unit One" gives "Unit_One"
                // followed by the extension.
                String srr = dpd.item.title.replace(" ", "_") + dpd.item.file.FileExtension;
                // ACTION_CREATE_DOCUMENT lets the user choose where to create the file, and
                // CATEGORY_OPENABLE asks for a URI that can be opened as a stream.
                Intent intent22 = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent22.addCategory(Intent.CATEGORY_OPENABLE);
                intent22.setType("application/octet-stream");
                intent22.putExtra(Intent.EXTRA_TITLE, srr);
                Activity sda = (ClassroomSubjectActivity) dpd.activity;
                // The result arrives at that activity's onActivityResult with request code 83.
                sda.startActivityForResult(intent22, 83);
                break;
            }

            case 19:
            {
                ActionRunner sdd2 = ((ActionRunner) target);
                HeicUiController asdff = (HeicUiController) sdd2.controller;
                // The dialog is dismissed first and onDone runs after it, the same order as case
                // 5.
                asdff.dismissDialog();
                ((Runnable) sdd2.onDone).run();
                return;
            }

            case 20:
            {
                Context ctx = view.getContext();
                LeaderboardHolder sddf = (LeaderboardHolder) target;
                LeaderboardAdapter leaderboardAdapter = sddf.owner;
                int pos = sddf.getPosition();
                // The entry is read from the owner's items at the holder's position.
                ScoreEntry entry = ((ScoreEntry) leaderboardAdapter.items.get(pos));
                boolean showScore = leaderboardAdapter.showScore;

                FormBuilder formBuilder = new FormBuilder(ctx);
                formBuilder.focusColor = ctx.getColor(R.color.colorPrimaryDark);
                formBuilder.textColor = ctx.getColor(R.color.foregroundTheme);
                formBuilder.unfocusColor = ctx.getColor(R.color.secForegroundTheme);

                String rank = "" + entry.rank;
                // The adapter's showScore flag decides the score text that computeScore returns.
                String score = entry.computeScore(showScore);

                String state = entry.state;
                String subjectCombo = entry.subjectCombo;
                String batch = entry.school;

                // LinkedHashMap keeps insertion order, so the labels appear as Username, Rank,
                // Score, Time Spent, Name and Country, followed by any optional rows.
                LinkedHashMap<String, String> data_ = new LinkedHashMap<>();
                data_.put("Username", entry.username);
                data_.put("Rank", rank);
                data_.put("Score", score);
                data_.put("Time Spent", entry.timeSpent);
                data_.put("Name", entry.name);
                data_.put("Country", entry.country);

                // Optional fields are skipped when null or empty, so an entry without a school
                // shows no School row.
                if (state != null && state.length() > 0)
                    data_.put("State", state);
                if (subjectCombo != null && subjectCombo.length() > 0)
                    data_.put("Subject Combo", entry.subjectCombo);
                if (batch != null && batch.length() > 0)
                    data_.put("School", batch);

                int padding = ctx.getResources().getDimensionPixelSize(R.dimen.wrapper_height);

                // One label is added per map key in insertion order, each using the wrapper_height
                // dimension in pixels as its padding value.
                for (String key : data_.keySet())
                {
                    formBuilder.addLabel(key, 1.0F, padding, data_.get(key), true, key)
                            .setUnfocusColor(ctx.getColor(R.color.textColorLightGrayTheme));
                }

                // Only the builder's scrollView is shown, once all the labels have been added to
                // it.
                UiUtils.showContent(ctx, formBuilder.scrollView, true, null);
                break;
            }

            case 21:
            {
                DownloadItemHolder msdff = (DownloadItemHolder) target;
                View itm0 = msdff.itemView;
                int p = msdff.getPosition();
                SubjectAdapter sdfd = msdff.adapter;
                ItemCollection ssdf;
                // The subject is read from the adapter's subjects list at the holder position.
                ssdf = (ItemCollection) sdfd.subjects.get(p);

                // If any document is missing, the click goes to downloadMaterials.
                // ClassroomSubjectActivity opens only when nothing is missing, and only after
                // updateSelection.
                if (ssdf.hasMissingDocuments())
                {
                    sdfd.downloadMaterials(ssdf, view.getContext());
                } else
                {
                    ssdf.updateSelection();
                    Context ctx1 = itm0.getContext();
                    Intent intent1 = new Intent(ctx1, ClassroomSubjectActivity.class);
                    itm0.getContext().startActivity(intent1);
                }
                break;
            }

            case 22:
            {
                // The lecture comes from the clicked view's tag, not from an adapter position, so
                // that view must carry its LectureItem as its tag.
                LectureItem sigt = (LectureItem) view.getTag();
                MultiModeListAdapter sfd = ((UnitViewHolder) target).owner;
                Callback sdfa = (Callback) sfd.subtitles;
                sdfa.onResult(sigt);
                // The whole list is refreshed after the callback, rather than only the clicked
                // row.
                sfd.notifyDataSetChanged();
                break;
            }

            case 23:
            {
                EditText sf = (EditText) target;
                String x = sf.getText().toString();

                // The typed text is wrapped and validated. The dialog then shows the payload as a
                // String together with the success flag.
                ServerResponse fds = new ServerResponse(x);
                fds.validateActivationKey();
                ServerResponse.showActivationDialog(view.getContext(), (String) fds.payload, fds.success);
                break;
            }

            case 24:
            {
                Context sf2 = view.getContext();
                Intent fdse = new Intent(sf2, LiteratureContentActivity.class);
                TitleHolder fds2 = ((TitleHolder) target);
                // Items at selectedPosition are Map.Entry values, and the key goes into the "name"
                // extra. This branch uses the selectedPosition field, not the adapter position.
                fdse.putExtra("name", (String) ((Map.Entry) fds2.parent.items.get(fds2.selectedPosition)).getKey());
                view.getContext().startActivity(fdse);
                break;
            }

            case 25:
            {
                TimerScreen fd = (TimerScreen) ((ControllerHolder) target).controller;
                // Same slide as case 14: the question panel moves left by 75% of its width, and a
                // TimerSlideListener with code 1 is attached.
                fd.questionPanel.animate().translationX(-fd.questionPanel.getWidth() * 0.75f).setListener(new TimerSlideListener(fd, (byte) 1));
                break;
            }

            case 26:
            {
                TimerSlideListener sfse = ((TimerSlideListener) target);
                sfse.owner.setActive(true);
                break;
            }

            case 27:
            {
                SheetAnimator fdee = (SheetAnimator) target;
                TimerScreen timerScreen = (TimerScreen) fdee.screen;
                // A disabled animator ignores the click. resolveState maps actionCode to a
                // lifeline branch from 0 to 4, and any other result returns without doing
                // anything.
                if (!fdee.enabled) return;
                int zd = StringUtil.resolveState(fdee.actionCode);
                switch (zd)
                {
                    case 0:
                        // Branches 0 to 3 refuse to act while state.busy is set; branch 4 proceeds
                        // regardless.
                        if (timerScreen.state.busy) return;
                        timerScreen.fiftyButton.setEnabled(false);
                        MillionSelectionState state1 = timerScreen.state;
                        // Throws NullPointerException if provider is null, before options is
                        // replaced.
                        state1.provider.getClass();
                        // options is rebuilt to hold the getCurrentIndex() value plus one random
                        // option id that differs from the question's parsed correct answer.
                        state1.options = new ArrayList<>();
                        state1.options.add(state1.provider.getCurrentIndex());
                        ArrayList<Integer> activeOptions = state1.options;
                        QuestionProvider provider = state1.provider;
                        // The static Random is created on first use and reused on later calls.
                        // Cases 1 and 2 follow the same pattern with their own static fields.
                        Random random = QuestionProvider.random;
                        if (random == null)
                        {
                            random = new Random();
                            QuestionProvider.random = random;
                        }
                        QuizQuestion currentQuestion = (QuizQuestion) provider.questions.get((Integer) provider.ids.get(provider.currentIndex));
                        int optionCount = currentQuestion.options.length;
                        int availableCount = optionCount - 1;
                        int[] availableAnswers = new int[availableCount];
                        int correctAnswer = CursorUtil.parseAnswerIndex(currentQuestion.correctAnswer);
                        int idx_ = 0;
                        // Collects the 1-based ids of every option except correctAnswer. For
                        // example, four options with correctAnswer 3 give {1, 2, 4}.
                        for (int i = 0; i < optionCount; i++)
                        {
                            if (i == correctAnswer - 1) continue;
                            availableAnswers[idx_++] = i + 1;
                        }
                        // nextInt needs a positive bound, so a question with only one option
                        // throws IllegalArgumentException here.
                        int randomIdx = random.nextInt(availableCount);
                        int selectedOptionId = availableAnswers[randomIdx];
                        activeOptions.add(selectedOptionId);
                        // Sorted ascending, so [3, 1] becomes [1, 3]. The audience branch later
                        // reads options in this order.
                        Collections.sort(state1.options);
                        ArrayList<Integer> options = state1.options;

                        timerScreen.state.playSound(timerScreen.getActivityContext(), "fifty_fifty.mp3", false, true);
                        // Four rows are assumed. Row i is shown only when id i+1 is in options,
                        // and a hidden row keeps its layout space because INVISIBLE is used.
                        for (int i = 0; i < 4; i++)
                        {
                            SvgOptionRow row = (SvgOptionRow) timerScreen.optionRows.get(i);
                            boolean isOptionActive = options.contains(i + 1);
                            SVGView menuView = row.svgView;
                            menuView.setVisibility(isOptionActive ? View.VISIBLE : View.INVISIBLE);
                            menuView.redraw(true);
                        }
                        break;

                    case 1:
                        if (timerScreen.state.busy) return;
                        timerScreen.audienceButton.setEnabled(false);
                        timerScreen.audienceButton.setEnabled(false);
                        MillionSelectionState state = timerScreen.state;
                        ArrayList<Integer> optionsList = state.options;
                        int correctAnswer_ = state.provider.getCurrentIndex();
                        // offset and count are cleared here and later hold the index and the
                        // option id of the highest vote.
                        PollGenerator generator = new PollGenerator(0);
                        generator.offset = 0;
                        generator.count = 0;
                        int[] results;
                        Random rand = PollGenerator.random;
                        if (rand == null)
                        {
                            rand = new Random();
                            PollGenerator.random = rand;
                        }
                        int nbOp = optionsList.size();
                        int mx = nbOp - 1;
                        // The correct option gets a Gaussian share with mean 200 / nbOp and a
                        // standard deviation of a quarter of that mean, clamped to 30..80. With
                        // four options the mean is 50 and the deviation 12. With two options left
                        // after fifty-fifty the mean is 100 and the deviation 25, so the clamp
                        // usually gives 80.
                        int mean = 200 / nbOp;
                        int variance = mean / 4;
                        generator.keys = optionsList;
                        results = new int[nbOp];
                        generator.payload = results;
                        Random rand_ = PollGenerator.random;
                        if (rand_ == null)
                        {
                            rand_ = new Random();
                            PollGenerator.random = rand_;
                        }

                        double rr = rand_.nextGaussian() * variance + mean;
                        int correctValue = Math.max(30, Math.min(80, (int) rr));
                        // results is indexed by position in optionsList, not by option id.
                        results[optionsList.indexOf(correctAnswer_)] = correctValue;
                        int remain = 100 - correctValue;
                        ArrayList<Integer> filteredOptions = new ArrayList<>();
                        for (int i = 0; i < nbOp; i++)
                        {
                            int optionKey = optionsList.get(i);
                            if (optionKey != correctAnswer_) filteredOptions.add(optionsList.get(i));
                        }
                        // Each wrong option except the last gets 20% to 70% of what remains, and
                        // the last one (i == nbOp - 2) takes the rest, so the total is 100.
                        // Example: correct 50 leaves 50; xc 0.4 gives 20 and leaves 30; xc 0.5
                        // gives 15 and leaves 15; the last option gets 15.
                        for (int i = 0; i < mx; i++)
                        {
                            Integer fets = filteredOptions.get(i);
                            if (i == nbOp - 2) results[optionsList.indexOf(fets)] = remain;
                            else
                            {
                                double redcs = rand.nextDouble();
                                // Scales nextDouble into the range [0.2, 0.7).
                                double xc = redcs * 0.49999999999999994 + 0.2;
                                int votes = (int) (remain * xc);
                                results[optionsList.indexOf(fets)] = votes;
                                remain -= votes;
                            }
                        }
                        // A strict > keeps the first position when votes tie. offset and count
                        // record that position and its option id.
                        int bestScore = 0;
                        for (int i = 0; i < results.length; i++)
                        {
                            if (results[i] > bestScore)
                            {
                                generator.offset = i;
                                generator.count = optionsList.get(i);
                                bestScore = results[i];
                            }
                        }
                        timerScreen.state.playSound(timerScreen.getActivityContext(), "audience.mp3", false, false);
                        int numOptions = results.length;
                        ArrayList<Integer> options_ = timerScreen.state.options;
                        // results and options_ share positions, so results[i] is the vote for
                        // options_.get(i). Each row is picked by option id minus one, and the top
                        // option is highlighted.
                        for (int i = 0; i < numOptions; i++)
                        {
                            int optionId = options_.get(i);
                            int votePercent = results[i];

                            SvgOptionRow optionRow = (SvgOptionRow) timerScreen.optionRows.get(optionId - 1);
                            boolean highlight = optionId == generator.count;
                            optionRow.updateSelection(votePercent + "%", true, highlight);
                        }
                        // busy is set here, so branches 0 to 3 now return early until something
                        // clears it.
                        timerScreen.state.busy = true;
                        String chartSvg = generator.buildSvgChart();
                        new ArrayList<>();
                        Document document = DialogUtils.parseXml(chartSvg);
                        Element rootElement = document.getDocumentElement();
                        DataHolder dataHolder = new DataHolder((byte) 4);
                        dataHolder.primary = new HashMap<>();
                        SvgElement.createElement(dataHolder, rootElement, null, 0);
                        new Paint(Paint.ANTI_ALIAS_FLAG);
                        // The options container is emptied. The dialog is inflated with
                        // attachToRoot false and then added by hand, and its Got It button gets a
                        // TimerDialogListener with code 6.
                        timerScreen.optionsContainer.removeAllViews();
                        View dialogView3 = LayoutInflater.from(timerScreen.getActivityContext()).inflate(R.layout.million_audience_dialog, timerScreen.optionsContainer, false);
                        SVGView graphView = (SVGView) dialogView3.findViewById(R.id.graph_view);
                        graphView.loadSvg(generator.buildSvgChart());
                        graphView.resetInteraction();
                        graphView.scaleMode = 1;
                        SVGButtonView okayButton3 = (SVGButtonView) dialogView3.findViewById(R.id.okay_btn);
                        okayButton3.loadSvg(AssetReader2.readAsset(timerScreen.getActivityContext(), "app/svg/button.svg"));
                        okayButton3.setText("Got It");
                        okayButton3.applyGradient("#398941");
                        okayButton3.setOnClickListener(new TimerDialogListener(timerScreen, (byte) 6));
                        timerScreen.optionsContainer.addView(dialogView3);
                        DialogUtils.show(dialogView3);
                        timerScreen.setActive(false);
                        break;

                    case 2:
                        if (timerScreen.state.busy) return;
                        timerScreen.callButton.setEnabled(false);
                        timerScreen.callButton.setEnabled(false);
                        MillionSelectionState state2 = timerScreen.state;
                        ArrayList<Integer> options10 = state2.options;
                        // validOptions drops the entry at position correctIndex - 1 and keeps the
                        // rest. For example, options [1, 2, 3, 4] with correctIndex 2 give [1, 3,
                        // 4].
                        int correctIndex = state2.provider.getCurrentIndex();
                        ArrayList<Integer> validOptions = new ArrayList<>();
                        for (int i = 0; i < options10.size(); i++)
                        {
                            if (i != correctIndex - 1)
                                validOptions.add(options10.get(i));
                        }
                        Random rand2 = UiUtils.random;
                        if (rand2 == null)
                        {
                            rand2 = new Random();
                            UiUtils.random = rand2;
                        }
                        String message;
                        // About 30% of calls that have more than three options take the unsure
                        // path. Otherwise, including every time three or fewer options remain, the
                        // friend names correctIndex as the answer.
                        if (rand2.nextDouble() < 0.3 && options10.size() > 3)
                        {
                            Random gen0 = UiUtils.random;
                            if (gen0 == null)
                            {
                                gen0 = new Random();
                                UiUtils.random = gen0;
                            }
                            // Within the unsure path, 10% of calls give no hint at all.
                            if (gen0.nextDouble() < 0.1)
                            {
                                message = "Hi Friend! " + "\n\nI am so sorry to tell you that I have no idea of what the right answer is. \n\nGood luck!";
                            } else
                            {
                                // After the shuffle, the ids at positions 1 and 2 are named as
                                // wrong when uncertainChance is above 0.3; otherwise only position
                                // 1 is named. More than three options leave validOptions with at
                                // least three entries.
                                DialogUtils.shuffle(validOptions);
                                Random gen = gen0;
                                double uncertainChance = gen.nextDouble();
                                if (uncertainChance > 0.30000001192092896)
                                {
                                    // Adding 64 turns an option id into a letter, so 1 becomes 'A'
                                    // and 2 becomes 'B'.
                                    char wt1 = (char) ((int) validOptions.get(1) + 64);
                                    char wt2 = (char) ((int) validOptions.get(2) + 64);
                                    message = "Hi Friend! " +
                                            "\n\nI am not sure of the right option but I am sure options " + wt1 + " and " + wt2 + " are wrong options. \n\nGood luck!";
                                } else
                                {
                                    char wt = (char) ((int) validOptions.get(1) + 64);
                                    message = "Hi Friend! " +
                                            "\n\nI am not sure of the right option but I am sure option " + wt + " is wrong. \n\nGood luck!";
                                }
                            }
                        } else
                        {
                            char sure = (char) (correctIndex + 64);
                            message = "Hi Friend! " +
                                    "\n\nI am certain that option " + sure + " is the answer. \n\nGood luck!";
                        }
                        timerScreen.state.playSound(timerScreen.getActivityContext(), "call_friend.mp3", false, false);
                        timerScreen.optionsContainer.removeAllViews();
                        View dialogView = LayoutInflater.from(timerScreen.getActivityContext()).inflate(R.layout.million_call_dialog, timerScreen.optionsContainer, false);
                        SVGView backView = (SVGView) dialogView.findViewById(R.id.back_view);
                        backView.loadSvg(UiUtils.createBackgroundSvg(200, 200));
                        backView.resetInteraction();
                        backView.scaleMode = 1;
                        TextView responseText = (TextView) dialogView.findViewById(R.id.response_text_view);
                        responseText.setText(message);
                        SVGButtonView okayButton = (SVGButtonView) dialogView.findViewById(R.id.okay_btn);
                        okayButton.loadSvg(AssetReader2.readAsset(timerScreen.getActivityContext(), "app/svg/button.svg"));
                        okayButton.setText("Got It");
                        okayButton.applyGradient("#398941");
                        // The Got It button gets a TimerDialogListener with code 7.
                        okayButton.setOnClickListener(new TimerDialogListener(timerScreen, (byte) 7));
                        timerScreen.optionsContainer.addView(dialogView);
                        DialogUtils.show(dialogView);
                        timerScreen.setActive(false);
                        break;

                    case 3:
                        if (timerScreen.state.busy) return;
                        timerScreen.changeButton.setEnabled(false);
                        MillionSelectionState state0 = timerScreen.state;
                        // The state is reset before the provider advances. The screen then moves
                        // to the next question and shows it.
                        state0.reset();
                        state0.provider.advance();
                        timerScreen.state.playSound(timerScreen.getActivityContext(), "change_question.mp3", false, true);
                        timerScreen.nextQuestion();
                        timerScreen.showNextQuestion();
                        break;

                    case 4:
                        MillionSelectionState state0xfe = timerScreen.state;
                        // Keeps the values entry two below optionCount, so optionCount 5 gives
                        // values[3]. An optionCount of one or zero gives 0.
                        int totalOptions = state0xfe.optionCount;
                        if (totalOptions > 1)
                        {
                            state0xfe.lastValue = state0xfe.values[totalOptions - 2];
                        } else
                        {
                            state0xfe.lastValue = 0;
                        }
                        // locked and busy are set before the sound plays and the timer resets, so
                        // later clicks on lifelines 0 to 3 return early.
                        state0xfe.locked = true;
                        state0xfe.busy = true;
                        state0xfe.playSound(timerScreen.getActivityContext(), "paused.mp3", true, false);
                        ((SvgOptionRow) timerScreen.optionRows.get(timerScreen.state.provider.getCurrentIndex() - 1)).resetBackground();
                        timerScreen.state.end();
                        timerScreen.resetTimer();
                        break;

                    default:
                        return;
                }
                break;
            }

            case 28:
            {
                SvgOptionRow hhd = (SvgOptionRow) target;
                // Forwards the row's index to its owner.
                hhd.owner.onOptionSelected(hhd.index);
                break;
            }

            case 29:
            {
                ResultAdapter.HistoryHolder row = (ResultAdapter.HistoryHolder) target;
                // Uses getAdapterPosition, and the items entry there must be a ResultTable.
                ResultPresenter.viewCorrection((ResultTable) row.adapter.items.get(row.getAdapterPosition()), view.getContext());
                break;
            }

            default:
            {
                // Every type without its own case ends here, so view must be a
                // NavigationMenuItemView and target a NavigationMenuController.
                NavigationMenuItemView menuItemView = (NavigationMenuItemView) view;
                NavigationMenuController owner = ((NavigationMenuController) target);
                // suppressed stays set while the item action runs and the item is selected, and it
                // is cleared afterwards, so any update fired in between finds it set.
                if (owner.selectionUpdater != null)
                    owner.selectionUpdater.suppressed = true;

                MenuItemImpl menuItem = menuItemView.getItemData();

                // performItemAction reports whether the item was handled, and flag 0 is passed to
                // it.
                boolean processed = owner.menuBuilder
                        .performItemAction(menuItem, owner, 0);

                // Check the item only if it is checkable and the click was handled
                boolean consume;
                if (menuItem != null
                        && menuItem.isCheckable()
                        && processed)
                {
                    owner.selectionUpdater.select(menuItem);
                    consume = true;
                } else consume = false;

                if (owner.selectionUpdater != null)
                    owner.selectionUpdater.suppressed = false;

                // The menu view is refreshed only when an item was selected.
                if (consume) owner.updateMenuView();
                break;
            }
        }
    }
}
