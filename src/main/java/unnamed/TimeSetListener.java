package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.zenvotro.nicev.NiceRoundLabel;

import java.util.Locale;

/**
 * Writes the picked time back into the label it was read from, as 24-hour "HH:mm".
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Fragment host;
    public final NiceRoundLabel label;

    public TimeSetListener(Fragment host, NiceRoundLabel label) {
        this.host = host;
        this.label = label;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        label.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
    }
}
