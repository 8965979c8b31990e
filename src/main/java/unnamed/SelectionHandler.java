/*
 * Handles spinner and list selections for many screens through one listener. caseId picks the
 * branch, and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on the first selection. Most branches read the new choice and update the
 * target's fields or views; some read the spinner's own selected item instead of the position
 * argument. The map-fragment branch builds an HTML summary of one region or a group of regions,
 * colours them on the map and schedules a delayed animation. onNothingSelected takes no action in
 * any case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.gallatec.ncee.R;
import com.gallatec.qualera.AnalysisActivity;
import com.gallatec.qualera.BookmarkActivity;
import com.gallatec.qualera.ChallengeScoreboardActivity;
import com.gallatec.qualera.ExaminerActivity;
import com.gallatec.qualera.ExaminerContentActivity;
import com.gallatec.qualera.GameFameSelectActivity;
import com.gallatec.qualera.GameMapSelectActivity;
import com.gallatec.qualera.GameMillionSelectActivity;
import com.gallatec.qualera.LiteratureContentActivity;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Values 0 to 10 have their own branch; any other value treats target as a Spinner whose selected
 * text becomes the user's state.
 */
public final class SelectionHandler implements AdapterView.OnItemSelectedListener
{
    // selects which kind of target this listener works on
    public final byte caseId;

    /**
     * Its runtime type must match caseId, for example AnalysisActivity for 0, GameMapFragment for
     * 9 and SearchView for 10.
     */
    public final Object target;

