/*
 * Builds the recommendation settings screen by reading JSON text assets for choice titles,
 * descriptions, subject lists and faculties, then creating one choice row per criterion inside
 * itemContainer. Each row shows the current values from the host activity's shared selection
 * object as chips. Each row's edit button gets a listener tagged with a byte naming the criterion.
 * The loaded text map and itemContainer must both be set before createChoiceItem runs, since it
 * reads both. addItems redraws a row's chips from scratch on each call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.RecommendCoursesActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecommendCoursesFragment extends BaseFragment
{
    /**
     * Host activity, cast in onAttach; onCreateView reads its recommendData, so the cast must have
     * succeeded before the view is built.
     */
    public RecommendCoursesActivity activity;
    public ActivationHandle jambSubjects, waecSubjects;
    public RoundButton recommendButton;
    public LinkedHashMap itemViews;
    public ChartRenderer selection;
    /**
     * Keyed by choice name (such as "waec", "jamb", "faculty"); each inner map is read for a
     * "title" and a "description" string.
     */
    public Map<String, Map<String, String>> courseChoiceText = new LinkedTreeMap<>();
    public List<String> faculties = new ArrayList<>();
    public LinearLayout itemContainer;

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast throws if the host is some other activity; the exception is only printed, and
        // the field keeps its previous value.
        try
        {
            activity = (RecommendCoursesActivity) getActivity();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    )
    {
        View view = inflater.inflate(R.layout.fragment_recommend_courses_choice, container, false);

        Gson gson = new Gson();
        String json = AssetReader2.read(AppController.getContext(), "stat/course_choice_text.txt");
        // Gson parses into the runtime class of the field's current value, a LinkedTreeMap,
        // because the generic type is erased and no TypeToken is given.
        courseChoiceText = gson.fromJson(json, courseChoiceText.getClass());

        json = AssetReader2.read(AppController.getContext(), "stat/jamb_subjects.txt");
        jambSubjects = new ActivationHandle(json);

        json = AssetReader2.read(AppController.getContext(), "stat/waec_subjects.txt");
        waecSubjects = new ActivationHandle(json);

        json = AssetReader2.read(AppController.getContext(), "stat/faculties.txt");

        // As above, the target is the runtime ArrayList class, so elements come back as Gson's
        // default types for whatever the JSON holds.
        faculties = gson.fromJson(json, faculties.getClass());

        // selection is the activity's own object, not a copy, so every change made below is
        // visible to the activity.
        selection = activity.recommendData;

        recommendButton = (RoundButton) view.findViewById(R.id.recommend_btn);

        itemViews = new LinkedHashMap<>();
        // Must be assigned before the first createChoiceItem call, which adds each row to this
        // container.
        itemContainer = (LinearLayout) view.findViewById(R.id.item_container);

        String title = courseChoiceText.get("waec").get("title");
        View item = createChoiceItem("waec");
        View select = item.findViewById(R.id.select_btn);
        FlexboxLayout itemValueContainer = (FlexboxLayout) item.findViewById(R.id.selected_items_container);

        ((Map) selection.overlays).put("English Language", "A");
        LinkedHashMap<String, String> overlays = (LinkedHashMap<String, String>) selection.overlays;
        List<String> display = new ArrayList<>();
        // Builds one chip label per grade entry in insertion order; e.g. key English Language with
        // value A becomes "English Language: A".
        for (String key : overlays.keySet())
        {
            StringBuilder sb = new StringBuilder();
            sb.append(key).append(": ");
            sb.append(overlays.get(key));
            display.add(sb.toString());
        }
        addItems(itemValueContainer, display);

        // the last argument tells the listener which choice it edits
        select.setOnClickListener(new PickerClickListener(this, title, itemValueContainer, (byte) 0));

        title = courseChoiceText.get("jamb").get("title");
        item = createChoiceItem("jamb");
        select = item.findViewById(R.id.select_btn);
        itemValueContainer = (FlexboxLayout) item.findViewById(R.id.selected_items_container);

        // An empty subject list shows a single "All Subjects" chip as a placeholder; the list
        // itself stays empty.
        if (((List) selection.xAxis).size() == 0)
        {
            addSingleItem(itemValueContainer, "All Subjects");
        }
        else
        {
            addItems(itemValueContainer, (List<String>) selection.xAxis);
        }
        select.setOnClickListener(new PickerClickListener(this, title, itemValueContainer, (byte) 1));

        title = courseChoiceText.get("faculty").get("title");
        item = createChoiceItem("faculty");
        select = item.findViewById(R.id.select_btn);
        itemValueContainer = (FlexboxLayout) item.findViewById(R.id.selected_items_container);

        // The faculty choice is reset to a fresh copy of every loaded faculty each time the view
        // is built, so later edits to yAxis leave faculties untouched.
        selection.yAxis = new ArrayList<>(faculties);
        addItems(itemValueContainer, (List<String>) selection.yAxis);

        select.setOnClickListener(new PickerClickListener(this, title, itemValueContainer, (byte) 2));

        title = courseChoiceText.get("owner").get("title");
        item = createChoiceItem("owner");
        select = item.findViewById(R.id.select_btn);
        itemValueContainer = (FlexboxLayout) item.findViewById(R.id.selected_items_container);


        List<String> ownerList = ListUtils.toList(CourseConstants.owners);
        // An empty owner choice defaults to the full owner list, so the chips show every owner;
        // this same list object is also handed to the listener below.
        if (((List) selection.legendStyle).size() == 0) selection.legendStyle = ownerList;
        addItems(itemValueContainer, (List<String>) selection.legendStyle);

        select.setOnClickListener(new ListClickListener(this, title, ownerList, itemValueContainer, (byte) 0));

        title = courseChoiceText.get("state").get("title");
        item = createChoiceItem("state");
        select = item.findViewById(R.id.select_btn);
        itemValueContainer = (FlexboxLayout) item.findViewById(R.id.selected_items_container);

        String[] states = ("ABIA,ADAMAWA,AKWA IBOM,ANAMBRA,BAUCHI,BAYELSA,BENUE,BORNO,CROSS RIVER,DELTA,EDO,"
                + "EBONYI,EKITI,ENUGU,FCT,GOMBE,IMO,JIGAWA,KADUNA,KANO,KATSINA,KEBBI,KOGI,KWARA,LAGOS,NIGER,OGUN,ONDO,OSUN,OYO,NASSARAWA,PLATEAU,RIVERS,SOKOTO,TARABA,YOBE,ZAMFARA").split(",");

        List<String> stateList = ListUtils.toList(states);
        // As with subjects, an empty state list is shown as "All States" without filling the list.
        if (((List) selection.plotState).size() == 0)
        {
            addSingleItem(itemValueContainer, "All States");
        }
        else
        {
            addItems(itemValueContainer, (List<String>) selection.plotState);
        }

        select.setOnClickListener(new ListClickListener(this, title, stateList, itemValueContainer, (byte) 1));

        title = courseChoiceText.get("catchment").get("title");
        item = createChoiceItem("catchment");
        select = item.findViewById(R.id.select_btn);
        itemValueContainer = (FlexboxLayout) item.findViewById(R.id.selected_items_container);

        // The catchment choice is held as a single string in title; an empty value means the
        // catchment area is ignored.
        if (DialogUtils.isEmpty(selection.title))
        {
            addSingleItem(itemValueContainer, "Ignore Catchment Area");
        }
        else
        {
            addSingleItem(itemValueContainer, selection.title);
        }

        select.setOnClickListener(new PickerClickListener(this, title, itemValueContainer, (byte) 3));

        title = courseChoiceText.get("competition").get("title");
        item = createChoiceItem("competition");
        select = item.findViewById(R.id.select_btn);
        itemValueContainer = (FlexboxLayout) item.findViewById(R.id.selected_items_container);

        // The competition choice is reset on every view creation: backgroundColor becomes 5 and
        // the chip shows the entry at index 4 of competitions, whatever was chosen before.
        selection.backgroundColor = 5;
        addSingleItem(itemValueContainer, CourseConstants.competitions[4]);

        select.setOnClickListener(new PickerClickListener(this, title, itemValueContainer, (byte) 4));

        UiUtils.applyIcon(recommendButton, R.drawable.ic_recommend, R.color.colorGreen);
        // Unlike the row buttons, the recommend button uses ActionClickListener, tagged 3.
        recommendButton.setOnClickListener(new ActionClickListener(this, (byte) 3));

        return view;
    }

    /**
     * Wraps one label in a list so single-value rows go through the same chip rendering, replacing
     * any existing chips.
     */
    public final void addSingleItem(FlexboxLayout container, String item)
    {
        List<String> list = new ArrayList<>();
        list.add(item);
        addItems(container, list);
    }

    public final void addItems(FlexboxLayout container, List<String> displays)
    {
        // Clearing first makes each call a full redraw: chips replace rather than append, and an
        // empty list leaves the row blank.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String display : displays)
        {
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // explicitly.
            TextView item = (TextView) inflater.inflate(R.layout.round_textview, container, false);
            item.setText(display);
            container.addView(item);
        }
    }

    /**
     * Inflates one row and fills its title and description from courseChoiceText under itemName.
     * It adds the row to itemContainer in call order and gives the edit button an icon. Callers
     * then look up select_btn and selected_items_container on the returned view. An itemName
     * missing from the map leaves store null, so the title lookup throws.
     */
    public final View createChoiceItem(String itemName)
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View item = inflater.inflate(R.layout.recommend_choice_item, itemContainer, false);

        TextView titleView = (TextView) item.findViewById(R.id.title_view);
        TextView descriptionView = (TextView) item.findViewById(R.id.desc_view);

        Map<String, String> store = courseChoiceText.get(itemName);
        titleView.setText(store.get("title"));
        descriptionView.setText(store.get("description"));

        itemContainer.addView(item);
        RoundButton select = (RoundButton) item.findViewById(R.id.select_btn);
        UiUtils.applyIcon(select, R.drawable.ic_edit, R.color.colorLightBlue);

        return item;
    }


}
