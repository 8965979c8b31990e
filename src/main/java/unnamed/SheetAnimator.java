package unnamed;

import android.view.View;

import com.zenvotro.nicev.SVGButtonView;

/**
 * One lifeline box of the millionaire game. actionCode 1 to 5 is fifty-fifty, audience, call,
 * switch question and walk away; a click runs ClickDispatcher case 27.
 */
public final class SheetAnimator {
    public final TimerScreen screen;
    public final int actionCode;
    public final SVGButtonView view;
    public boolean enabled = true;

    public SheetAnimator(TimerScreen screen, int viewId, View root, int actionCode, String svgFile) {
        this.screen = screen;
        this.actionCode = actionCode;
        this.view = (SVGButtonView) root.findViewById(viewId);
        view.loadSvg(AssetReader2.readAsset(screen.getHostContext(), svgFile));
        view.setOnClickListener(new ClickDispatcher(this, (byte) 27));
    }

    /** A used lifeline is dimmed and ignores clicks. */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        view.setAlpha(enabled ? 1.0f : 0.4f);
    }
}