    public SelectionHandler(Object target, byte caseId)
    {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Branches 2 and 5 through 10 use pos; branches 0, 1, 3 and 4 and the default read the
     * target's own state instead.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, final int pos, long id)
    {

        // Scratch text shared by branches 3, 8 and 9; it starts empty so that branch 3 can tell
        // whether any year was chosen before.
        String tpcl = "";

        switch (caseId)
        {
            case 0:

                final AnalysisActivity actx = ((AnalysisActivity) target);

                // Shows a progress dialog, then starts the background job; the activity and dialog
                // reach the consumer through DispatchCallback, and the selected position is not
                // passed on.
                BaseDialog dialog = UiUtils.showProgress(actx);

                AsyncRunner.execute(new ResultListSupplier(false), new TableResultConsumer(new DispatchCallback(actx, dialog, (byte) 0), (byte) 1));

                break;

            // Reloads bookmarks with the activity's current filter; the new selection itself is
            // not read.
            case 1:

                ((BookmarkActivity) target).loadBookmarks(((BookmarkActivity) target).bookmarkFilter);

                break;

            case 2:

                ChallengeScoreboardActivity scoreboard = (ChallengeScoreboardActivity) target;

                // Position 0 is the all-subjects entry, stored as the sentinel "__ALL__"; any
                // other position stores the item text, and the scoreboard reloads in both cases.
                if (pos == 0)
                {
                    scoreboard.subjectFilter = "__ALL__";
                } else
                {
                    scoreboard.subjectFilter = scoreboard.subjectSpinner.getSelectedItem().toString();
                }

                scoreboard.reloadScoreboard();

                break;

            case 3:

                final ExaminerActivity examiner = (ExaminerActivity) target;

                // The year list depends on the subject, so the adapter is rebuilt from the chosen
                // subject's topicNames on every selection.
                final String selectedSubject = examiner.subjectSpinner.getSelectedItem().toString();

                final ExamSection schidx = examiner.examConfig.findSubject(selectedSubject);

                // The old year text must be read before setAdapter replaces the items. For
                // example, if 2015 was chosen and the new subject also lists 2015, it is selected
                // again; otherwise the spinner keeps the new adapter's default.
                if (examiner.yearSpinner.getSelectedItem() != null)
                {
                    tpcl = examiner.yearSpinner.getSelectedItem().toString();
                }

                examiner.yearSpinner.setAdapter(UiUtils.spinnerAdapter(examiner, Arrays.asList(schidx.topicNames), true));

                // keep the previous selection when it is still offered
                if (tpcl.length() > 0 && StringUtils.contains(schidx.topicNames, tpcl))
                {
                    examiner.yearSpinner.setSelection(StringUtils.indexOf(schidx.topicNames, tpcl));
                }

                break;

            case 4:

                ExaminerContentActivity contentActivity = (ExaminerContentActivity) target;

                // The spinner position indexes reportLoader.questions, so both must list questions in
                // the same order.
                QuizQuestion question = ((QuizQuestion) (contentActivity.reportLoader.questions.get(contentActivity.questionSpinner.getSelectedItemPosition())));

                String content = "";

                // A question without an explanation shows only its text. With an explanation, the
                // text appears only when AppSettings.activated is set; otherwise an orange
                // activation notice replaces it.
                if (!question.hasExplanation())
                {
                    content = question.question;
                } else
                {
                    if (!AppSettings.activated)
                    {
                        content = "<div style='background:#ff6600;padding:10px;margin:20px;color:white;font-size:18px;font-family:calibre;'>Please activate this app to view question</div>";
                    } else
                    {
                        // Builds two sections, QUESTION and OBSERVATION, each followed by a
                        // horizontal rule.
                        content = "Question".toUpperCase() + "<hr>" + question.question + "<br><br>" + "OBSERVATION".toUpperCase() + "<hr>" + question.explanation;
                    }
                }

                // Wraps the content in a full HTML page with a body font style before it reaches
                // the web view.
                StringUtils.setHtml(contentActivity.webView, "<html><head></head><body style='font-family:calibre;font-size:16px;'>" + content + "</body></html>");

                break;

            case 5:

                // Stores the subject at the chosen position, so subjects must follow the spinner's
                // order; a position past its end throws IndexOutOfBoundsException.
                FameGameController fameController = ((GameFameSelectActivity) target).fameModel;
                fameController.subject = ((String) fameController.subjects.get(pos));

                break;

            case 6:

                final GameMapSelectActivity mapActivity = (GameMapSelectActivity) target;

                // Category name and flag file are found by position, and every tile then reuses
                // the one flag bitmap loaded below.
                final String category = (String) ((ArrayList) mapActivity.mapModel.categoryNames).get(pos);
                final String flgfname = (String) ((LinkedHashMap) mapActivity.mapModel.categoryFlags).get(category);
                final QuestionSource regionSource = mapActivity.mapModel.sourceAt(pos);

                GridLayout grid = (GridLayout) mapActivity.findViewById(R.id.item_container);

                // The column count is twice gridScale.
                grid.setColumnCount(CacheCrypto.gridScale() * 2);

                // Clears tiles from the previous category so they don't pile up.
                grid.removeAllViews();

                Bitmap bowl = IconUtils.loadBitmap(mapActivity, flgfname);

                LayoutInflater inflter = LayoutInflater.from(mapActivity);

                String repbase = "";

                for (String headr : (ArrayList<String>) regionSource.listNames(repbase, true))
                {
                    GridLayout.LayoutParams layprms = new GridLayout.LayoutParams();
                    // Width 0 with column weight 1.0 makes the tiles share each row's width
                    // evenly.
                    layprms.width = 0;
                    // Integer.MIN_VALUE is GridLayout.UNDEFINED, so the layout picks each tile's
                    // row and column itself.
                    layprms.columnSpec = GridLayout.spec(-2147483648, 1.0F);
                    layprms.rowSpec = GridLayout.spec(-2147483648);

                    int margin = 8;

                    layprms.setMargins(margin, margin, margin, margin);

                    // Inflated without attaching, since addView below attaches it with its own
                    // layout params.
                    View itemView = inflter.inflate(R.layout.game_map_component, grid, false);

                    ((ImageView) itemView.findViewById(R.id.map_icon)).setImageBitmap(bowl);

                    TextView ltrview = ((TextView) itemView.findViewById(R.id.map_title));

                    ltrview.setText(headr);

                    // Each tile's click handler receives the category position and the tile's
                    // name.
                    itemView.setOnClickListener(new MenuClickListener(mapActivity, pos, headr));

                    grid.addView(itemView, layprms);
                }

                break;

            case 7:

                // Same as branch 5: the subject at the chosen position, so subjects must follow
                // the spinner's order.
                MillionSelectionState millionState = ((GameMillionSelectActivity) target).millionModel;
                millionState.subject = (String) millionState.subjects.get(pos);

                break;

            case 8:

                LiteratureContentActivity literature = (LiteratureContentActivity) target;

                // An activated app shows any chapter; otherwise only position 0 shows content. The
                // lookup uses the spinner's item text, so chapterMap keys must match the spinner
                // labels.
                if (AppSettings.activated)
                {
                    tpcl = (String) literature.chapterMap.get(literature.chapterSpinner.getSelectedItem().toString());
                } else
                {
                    if (pos == 0)
                    {
                        tpcl = (String) literature.chapterMap.get(literature.chapterSpinner.getSelectedItem().toString());
                    } else
                    {
                        tpcl = "Sorry for interrupting your learning. You need to activate this app to view this content";
                    }
                }

                literature.contentText.setText(tpcl);

                break;

            case 9:

                String tempune = adapterView.getItemAtPosition(pos).toString();

                // A blank entry returns early and leaves the map and text as they were.
                if (tempune.trim().length() == 0)
                {
                    return;
                }

                GameMapFragment mapgmrfragment = (GameMapFragment) target;

                final ItemRecord itemRecord = mapgmrfragment.questionSource.findRecord(tempune);

                // A name with a matching record shows that single region; any other name is tried
                // as a group key in the else branch.
                if (itemRecord != null)
                {
                    String unam = itemRecord.name;
                    final Map dtlrec = itemRecord.details;
                    final QuestionSource qrclog = itemRecord.source;

                    // Clears earlier highlights first, so only this selection ends up coloured
                    // orange.
                    mapgmrfragment.resetMapColors();

                    final ArrayList vecarryx = new ArrayList();
                    vecarryx.add(unam);

                    mapgmrfragment.fillRegions("#F57C00", vecarryx);

                    String stx = "<b>" + unam.toUpperCase() + "</b><br>";

                    for (String chx : (Set<String>) dtlrec.keySet())
                    {
                        // Fields typed FILE hold image file names, so they are left out of the
                        // text and used for the flag below; every detail key must appear in
                        // fieldTypes.
                        if (((String) ((Map) qrclog.fieldTypes).get(chx)).equals("FILE"))
                        {
                            continue;
                        }

                        String vallx = (String) dtlrec.get(chx);

                        stx += StringUtils.formatText(chx) + ": " + StringUtils.formatText(vallx) + "<br>";
                    }

                    // Numbering runs across facts and group memberships; e.g. two facts and one
                    // group give items 1, 2 and 3.
                    int orgcount = 0;

                    stx += "<br><br>";
                    stx += "<b>Quick Facts</b><br>";

                    for (String genx : (List<String>) itemRecord.facts)
                    {
                        stx = DisplayUtils.numbered(++orgcount, stx, ". ").append(StringUtils.formatText(unam)).append(" ").append(genx).append("<br>").toString();
                    }

                    ArrayList<String> efilit = new ArrayList<String>();

                    // Collects every group whose member list holds this record's id, so each is
                    // listed as a membership fact.
                    for (String mapxl : (Set<String>) ((Map) qrclog.groups).keySet())
                    {
                        if (((List) ((Map) qrclog.groups).get(mapxl)).contains(itemRecord.id))
                        {
                            efilit.add(mapxl);
                        }
                    }

                    for (String subrgn : efilit)
                    {
                        stx = DisplayUtils.numbered(++orgcount, stx, ". ").append(StringUtils.formatText(unam)).append(" is among ").append(((String) qrclog.label).toLowerCase()).append(" ").append(subrgn).append("<br>").toString();
                    }

                    mapgmrfragment.questionBox.setText(Html.fromHtml(stx));

                    Iterator ckeys = dtlrec.keySet().iterator();

                    // Shows the flag view only when some detail is FILE-typed, loading the first
                    // such file under map/flags; with none, the view is hidden.
                    while (true)
                    {
                        if (!ckeys.hasNext())
                        {
                            mapgmrfragment.flagView.setVisibility(View.GONE);

                            break;
                        }

                        String exsxx = (String) ((Map) qrclog.fieldTypes).get((String) ckeys.next());

                        if (exsxx.equals("FILE"))
                        {
                            mapgmrfragment.flagView.setVisibility(View.VISIBLE);

                            // Throws NullPointerException at once if renderer is null.
                            mapgmrfragment.renderer.getClass();

                            // find first image key

                            for (String k : (Set<String>) dtlrec.keySet())
                            {
                                String vx = (String) ((Map) qrclog.fieldTypes).get(k);

                                if (vx.equals("FILE"))
                                {
                                    tpcl = (String) dtlrec.get(k);
                                    break;
                                }
                            }

                            Bitmap bkx = IconUtils.loadBitmap(mapgmrfragment.requireContext(), StringUtils.joinPath("map", "flags", tpcl));

                            mapgmrfragment.flagView.setImageBitmap(bkx);

                            break;
                        }
                    }

                    // After 200 ms, hands the highlighted names to DelayedAnimationTask; its byte
                    // argument is 0 here and 1 in the group branch.
                    mapgmrfragment.mainHandler.postDelayed(new DelayedAnimationTask(mapgmrfragment, vecarryx, (byte) 0), 200L);
                } else
                {
                    String unam = tempune;

                    final QuestionSource srcsrc = mapgmrfragment.questionSource;

                    final ArrayList<ItemRecord> vecrec = new ArrayList();

                    // Members are resolved by name through names, whose indexes must line up with
                    // records; names not in the list are skipped.
                    if (((Map) srcsrc.groups).containsKey(unam))
                    {
                        for (String rname : (List<String>) ((Map) srcsrc.groups).get(unam))
                        {
                            if (((List) srcsrc.names).contains(rname))
                            {
                                vecrec.add((ItemRecord) ((ArrayList) srcsrc.records).get(((List) srcsrc.names).indexOf(rname)));
                            }
                        }
                    }

                    // An unknown or empty group clears the text and hides the flag, but returns
                    // before resetMapColors, so earlier colours stay.
                    if (vecrec.size() == 0)
                    {
                        mapgmrfragment.questionBox.setText("");
                        mapgmrfragment.flagView.setVisibility(View.GONE);

                        return;

                    }

                    mapgmrfragment.resetMapColors();

                    ArrayList<String> vecallrgn = new ArrayList<String>();

                    for (ItemRecord qrecx : vecrec)
                    {
                        vecallrgn.add(qrecx.name);
                    }

                    mapgmrfragment.fillRegions("#F57C00", vecallrgn);

                    // The heading is the source label in upper case plus the group name, followed
                    // by the member names joined into list items.
                    String xstr = ((String) srcsrc.label).toUpperCase() + " " + unam + "<br>";

                    String fstr = DisplayUtils.concat(xstr, "<ul><li>").toString();

                    String tmpbux = ListUtils.join("</li><li>", vecallrgn);

                    fstr += tmpbux;
                    fstr += "</li></ul>";

                    mapgmrfragment.questionBox.setText(Html.fromHtml(fstr));

                    mapgmrfragment.flagView.setVisibility(View.GONE);

                    mapgmrfragment.mainHandler.postDelayed(new DelayedAnimationTask(mapgmrfragment, vecallrgn, (byte) 1), 200L);
                }


                break;

            case 10:

                SearchView searchView = (SearchView) target;
                // A picked suggestion becomes the query text, as SearchView itself does.
                android.database.Cursor suggestion = searchView.getSuggestionsAdapter().getCursor();
                // Does nothing when there is no cursor or pos is outside it; false keeps the query
                // from being submitted.
                if (suggestion != null && suggestion.moveToPosition(pos)) {
                    searchView.setQuery(searchView.getSuggestionsAdapter().convertToString(suggestion), false);
                }

                break;

            default:

                // Stores the spinner's selected text in the shared UserTable instance.
                UserTable user = UserTable.getInstance();

                user.state = ((Spinner) target).getSelectedItem().toString();

                break;
        }

    }

    /**
     * Every case ends without action, so losing the selection leaves the target's state as it was.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView)
    {
        switch (caseId)
        {
            case 0:
            case 1:

                break;

            case 3:
                break;

            case 5:

                break;

            default:

                break;
        }
    }
}
