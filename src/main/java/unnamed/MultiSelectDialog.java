/*
 * Builds and shows a dialog with one checkbox per string label and an optional Select All box; it
 * also offers a message dialog with Cancel and Re-select buttons. The title, labels and callback
 * are fixed at construction. Callers set selectAll, selectedItems and previouslySelected before
 * calling show, because show reads them while building the boxes. Okay hands the item count and
 * checkbox array to SelectionConfirmListener, and each Cancel button goes to DeleteAllListener
 * with its own kind.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.CheckBox;

import com.zenvotro.nicev.LineTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for selecting multiple items from a list of strings with checkboxes.
 */
public final class MultiSelectDialog {

    public boolean cancelled = false;
    public final String title;
    public final ListCallback callback;
    public final List items;
    public int selectedIndex = -1;
    public byte option = 0;
    public boolean selectAll = false;
    public final Context context;
    public String emptyText = "items";
    /**
     * Both lists are matched against labels with contains, which uses equals on the strings.
     */
    public List selectedItems, previouslySelected;

    public MultiSelectDialog(Context context, String title, List items, ListCallback callback) {
        this.context = context;
        this.title = title;
        this.items = items;
        this.callback = callback;
        selectedItems = new ArrayList();  // Items shown checked and disabled
        previouslySelected = new ArrayList();  // Items shown checked
    }

    /**
     * Shows the multi-select dialog with one checkbox per item, optionally preceded by a
     * "Select All" checkbox and a separator line.
     */
    public final void show() {
        List list = this.items;
        int size = list.size();
        int i = 0;
        final InputDialog dialog = UiUtils.createDialog(this.context);
        float density = Resources.getSystem().getDisplayMetrics().density;
        // One slot per item, in list order. The Select All listener receives this array before it
        // is filled, so it sees the boxes once the loop below has stored them.
        final CheckBox[] checkBoxes = new CheckBox[size];
        if (this.selectAll) {
            dialog.addCheckBox("Select All", null, false).setOnCheckedChangeListener(new CheckedChangeListener(checkBoxes, (byte) 0));
            LineTextView v = new LineTextView(this.context);
            v.setLineWidth(2);
            v.setTextColor(-7829368);
            FormBuilder form = dialog.form;
            form.addViewWithKey(v, 1.0f, true, form.generateKey(v));
        }
        while (true) {
            int i2 = i;
            if (i2 >= size) {
                break;
            }
            String label = (String) list.get(i2);
            CheckBox checkBox = dialog.addCheckBox(label, null, false);
            // A label in selectedItems is checked and locked, and a label in previouslySelected is
            // checked but still editable; a label in both ends up checked and disabled.
            if (this.selectedItems.contains(label)) {
                checkBox.setChecked(true);
                checkBox.setEnabled(false);
            }
            if (this.previouslySelected.contains(label)) {
                checkBox.setChecked(true);
            }
            checkBoxes[i2] = checkBox;
            i = i2 + 1;
        }
        dialog.setTitle(this.title);
        dialog.setNegativeButton("Cancel", new DeleteAllListener(this, (byte) 3));
        // The count and the array let the confirm listener read each box by index in item order.
        dialog.setPositiveButton("Okay", new SelectionConfirmListener(this, size, checkBoxes));
        dialog.show();
    }

    /**
     * Shows a non-cancelable message dialog offering to cancel or re-select.
     */
    public final void showReselectDialog(String msg) {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(this.context);
        dialog.params.message = msg;
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.params.cancelable = false;
        dialog.setNegativeButton("Cancel", new DeleteAllListener(this, (byte) 4));
        dialog.setTitle(this.title);
        dialog.setPositiveButton("Re-select", new ReselectListener(this, (byte) 5));
        dialog.show();
    }
}
