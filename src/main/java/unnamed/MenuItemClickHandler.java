/*
 * Handles popup menu clicks for three menus, and the kind byte picks which one and how target and
 * anchor are cast. Kind 0 serves a media menu on a ChatMediaStore: it opens a drawing dialog or
 * the camera. Kind 1 serves a support menu on a ComponentBuilder: it opens a live-chat window, a
 * web chat URL or an SMS. Any other kind serves a note page: anchor is a DrawInputView and target
 * a NoteActivity, whose DrawPageManager keeps controller.inputs index-aligned with
 * drawGroup.drawViews. Undo, clear, delete, plot and slider actions read and change both lists at
 * the same index.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.zenvotro.nicev.DrawGroupView;
import com.zenvotro.nicev.DrawInputView;
import com.zenvotro.nicev.FloatingLinearLayout;
import com.zenvotro.nicev.RoundButton;
import com.gallatec.ncee.R;
import com.gallatec.qualera.NoteActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final byte kind;
    public final View anchor;
    public final Object target;

    /**
     * The support-menu constructor always sets kind 1.
     */
    public MenuItemClickHandler(View anchor, ComponentBuilder target) {
        kind = 1;
        this.anchor = anchor;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        byte kind = this.kind;
        String url = "";
        Object target = this.target;
        View anchor = this.anchor;
        boolean handled = false;
        switch(kind) {
            case 0:
                {
                    ChatMediaStore mediaStore = (ChatMediaStore) target;
                    SettingsHolder settings = (SettingsHolder) mediaStore.settings;
                    int itemId = item.getItemId();
                    // The draw dialog stores its button and DrawInputView in settings fields, so
                    // the click handlers created here and the Insert handler can reach them after
                    // the dialog is shown.
                    if(itemId == R.id.menu_draw) {
                        Context context = anchor.getContext();
                        ResultDispatcher dispatcher = new ResultDispatcher(this, (byte) 7);
                        settings.getClass();
                        AlertDialogBuilder builder = new AlertDialogBuilder(context);
                        builder.setTitle("Draw Anything");
                        View view = LayoutInflater.from(context).inflate(R.layout.note_blank_dialog_layer, null, false);
                        settings.cachedValue = (RoundButton) view.findViewById(R.id.draw_button);
                        settings.source = (DrawInputView) view.findViewById(R.id.draw_input_view);
                        ((RoundButton) settings.cachedValue).setOnClickListener(new ClickDispatcher2(settings, (byte) 3));
                        ((DrawInputView) settings.source).setEnableMenu(false);
                        ((DrawInputView) settings.source).setEnableFocus(true);
                        // The fill and pen colours are picked from the dark-mode flag, so the pen
                        // contrasts with the canvas in either theme.
                        String fillColor = ResourceColors.isDarkMode() ? "#404040" : "#F5F5F5";
                        String penColor = ResourceColors.isDarkMode() ? "#FFFFFF" : "#000000";
                        ((DrawInputView) settings.source).setFillColor(fillColor);
                        ((DrawInputView) settings.source).setPenColor(penColor);
                        builder.setView(view);
                        builder.setNegativeButton("Cancel", null);
                        builder.setPositiveButton("Insert", new DialogClickHandler2(settings, dispatcher, (byte) 3));
                        builder.show();
                        ((DrawInputView) settings.source).redrawBitmap(true);
                        settings.applyTheme(!ResourceColors.isDarkMode());
                    }
                    else if(itemId == R.id.menu_file_camera) {
                        mediaStore.openCamera((Callback) mediaStore.callback);
                    }
                    else {
                        // handled is still false here, so unknown ids report not handled.
                        return handled;
                    }
                    return true;
                }
            case 1:
                {
                    ComponentBuilder componentBuilder = (ComponentBuilder) target;
                    int itemId = item.getItemId();
                    if(itemId == R.id.menu_live_support) {
                        LiveChatController supportDialog = new LiveChatController((NavigableActivity) anchor.getContext());
                        supportDialog.showWindow();
                        DispatchTask task = new DispatchTask(supportDialog, componentBuilder, (byte) 1);
                        // The support controller is passed to a DispatchTask that runs on the main
                        // handler one second after the window is shown.
                        AsyncRunner.mainHandler.postDelayed(task, 1000L);
                    }
                    else if(itemId == R.id.menu_whatsapp) {
                        Context context = anchor.getContext();
                        String phone = AppSettings.normalizePhoneNumber(AppSettings.whatsappNumber);
                        String message = componentBuilder.whatsAppMessage();
                        // The message is URL-encoded as UTF-8 before it is appended as the text
                        // parameter. If encoding throws, url keeps its initial value and is still
                        // passed to openUrl.
                        try {
                            url = "https://wa.me/" + phone + "?text=" + URLEncoder.encode(message, "UTF-8");
                        }
                        catch(Exception e) {
                        }
                        NetworkUtils2.openUrl(context, url);
                    }
                    else if(itemId == R.id.menu_sms) {
                        // The SMS goes to the normalized support phone number with the builder's
                        // SMS text.
                        CursorUtil.sendSms(anchor.getContext(), componentBuilder.smsMessage(), AppSettings.normalizePhoneNumber(AppSettings.supportPhone));
                    }
                    else {
                        return handled;
                    }
                    return true;
                }
            default:
                {
                    // Note-page menu: the popup was opened on one drawing view, and that view is
                    // the target of undo, clear, delete and slider.
                    DrawInputView view = (DrawInputView) anchor;
                    NoteActivity activity = (NoteActivity) target;
                    int itemId = item.getItemId();
                    if(itemId == R.id.menu_note_undo) {
                        activity.drawController.getClass();
                        ArrayList strokes = view.strokes;
                        // Undo does nothing when there are no strokes. Otherwise it drops the
                        // newest stroke, rebuilds the pen path from the remaining strokes (or
                        // empties its commands when none remain), redraws, and notifies the pen-up
                        // callback so listeners see the new content.
                        if(strokes.size() != 0) {
                            strokes.remove(strokes.size() - 1);
                            boolean hasStrokes = view.hasStrokes();
                            SvgPathNode penPath = view.penPath;
                            if(!hasStrokes) {
                                penPath.commands.clear();
                            }
                            else {
                                view.buildPath(penPath);
                            }
                            view.redrawBitmap(true);
                            Callback callback = view.onPenUpEvent;
                            if(callback != null) {
                                callback.onResult(view);
                            }
                        }
                    }
                    else if(itemId == R.id.menu_note_clear) {
                        DrawPageManager controller = activity.drawController;
                        DrawGroupView groupView = controller.drawGroup;
                        groupView.getClass();
                        // Clearing must reset both the view and the InputBinding at the same
                        // index, or the page's data and drawing would disagree.
                        view.clear();
                        int indexOf = groupView.drawViews.indexOf(view);
                        if(indexOf >= 0) {
                            ((InputBinding)controller.inputs.get(indexOf)).clear();
                        }
                    }
                    else {
                        // -1 marks that no entry should be touched. It stays -1 when deletion is
                        // refused or plotting has no focused view.
                        int index = -1;
                        if(itemId == R.id.menu_note_delete) {
                            DrawPageManager controller = activity.drawController;
                            ArrayList entries = controller.inputs;
                            DrawGroupView groupView = controller.drawGroup;
                            ArrayList drawViews = groupView.drawViews;
                            // The last remaining drawing view is never deleted. Example: with 3
                            // views and the anchor second, index is 1, so view 1 is removed from
                            // the layout and from drawViews, then inputs entry 1 is removed and
                            // the page recalculated.
                            if(drawViews.size() > 1) {
                                index = drawViews.indexOf(view);
                                groupView.removeViewAt(index);
                                drawViews.remove(index);
                                // A deleted view must not stay as the focused view.
                                if(view == groupView.focusedView) {
                                    groupView.focusedView = null;
                                }
                            }
                            if(index >= 0) {
                                InputBinding entry = (InputBinding)entries.get(index);
                                entries.remove(entry);
                                controller.recalculate(null);
                            }
                        }
                        else if(itemId == R.id.menu_note_plot) {
                            DrawPageManager controller = activity.drawController;
                            ResultPresenter presenter = controller.chrome;
                            DrawGroupView groupView = controller.drawGroup;
                            // Plotting works on the focused view, not on the view the menu was
                            // opened from.
                            DrawInputView focused = groupView.focusedView;
                            if(focused != null) {
                                index = groupView.drawViews.indexOf(focused);
                            }
                            if(index >= 0) {
                                InputBinding entry = (InputBinding)controller.inputs.get(index);
                                ArrayList plotted = (ArrayList) presenter.value;
                                // Plot toggles the entry's membership in the presenter's plotted
                                // list. If absent it is added and the graph shown. If present it
                                // is removed, and when the list becomes empty the floating graph
                                // layout is detached and payload cleared.
                                if(!plotted.contains(entry)) {
                                    if(!plotted.contains(entry)) {
                                        plotted.add(entry);
                                    }
                                    presenter.showNoteGraph();
                                }
                                else if(plotted.contains(entry)) {
                                    plotted.remove(entry);
                                    if(plotted.isEmpty()) {
                                        ((ViewGroup) presenter.source).removeView((FloatingLinearLayout) presenter.payload);
                                        ((ArrayList) presenter.value).clear();
                                        presenter.payload = null;
                                    }
                                    else {
                                        presenter.showNoteGraph();
                                    }
                                }
                                // The graph is refreshed in every toggle case, using the page's
                                // dark-mode flag.
                                presenter.refreshGraph(controller.darkMode);
                            }
                        }
                        else if(itemId == R.id.menu_note_slider) {
                            DrawPageManager controller = activity.drawController;
                            ArrayList entries = controller.inputs;
                            DrawGroupView groupView = controller.drawGroup;
                            int indexOf = groupView.drawViews.indexOf(view);
                            if(indexOf >= 0) {
                                InputBinding entry = (InputBinding)entries.get(indexOf);
                                VariableStore expression = entry.store;
                                // A slider is allowed only for a two-term equation whose status
                                // has not failed, with a single variable on the left and a
                                // constant on the right, such as "a = 2".
                                if(expression.terms.size() == 2 && !expression.status().failed()) {
                                    VariableStore.Equation pair = expression.equation();
                                    if(((Expression) pair.left).isSingleVariable() && ((Expression) pair.right).isConstant()) {
                                        ArrayList active = NoteSlider.instances;
                                        ArrayList list = new ArrayList();
                                        ArrayList sliders = NoteSlider.instances;
                                        int size = sliders.size();
                                        int position = 0;
                                        // The keys of all existing sliders are collected, so the
                                        // same entry never gets a second slider. The click still
                                        // counts as handled.
                                        while(position < size) {
                                            Object sliderItem = sliders.get(position);
                                            ++position;
                                            list.add(((NoteSlider) sliderItem).valueKey);
                                        }
                                        if(list.contains(entry)) {
                                            return true;
                                        }
                                        ViewGroup overlay = controller.container;
                                        HashMap values = controller.variables;
                                        // The new slider starts with placeholder defaults and the
                                        // page's container and variable map. It is added to the
                                        // shared NoteSlider.instances before being bound to the
                                        // entry.
                                        NoteSlider slider = new NoteSlider();
                                        slider.name = "";
                                        slider.minValue = 1.0;
                                        slider.maxValue = 100.0;
                                        slider.valueKey = null;
                                        slider.currentValue = 0.0;
                                        slider.savedValue = 0.0;
                                        slider.parentView = overlay;
                                        slider.values = values;
                                        slider.createView();
                                        NoteSlider.instances.add(slider);
                                        slider.createView();
                                        // Slider value changes are reported through a
                                        // BindingCallback on the page controller.
                                        slider.valueListener = new BindingCallback(controller, (byte) 0);
                                        slider.applyTheme(controller.darkMode);
                                        InputBinding sliderEntry = (InputBinding)entries.get(indexOf);
                                        slider.valueKey = sliderEntry;
                                        VariableStore.Equation sliderPair = sliderEntry.store.equation();
                                        String variableName = ((Expression) sliderPair.left).toString();
                                        double value = ((Expression) sliderPair.right).numericValue();
                                        slider.name = variableName;
                                        slider.currentValue = value;
                                        slider.savedValue = value;
                                        // The range spans 10 below and 10 above the current value.
                                        // For "a = 2" that gives -8 to 12.
                                        slider.minValue = value - 10.0;
                                        slider.maxValue = value + 10.0;
                                        slider.minValueView.setText("" + slider.minValue);
                                        slider.maxValueView.setText("" + slider.maxValue);
                                        // Progress is the value's fraction of the range scaled to
                                        // the seek bar maximum and rounded. For a = 2 on -8..12
                                        // with a maximum of 100, that is 10 * 100 / 20 = 50.
                                        slider.seekBar.setProgress((int) Math.round((slider.currentValue - slider.minValue) * slider.seekBar.getMax() / (slider.maxValue - slider.minValue)));
                                        slider.updateValue(false);
                                        int[] overlayLocation = new int[2];
                                        int[] entryLocation = new int[2];
                                        overlay.getLocationOnScreen(overlayLocation);
                                        View entryView = sliderEntry.view;
                                        entryView.getLocationOnScreen(entryLocation);
                                        // The padding is 10 scaled by screen density, in pixels.
                                        // The slider width is the smaller of the screen width and
                                        // the entry width minus padding on both sides.
                                        int padding = (int) (CacheCrypto.density() * 10.0F);
                                        int min = Math.min(CacheCrypto.screenWidth(), entryView.getWidth() - padding * 2);
                                        // The slider is centred horizontally in the overlay.
                                        // Vertically it sits at the entry's screen Y relative to
                                        // the overlay, plus the padding.
                                        int left = (overlay.getWidth() - min) / 2;
                                        int top = entryLocation[1] - overlayLocation[1] + padding;
                                        // A height of -2 is WRAP_CONTENT.
                                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(min, -2);
                                        params.leftMargin = left;
                                        params.topMargin = top;
                                        overlay.addView(slider.sliderView, params);
                                        return true;
                                    }
                                }
                                // This message is reached when any slider precondition fails for
                                // an entry that exists.
                                UiUtils.showMessage(groupView.getContext(), "Only variable written in this form \n'a = 2'\n can be varied using slider.", "Variable Slider");
                            }
                        }
                        else {
                            return handled;
                        }
                    }
                    return true;
                }
        }
    }

    /**
     * General constructor. The caller's kind picks the menu branch, and it must match the runtime
     * types of target and view.
     */
    public MenuItemClickHandler(Object target, View view, byte kind) {
        this.kind = kind;
        this.target = target;
        anchor = view;
    }
}
