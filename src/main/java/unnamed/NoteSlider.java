/*
 * A floating slider panel bound to one named variable in a shared values map. createView must run
 * first, with parentView set, because the other methods use the views it creates. Moving the seek
 * bar or calling updateValue maps progress linearly onto the minValue to maxValue range. That
 * result is stored in savedValue and in values under name, and can notify valueListener with
 * valueKey. The min and max labels open an input dialog to change those bounds, and applyTheme
 * recolors the panel for light or dark mode.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvotro.nicev.FloatingLinearLayout;
import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class NoteSlider {

	public static final ArrayList instances = new ArrayList();
	public FloatingLinearLayout sliderView;
	public ViewGroup parentView;
	public SeekBar seekBar;
	public View closeButton;
	public TextView minValueView, maxValueView, valueLabel;
	public String name;
	public double minValue, maxValue, currentValue, savedValue;
	public HashMap values;
	public InputBinding valueKey;
	public InputCallback valueListener;

	public final void createView() {
		ViewGroup viewGroup = parentView;
		FloatingLinearLayout linearLayout = (FloatingLinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.note_slider_layout, viewGroup, false);
		sliderView = linearLayout;
		valueLabel = (TextView) linearLayout.findViewById(R.id.name_view);
		minValueView = (TextView) sliderView.findViewById(R.id.min_value_view);
		maxValueView = (TextView) sliderView.findViewById(R.id.max_value_view);
		seekBar = (SeekBar) sliderView.findViewById(R.id.seekbar_view);
		View view = sliderView.findViewById(R.id.close_button);
		closeButton = view;
		sliderView.setEnableResize(false);
		// The close button, min label and max label share one listener class, told apart by codes
		// 0, 1 and 2.
		view.setOnClickListener(new SliderClickListener(this, (byte) 0));
		seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
		minValueView.setOnClickListener(new SliderClickListener(this, (byte) 1));
		maxValueView.setOnClickListener(new SliderClickListener(this, (byte) 2));
	}

	public final void updateValue(boolean callListener) {
		double minValue = this.minValue;
		double maxValue = this.maxValue;
		// Example: min 0, max 10, seek bar max 100 and progress 25 give 2.5. A seek bar max of 0
		// would make this division yield NaN or infinity.
		double progress = (seekBar.getProgress() * (maxValue - minValue)) / seekBar.getMax();
		double value = minValue + progress;
		this.savedValue = value;
		// The label shows the value with five as LatexMathParser.formatNumber's first argument,
		// for example "a = 2.5".
		valueLabel.setText(name + " = " + LatexMathParser.formatNumber(5, value));
		values.put(name, savedValue);
		// Passing false updates the label and the map without notifying the listener.
		if (callListener) {
			InputCallback valueListener = this.valueListener;
			if (valueListener != null) {
				valueListener.onValueChanged(valueKey);
			}
		}
	}

	// Only a slider that is attached to a parent gets themed.
	public final void applyTheme(boolean dark) {
		if (sliderView == null || sliderView.getParent() == null) {
			return;
		}
		int color = ColorFormatter.parseColor(-16777216, dark ? "#F5F5F5" : "#404040");
		sliderView.setFillColor(color);
		sliderView.invalidate();
		// The label's text color is chosen to contrast with the new fill color.
		valueLabel.setTextColor(DefaultConfig.getContrastColor(color));
	}

	public final void showValueEditor(boolean isMinimum) {
		ViewGroup viewGroup = parentView;
		InputDialog inputDialog = UiUtils.createInputDialog(viewGroup.getContext());
		String str = isMinimum ? "Min" : "Max";
		inputDialog.setTitle(ViewStringUtils.newBuilderWithString("Set ", str).append(" ").append(name).toString());
		int dimensionPixelSize = viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.wrapped_view_height);
		// The box is prefilled with the current bound turned into a string, for example "0.0" for
		// a minimum of 0.
		EditText editText = (EditText) inputDialog.addInputBox(ViewStringUtils.newBuilderWithString(str, " ").append(name).toString(), 1.0f, dimensionPixelSize, "" + (isMinimum ? minValue : maxValue), false, "value").getInputBox();
		inputDialog.setNegativeButton("Cancel", null);
		// The positive button's listener gets the edit text and which bound is being edited, so it
		// can apply the typed value.
		inputDialog.setPositiveButton("Update", new PriceInputListener(this, editText, isMinimum));
		inputDialog.show();
	}

}
