/*
 * Drives a loaded SVG document as a button whose label and background fill can be changed at run
 * time. setText and applyGradient both find elements by id in the document's data holder, change
 * them, then call redraw(true). Both do nothing to the drawing while svgDocument is null.
 * applyGradient replaces any earlier gradient with a new vertical linear gradient and points the
 * background's fill at it.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvotro.svggraphics.SVGView;

import java.util.HashMap;

import unnamed.DataHolder;
import unnamed.TextElement;
import unnamed.ColorFormatter;
import unnamed.SvgElement;

public class SVGButtonView extends SVGView {
        final public String textElementId = "text";
        final public String backgroundElementId = "background";
        final public String fillGradientId = "btn_fill_grad_021";

        /**
         * Alpha factor for the middle gradient stop, so the button is half as opaque at its
         * vertical center as at its top and bottom.
         */
        final public float gradientOpacity = 0.5f;

        public String text = "";
        public String getText() {
                return text;
        }

        /**
         * The value is stored first, so getText returns it even when there is no document or no
         * element keyed "text"; an element found under that key must be a TextElement or the cast
         * fails.
         */
        public void setText(String value) {
                text = value;
                if(svgDocument != null) {
                        SvgElement textElement = ((DataHolder) svgDocument.data).getByKey(textElementId);
                        if (textElement != null) {
                                TextElement textSpan = (TextElement)textElement;
                                textSpan.text = value;
                                textSpan.update();

                                redraw(true);
                        }
                }
        }

        public SVGButtonView(Context context) {
                super(context);
                touchEnabled = false;
                panEnabled = false;
                superTouchEnabled = true;
                zoomEnabled = false;
        }

        public SVGButtonView(Context context, AttributeSet atts) {
                super(context, atts);
                touchEnabled = false;
                panEnabled = false;
                superTouchEnabled = true;
                zoomEnabled = false;
        }

        public final void applyGradient(String fillColor) {
                if (svgDocument == null) {
                        return;
                }
                SvgElement background = ((DataHolder) svgDocument.data).getByKey(backgroundElementId);
                if (background == null) {
                        return;
                }

                // An earlier gradient with the same id is unlinked first: its children are
                // cleared, it leaves its parent's child list and its id leaves the document's id
                // map, so the newly parsed element does not clash with it.
                SvgElement grad = ((DataHolder) svgDocument.data).getByKey(fillGradientId);
                if (grad != null) {
                        grad.removeChildren();

                        //Detach the old gradient from its parent and drop it from the id lookup
                        SvgElement parent = (SvgElement) grad.parent;
                        if (parent != null && parent.children.contains(grad)) {
                                parent.children.remove(grad);
                                String id = grad.elementId;
                                if (id != null) {
                                        HashMap elementsById = (HashMap) parent.document.primary;
                                        if (elementsById.containsKey(id)) {
                                                elementsById.remove(id);
                                        }
                                }
                        }
                }

                SvgElement root = (SvgElement) ((DataHolder) svgDocument.data).tertiary;

                int colorParsed = ColorFormatter.parseColor(0xFF000000, fillColor);

                String fillColorString = fillColor;
                String alphaFillColorString = ColorFormatter.toColorString(ColorFormatter.applyAlpha(gradientOpacity, colorParsed));

                // fillColor goes into the markup unchanged, so it must be a valid stop-color value
                // with no quotes; offsets 0 and 1 use it as given, and offset 0.5 uses the parsed
                // color with gradientOpacity applied.
                String gradient = "<linearGradient id=\"" + fillGradientId + "\" gradientUnits=\"userSpaceOnUse\" x1=\"50%\" y1=\"0%\" x2=\"50%\" y2=\"100%\">\n\t\t<stop  offset=\"0\" stop-color=\"" +
                                  fillColorString + "\"/>\n" +
                                  "\t\t<stop  offset=\"0.5\" stop-color=\"" + alphaFillColorString + "\" />\n" +
                                  "\t\t<stop  offset=\"1\" stop-color=\"" + fillColorString + "\" />\n" +
                                  "\t</linearGradient>";

                root.parseAndAddChild(gradient);
                // The url must name the same id as fillGradientId, or the background would not
                // pick up the new gradient.
                background.setAttribute(false, "fill", "url(#" + "btn_fill_grad_021" + ")");

                redraw(true);
        }
}
