package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * A dialog's three buttons with the message each sends when clicked, and the handler told of any
 * click with what (ClickDispatcher case 4).
 */
public final class MessageHolder {
    public View firstView;
    public Message firstMessage;
    public View secondView;
    public Message secondMessage;
    public View thirdView;
    public Message thirdMessage;
    public Handler handler;
    public Object what;
}
