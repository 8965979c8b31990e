/*
 * RecyclerView adapter whose behaviour switches on the fixed viewType byte, which the no-argument
 * constructor sets to 0. onCreateViewHolder always inflates the topic row, and only mode 0 binds
 * rows. In mode 0, icons holds the ordered topic title lines, owner maps each title line to its
 * LectureItem materials, and the holder's owner's data is a LectureActivityTracker with an
 * activity record per material. Each row splits its title into a unit path and a topic, then fills
 * a container with one view per material, showing an icon, a completion level, a focus bar and a
 * click handler.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotro.nicev.NoteProgressIndicator;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.qualera.db.LectureActivityTable;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * viewType picks the mode: 0 lists lecture topics with their materials (the player-settings mode 1
 * is a media3 copy left out). Fields hold different types in each mode.
 */
public final class MultiModeListAdapter extends RecyclerView.Adapter {
    public final byte viewType;
    public Object owner;
    public Object data;
    public Object subtitles;
    public Object icons;

    public MultiModeListAdapter() {
        this.viewType = 0;
    }
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:

                // In mode 0 the row count is the size of the title list in icons; other modes
                // count the String array in data.
                List<String> units = (List<String>) this.icons;
                return units.size();
            default:
                return ((String[]) data).length;
        }

    }


    @Override
    public long getItemId(int index) {
        switch (viewType){
            case 1:
                // Only mode 1 reports stable ids, each equal to the position; other modes keep
                // RecyclerView's default id.
                return (long) index;
            default: return super.getItemId(index);
        }
    }






    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType){

            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.lecture_topic_adapter, parent, false);
                return new UnitViewHolder(this, view);


        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (viewType){
            case 0:
                UnitViewHolder viewHolder = (UnitViewHolder) holder;
                List<String> units = (List<String>) icons;
                String titleLine = units.get(position);

                TextView unitView = viewHolder.unitText;
                // Title lines use ">" as a literal level separator. The last part is the topic,
                // and any earlier parts are rejoined with " > " as the unit path. For example,
                // "Physics>Waves>Sound" gives the unit "Physics > Waves" and the topic "Sound". A
                // line with no ">" has an empty unit, which is hidden.
                String[] parts = titleLine.split(Pattern.quote(">"));
                String topic = parts[parts.length - 1];
                String unit =parts.length > 1 ? parts[0]: "";
                for (int i = 1; i < parts.length -1; i++){
                    unit = StringUtil.concatBuilder(unit, " > ").append(parts[i]).toString();
                }
                unitView.setText(unit);
                unitView.setVisibility(unit.length() != 0 ? View.VISIBLE : View.GONE);

                viewHolder.topicText.setText(topic);
                Map<String, List<LectureItem>> lectures = (Map<String, List<LectureItem>>)owner;

                // Every title line in icons needs an entry in the owner map, because the loop
                // below iterates the list without a null check.
                List<LectureItem> materials = lectures.get(titleLine);
                LinearLayout materialContainer = viewHolder.materialContainer;
                // Old material views are removed first, because a recycled holder still has the
                // previous row's children.
                materialContainer.removeAllViews();
                LayoutInflater mat_inflater = LayoutInflater.from(materialContainer.getContext());

                for(LectureItem mat: materials){

                    LectureActivityTracker progressTracker = (LectureActivityTracker) viewHolder.owner.data;
                    // Each material needs a record in the tracker, because its completionLevel is
                    // read below without a null check.
                    LectureActivityTable activityTable = (LectureActivityTable) progressTracker.activityTables.get(mat);

                    final View materialView = mat_inflater.inflate(R.layout.lecture_topic_adapter_material, materialContainer, false);
                    TextView title = (TextView) materialView.findViewById(R.id.name_box);
                    NoteProgressIndicator progressIndicator = (NoteProgressIndicator) materialView.findViewById(R.id.indicator);

                    TextView focusBar = (TextView) materialView.findViewById(R.id.focus_bar);

                    Bitmap icon = null;
                    // Tests and flashcards use fixed icons. Other files use a cached bitmap whose
                    // extension list contains the file's extension, and fall back to the generic
                    // file drawable when none matches. The icon cache is loaded the first time it
                    // is needed.
                    if (mat.isTest()) {
                        if (KeyedValues.fileIcons == null) KeyedValues.loadIcons();
                        icon = KeyedValues.testIcon;

                    } else if (
                            mat.isFlashcard()
                    ) {
                        if (KeyedValues.fileIcons == null) KeyedValues.loadIcons();
                        icon = KeyedValues.flashcardIcon;

                    } else {
                        String ext = mat.file.FileExtension;
                        if (KeyedValues.fileIcons == null) KeyedValues.loadIcons();
                        for (Bitmap bp : KeyedValues.fileIcons.keySet()) {
                            if (DialogUtils.containsExtension(KeyedValues.fileIcons.get(bp), ext)) {
                                icon = bp;
                                break;
                            }
                        }
                        if (icon == null) {
                            icon = IconUtils.loadBitmap(AppController.getInstance().getApplicationContext(), R.drawable.file_file);
                        }

                    }
                    progressIndicator.setIcon(icon);

                    // completionLevel is treated as a percentage, so the float division gives a 0
                    // to 1 level; for example, 45 becomes 0.45.
                    float level = (float) activityTable.completionLevel / 100;
                    progressIndicator.setCompletionLevel(level);
                    // The focus bar shows only on the material equal to its state's current item.
                    // INVISIBLE, rather than GONE, keeps the bar's space so rows stay aligned.
                    focusBar.setVisibility(
                            mat.state.getCurrentItem().equals(mat) ? View.VISIBLE : View.INVISIBLE
                    );

                    title.setText(mat.title);
                    materialContainer.addView(materialView);
                    // The material is attached as the view's tag, next to the click handler built
                    // with code 22 around the holder.
                    materialView.setTag(mat);
                    materialView.setOnClickListener(new ClickDispatcher(viewHolder, (byte) 22));

                }

                return;



        }

    }

}
