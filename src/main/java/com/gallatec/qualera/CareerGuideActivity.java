package com.gallatec.qualera;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.TreeSet;

import unnamed.CareerGuideClickHandler;
import unnamed.CourseConstants;
import unnamed.CourseDataLoader;
import unnamed.DegreeCatalog;
import unnamed.ListUtils;
import unnamed.NavigableActivity;
import unnamed.UtmeScoreRange;

/**
 * The career guide: the learner picks a course and the screen lists, per kind of institution, the
 * schools that offer it with their cut-off marks. The guide can be read aloud, shared or cleared.
 */
public class CareerGuideActivity extends NavigableActivity {
    public AutoCompleteTextView inputText;
    public TextView extraText;
    /** Tagged while the guide is being read aloud. */
    public View speakButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_guide);
        setupToolbar(getString(R.string.career_guide_name));
        inputText = findViewById(R.id.input_text);
        extraText = findViewById(R.id.extra_text);
        speakButton = findViewById(R.id.speak_btn);
        findViewById(R.id.reset_btn).setOnClickListener(new CareerGuideClickHandler(this, (byte) 0));
        speakButton.setOnClickListener(new CareerGuideClickHandler(this, (byte) 1));
        findViewById(R.id.share_btn).setOnClickListener(new CareerGuideClickHandler(this, (byte) 2));
        // Course names of every kind of institution, sorted and without repeats.
        TreeSet<String> courses = new TreeSet<>();
        for (int i = 0; i < DegreeCatalog.categories.length; i++) {
            DegreeCatalog catalog = catalogOf(i);
            if (catalog != null && catalog.polytechnics != null) {
                courses.addAll(catalog.polytechnics);
            }
        }
        inputText.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(courses)));
        inputText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showGuide(parent.getItemAtPosition(position).toString());
            }
        });
    }

    @Override
    public final String getScreenName() {
        return "career_guide";
    }

    /** Writes the guide for course: each kind of institution with the schools that offer it. */
    public final void showGuide(String course) {
        StringBuilder guide = new StringBuilder();
        for (int i = 0; i < DegreeCatalog.categories.length; i++) {
            DegreeCatalog catalog = catalogOf(i);
            if (catalog == null || catalog.universities == null) {
                continue;
            }
            ArrayList schools = catalog.universities;
            StringBuilder section = new StringBuilder();
            for (Object school : schools) {
                CourseConstants institution = (CourseConstants) school;
                for (Object item : institution.courses) {
                    UtmeScoreRange range = (UtmeScoreRange) item;
                    if (range.programName.equalsIgnoreCase(course)) {
                        section.append("\n- ").append(institution.name);
                        if (institution.state.length() > 0) {
                            section.append(", ").append(institution.state);
                        }
                        if (range.level.length() > 0) {
                            section.append("\n  Faculty: ").append(range.level);
                        }
                        if (range.cutoffScore > 0) {
                            section.append("\n  Cut-off mark: ").append(range.cutoffScore);
                        }
                    }
                }
            }
            if (section.length() > 0) {
                guide.append(DegreeCatalog.categoryNames[i]).append(" offering ").append(course).append(":").append(section).append("\n\n");
            }
        }
        extraText.setText(guide.length() > 0 ? guide.toString().trim() : "No institution in the guide offers " + course + ".");
    }

    /** The statistics of the i-th kind of institution, or null when its data cannot be read. */
    public static DegreeCatalog catalogOf(int i) {
        try {
            return CourseDataLoader.loadStatistics(DegreeCatalog.categories[i]);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Marks the speak button while reading aloud; the tag is what the speak click checks. */
    public final void setSpeaking(final boolean speaking) {
        speakButton.setTag(speaking ? Boolean.TRUE : null);
        // The speech engine reports from its own thread; the view changes on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                speakButton.setSelected(speaking);
            }
        });
    }

    /** Hears the reading aloud: the speak button is marked from its start until it ends. */
    public final UtteranceProgressListener speechListener() {
        return new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                setSpeaking(true);
            }

            @Override
            public void onDone(String utteranceId) {
                setSpeaking(false);
            }

            @Override
            public void onError(String utteranceId) {
                setSpeaking(false);
            }
        };
    }

    /** Stops any reading and clears the course and its guide. */
    public final void reset() {
        setSpeaking(false);
        TextToSpeech tts = ListUtils.tts;
        if (tts != null) {
            tts.stop();
        }
        inputText.setText("");
        extraText.setText("");
    }

    @Override
    public void onDestroy() {
        TextToSpeech tts = ListUtils.tts;
        if (tts != null) {
            tts.stop();
        }
        super.onDestroy();
    }
}
