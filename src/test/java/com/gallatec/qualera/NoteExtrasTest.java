/*
 * Tests three extras of the science note, using NoteTest's helpers to open NoteActivity, fill pads
 * with recognised LaTeX and draw strokes. padMenu taps a pad's top-left corner to open its popup
 * menu and fires the chosen item through the popup's click listener. The slider is checked through
 * the static NoteSlider.instances list. The plot is checked through the draw controller's chrome
 * presenter, and the blank pad through blankNoteController. A line that is not a variable set to a
 * number gets no slider and a message dialog instead.
 */
package com.gallatec.qualera;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.zenvotro.graph.GraphView;
import com.zenvotro.nicev.DrawInputView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.InputBinding;
import unnamed.NoteSlider;
import unnamed.ResultPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The note's extras: a slider for "a = 2", a graph of "y = 2x + 1" and the blank drawing pad. */
@RunWith(RobolectricTestRunner.class)
public class NoteExtrasTest {

    /** Taps the pad's menu icon (its top-left corner) and picks an item of the pad's menu. */
    static void padMenu(NoteActivity note, int index, int item) {
        // Index picks which of the note's drawing pads receives the taps.
        DrawInputView pad = NoteTest.pad(note, index);
        // A press and release at the same point near the corner counts as a tap on the menu icon.
        NoteTest.touch(pad, MotionEvent.ACTION_DOWN, 5, 5);
        NoteTest.touch(pad, MotionEvent.ACTION_UP, 5, 5);
        LauncherTest.idle(300);
        // The popup is the latest one shown, and its item is fired through its own listener.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("no pad menu", menu);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        LauncherTest.idle(300);
    }

    @Test
    public void sliderGraphAndBlankPad() {
        NoteActivity note = NoteTest.openNote();
        NoteTest.recognised(note, 0, "a=2");
        padMenu(note, 0, R.id.menu_note_slider);
        // For a = 2 the slider spans -8 to 12, that is 10 either side of the value.
        assertEquals(1, NoteSlider.instances.size());
        NoteSlider slider = (NoteSlider) NoteSlider.instances.get(0);
        assertEquals("a", slider.name);
        assertEquals(-8.0, slider.minValue, 0);
        assertEquals(12.0, slider.maxValue, 0);
        // The slider's view is attached to the note's parentContainer.
        assertSame(note.parentContainer, slider.sliderView.getParent());

        InputBinding line = NoteTest.recognised(note, 1, "y=2x+1");
        NoteTest.draw(NoteTest.pad(note, 1)); // writing on the pad selects it
        padMenu(note, 1, R.id.menu_note_plot);
        // The presenter holds the plotted bindings in value and its attached view in payload. One
        // line gives exactly one overlay on the graph.
        ResultPresenter graph = note.drawController.chrome;
        assertEquals(1, ((ArrayList) graph.value).size());
        assertSame(line, ((ArrayList) graph.value).get(0));
        assertSame(note.parentContainer, ((View) graph.payload).getParent());
        assertEquals(1, ((ArrayList) ((GraphView) graph.view).graphModel.overlays).size());

        note.findViewById(R.id.blank_note_button).performClick();
        // The blank note's view must be attached before drawing, and closing it detaches it.
        View blank = (View) note.blankNoteController.primary;
        assertSame(note.parentContainer, blank.getParent());
        DrawInputView canvas = blank.findViewById(R.id.draw_input_view);
        NoteTest.draw(canvas);
        assertTrue(canvas.hasStrokes());
        blank.findViewById(R.id.close_button).performClick();
        LauncherTest.idle(300);
        assertEquals(null, blank.getParent());
    }

    @Test
    public void sliderRefusedForALineThatIsNotAVariableSetToANumber() {
        NoteActivity note = NoteTest.openNote();
        NoteTest.recognised(note, 0, "2x+1");
        padMenu(note, 0, R.id.menu_note_slider);
        // A non-assignment line such as 2x+1 adds no slider instance and shows an explanatory
        // dialog instead.
        assertEquals(0, NoteSlider.instances.size());
        View message = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(LauncherTest.findByText(message, "Only variable written in this form \n'a = 2'\n can be varied using slider."));
    }
}
