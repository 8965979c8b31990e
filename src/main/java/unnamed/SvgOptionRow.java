/*
 * Builds one clickable answer row from an SVG string and adds it to a LinearLayout. The
 * constructor sizes the view, scales its margins by screen diagonal and writes a letter label.
 * Later calls change keyed elements of that SVG's document and redraw, so the SVG must contain
 * those keys.
 */
package unnamed;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvotro.svggraphics.SVGView;

public final class SvgOptionRow {
    public SVGView svgView = null;
    public final TaggedWrapper owner;
    public final int index;

    public SvgOptionRow(TaggedWrapper owner, LinearLayout linearLayout, int i, String str) {
        this.owner = owner;
        this.index = i;
        SVGView view = new SVGView(linearLayout.getContext());
        this.svgView = view;
        // The width is the full physical screen width from the system metrics, not the parent's
        // width.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Converts dp to pixels. At 480 dpi the factor is 3.0, which gives an 80 dp row of 240 px
        // and a 4 dp top margin of 12 px.
        float f = linearLayout.getContext().getResources().getDisplayMetrics().densityDpi / 160.0f;
        int height = (int) (80.0f * f);
        int margin = (int) (f * 4.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, margin, 0, 0);
        view.loadSvg(str);
        // Touch and pan on the SVG are turned off, and clicks go through the ClickDispatcher bound
        // to this row.
        view.touchEnabled = false;
        view.panEnabled = false;
        view.superTouchEnabled = true;
        view.setOnClickListener(new ClickDispatcher(this, (byte) 28));
        linearLayout.addView(view, layoutParams);
        view.setLayoutParams(layoutParams);
        float density = Resources.getSystem().getDisplayMetrics().density;
        DialogUtils.getScreenDiagonal();
        // Scale the margins relative to the reference screen size
        float scale = DialogUtils.getScreenDiagonal() / 5.9461823f;
        ViewGroup.LayoutParams current = view.getLayoutParams();
        // Only LinearLayout or RelativeLayout params are rescaled. The params were just set as
        // LinearLayout.LayoutParams, so the first branch runs, and only the top margin is
        // non-zero. For example, 12 px at scale 1.2 becomes 14 px after truncation.
        if (current instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) current;
            linearParams.leftMargin = (int) (linearParams.leftMargin * scale);
            linearParams.topMargin = (int) (linearParams.topMargin * scale);
            linearParams.rightMargin = (int) (linearParams.rightMargin * scale);
            linearParams.bottomMargin = (int) (linearParams.bottomMargin * scale);
            view.setLayoutParams(linearParams);
        } else if (current instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) current;
            relativeParams.leftMargin = (int) (relativeParams.leftMargin * scale);
            relativeParams.topMargin = (int) (relativeParams.topMargin * scale);
            relativeParams.rightMargin = (int) (relativeParams.rightMargin * scale);
            relativeParams.bottomMargin = (int) (relativeParams.bottomMargin * scale);
            view.setLayoutParams(relativeParams);
        }
        // Option label: "A:", "B:", ... by index
        String ch = Character.toString((char) (i + 65));
        ((TextElement) ((DataHolder) view.svgDocument.data).getByKey("option")).text = ch + ":";
    }

    /**
     * Shows or hides the oval and writes the percentage text. The highlighted flag picks the
     * second pair of ellipse and text fills. The oval must contain at least one ellipse, or get(0)
     * throws.
     */
    public final void updateSelection(String percentage, boolean visible, boolean highlighted) {
        SVGView view = this.svgView;
        SvgElement ovalShape = ((DataHolder) view.svgDocument.data).getByKey("oval_shape");
        ovalShape.setDisplayed(visible);
        TextElement textElement = (TextElement) ((DataHolder) view.svgDocument.data).getByKey("percentage");
        textElement.text = percentage;
        SvgElement ellipse = (SvgElement) ovalShape.findElementsByTag("ellipse").get(0);
        if (highlighted) {
            ellipse.setAttribute(false, "fill", "#FFC107");
            textElement.setAttribute(false, "fill", "#000000");
        } else {
            ellipse.setAttribute(false, "fill", "#2E66C5");
            textElement.setAttribute(false, "fill", "#ffffff");
        }
        // The redraw is what makes the fill and text changes appear on screen.
        view.redraw(true);
    }

    /**
     * Points the back_grad element's fill at a gradient id that the SVG itself must define.
     */
    public final void resetBackground() {
        SVGView view = this.svgView;
        ((DataHolder) view.svgDocument.data).getByKey("back_grad").setAttribute(false, "fill", "url(#SVGID_GREEN)");
        view.redraw(true);
    }

    public final void setText(String str) {
        SVGView view = this.svgView;
        ((TextElement) ((DataHolder) view.svgDocument.data).getByKey("text")).text = str;
        view.redraw(true);
    }
}
