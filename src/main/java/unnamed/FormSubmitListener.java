package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Proceed on a notification's information form: the values entered replace the fields' values
 * (by name), then the form is submitted.
 */
public final class FormSubmitListener implements DialogInterface.OnClickListener {
    public final MixedListAdapter adapter;
    public final InputDialog inputDialog;
    public final TaggedHolder form;
    public final Context context;
    public final NotifyAction notifyAction;
    public final View listView;

    public FormSubmitListener(MixedListAdapter adapter, InputDialog inputDialog, TaggedHolder form, Context context, NotifyAction notifyAction, View listView) {
        this.adapter = adapter;
        this.inputDialog = inputDialog;
        this.form = form;
        this.context = context;
        this.notifyAction = notifyAction;
        this.listView = listView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HashMap values = inputDialog.getValues();
        for (Object obj : (ArrayList) form.target) {
            FormField field = (FormField) obj;
            if (values.containsKey(field.name)) {
                field.value = (String) values.get(field.name);
            }
        }
        adapter.submitInfoForm(context, notifyAction, form);
    }
}
