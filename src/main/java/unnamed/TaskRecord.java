/*
 * Builds a tree of SVG nodes from a DOM element and draws it on an Android Canvas. createElement
 * picks a node subclass for each tag; the constructor parses the attributes, registers the id in
 * the shared DataHolder, applies class rules from the last style sheet built, and then recursively
 * creates the children. Before anything is measured or drawn, applyStyles must resolve
 * computedStyle from the root down, which draw on the depth-0 node does on every call.
 * drawFillAndStroke and getShader turn the computed fill and stroke into Paint settings, resolving
 * gradients by id. The transform edits rewrite attributes.transform and then re-resolve the styles
 * of the subtree.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base node of the tree; subclasses supply the geometry and drawing, while this class keeps the
 * attributes, the resolved style, the clipping and the tree queries.
 */
public abstract class TaskRecord {
   public final TaskRecord parent;
   public final String elementId;
   /**
    * Zero only for the root; each child is one deeper than its parent.
    */
   public final int depth;
   public final boolean enabled = true;
   public boolean changed;
   public String tagName = "";
   /**
    * Clip inherited from the parent by resolveStyle and intersected into the result of
    * getClipPath.
    */
   public Path clipPath = null;
   /**
    * Holds TaskRecord nodes in document order; it is rebuilt by the constructor and walked by
    * every recursive method here.
    */
   public ArrayList children = new ArrayList<TaskRecord>();
   /**
    * Attributes parsed from this element plus any matching class rules; transform edits write back
    * here.
    */
   public SvgAttributes attributes;
   /**
    * Stays null until resolveStyle runs, and most geometry and drawing methods dereference it, so
    * applyStyles must run first.
    */
   public SvgAttributes computedStyle = null;
   public boolean visible = true;
   /**
    * Shared per-tree state: primary maps ids to nodes, secondary is the latest style sheet, and
    * tertiary is the root node.
    */
   public final DataHolder document;

   /**
    * The depth argument is used only when parent is null; otherwise the depth is derived from the
    * parent.
    */
   public TaskRecord(DataHolder svg, Element svgElement, TaskRecord parent, int depth) {
      this.document = svg;

      if (svgElement != null) {
         tagName = svgElement.getTagName();
      }

      this.parent = parent;
      this.depth = parent != null ? parent.depth + 1 : depth;

      // Opacities start at -1 and the maps and lists start empty before the element's own
      // attributes are read into them.
      SvgAttributes attrs = new SvgAttributes(0);

      attrs.stopOpacity = -1;
      attrs.fillOpacity = -1;
      attrs.strokeOpacity = -1;
      attrs.opacity = -1;
      attrs.attrValues = new HashMap<>();
      attrs.zIndex = 0;
      attrs.imageSrc = "";
      attrs.attrs = new HashMap<>();
      attrs.clipPaths = new ArrayList<>();

      if (svgElement != null) {
         for(int i = 0, l = svgElement.getAttributes().getLength(); i < l; ++i) {
            Node attr = svgElement.getAttributes().item(i);
            String attrName = attr.getNodeName();
            String attrValue = attr.getNodeValue();

            // Declarations inside a style attribute go through parseStyle; every other attribute
            // is set one by one.
            if (attrName.equals("style")) {
               attrs.parseStyle(attrValue);
            } else {
               attrs.setAttribute(attrName, attrValue, false);
            }
         }
      }

      this.attributes = attrs;

      // The depth-0 node becomes the root whose bounds later serve userSpaceOnUse gradients and
      // centering.
      if (this.depth == 0) {
         svg.tertiary = this;
      }
      // Registering the style sheet here, before its rule map is filled in createElement, means
      // only elements created after the whole style element see its rules.
      if (this.isStyle()) {
         svg.secondary = this;
      }

      this.elementId = attrs.id;

      // Ids go into the shared map; a later element with the same id replaces the earlier entry.
      if (attrs != null && !ResourceColors.isNullOrEmpty(this.elementId)) {
         ((HashMap) svg.primary).put(this.elementId, this);
      }

      // apply the stylesheet rules of each class, keeping the element's own attributes on top
      if (!ResourceColors.isNullOrEmpty(attributes.className)) {
         String classes[] = attributes.className.split("\\s+");
         SvgStyleSheet stylesheet = (SvgStyleSheet)svg.secondary;
         HashMap<String, SvgAttributes> styles;
         // Snapshot of the element's own attributes so that they can be reapplied over the class
         // rules.
         HashMap<String, Object> attrs2 = new HashMap<>(attributes.attrs);
         String oldId = attributes.id;
         // Classes are applied in order, so with class "a b" a property set by both .a and .b
         // takes the .b value.
         for (String s:classes) {
            if (s.length() == 0) continue;
            // Only exact ".name" selectors match, because the key is the trimmed selector text; a
            // selector such as "rect.a" or ".a, .b" is never found.
            String name = "." + s;
            if (stylesheet != null) {
               styles = stylesheet.styles;
               if (styles.containsKey(name)) {
                  attributes.setAttributes(styles.get(name).attrs);
               }
            }
         }
         // Reapplying the element's own attributes makes them win over every class rule, and the
         // id is restored in case a rule changed it.
         attributes.setAttributes(attrs2);
         attributes.id = oldId;
      }

      children = new ArrayList<TaskRecord>();
      if (svgElement != null) {
         for (int i = 0, j = svgElement.getChildNodes().getLength(); i < j; ++i) {
            Node child = svgElement.getChildNodes().item(i);

            if (child.getNodeType() == Node.ELEMENT_NODE) {
               // Children are built depth-first, so a child's id is registered and any style sheet
               // among earlier siblings is complete before later siblings are created.
               TaskRecord e = TaskRecord.createElement(svg, (Element) child, this, depth + 1);

               // Unknown tags give null and are left out of the tree, along with their whole
               // subtree.
               if (e != null)
                  children.add(e);
            }
         }
      }
   }

   /**
    * Maps a tag name to a node subclass and does the tag-specific set-up after the constructor has
    * run; any other tag returns null.
    */
   public static TaskRecord createElement(DataHolder document, Element svg, TaskRecord parent, int depth) {
      String tagName = svg.getTagName();
      TaskRecord e = null;

      //primary Elements
      if (tagName.equals("svg")) {
         e = new PathElement(document, svg, parent, depth, (byte) 7);

         // A zero size or origin is taken from the viewBox; for example, width 0 with a viewBox
         // width of 100 gives width 100.
         ViewBox vb = e.attributes.viewBox;
         if(vb != null) {
            if(e.attributes.width == 0) e.attributes.width = vb.width;
            if(e.attributes.height == 0) e.attributes.height = vb.height;
            if(e.attributes.xPos == 0) e.attributes.xPos = vb.minX;
            if(e.attributes.yPos == 0) e.attributes.yPos = vb.minY;
         }

      } else if (tagName.equals("style")) {
         e = new SvgStyleSheet(document, svg, parent, depth);

         e.tagName = "style";
         // The style element is never drawn; its rule map is filled just below.
         e.visible = false;
         ((SvgStyleSheet) e).styles = new HashMap<>();

         // Each match is a selector followed by a brace block without nested braces; ".a { fill:
         // red }" stores key ".a" with its declarations parsed.
         String regex = "([^\\{\\}]+)\\{([^\\{\\}]+)\\}";
         String styleText = svg.getTextContent();

         Pattern pattern = Pattern.compile(regex, 0);
         Matcher matcher = pattern.matcher(styleText);

         while (matcher.find()) {
            String selectorKey = matcher.group(1);
            String value = matcher.group(2);
            SvgAttributes a = new SvgAttributes();
            a.parseStyle(value.trim());

            ((SvgStyleSheet) e).styles.put(selectorKey.trim(), a);
         }
      } else if (tagName.equals("g")) {
         e = new PathElement(document, svg, parent, depth, (byte) 4);

         e.tagName = "g";
      } else if (tagName.equals("use")) {
         e = new PathElement(document, svg, parent, depth, (byte) 9);

         e.tagName = "use";
      } else if (tagName.equals("symbol")) {
         e = new PathElement(document, svg, parent, depth, (byte) 8);
         e.tagName = "symbol";
         // Symbols, defs, stops and clip paths are marked invisible so that draw returns at once
         // for them; they are used only by reference.
         e.visible = false;
      } else if (tagName.equals("defs")) {
         e = new PathElement(document, svg, parent, depth, (byte) 1);
         e.tagName = "defs";
         e.visible = false;
      } else if (tagName.equals("line")) {
         e = new PathElement(document, svg, parent, depth, (byte) 5);
         e.tagName = "line";
      } else if (tagName.equals("circle")) {
         e = new PathElement(document, svg, parent, depth, (byte) 0);
         e.tagName = "circle";
      } else if (tagName.equals("ellipse")) {
         e = new PathElement(document, svg, parent, depth, (byte) 2);
         e.tagName = "ellipse";
      } else if (tagName.equals("polyline")) {
         e = new PathElement(document, svg, parent, depth, (byte) 6);
         e.tagName = "polyline";
      } else if (tagName.equals("polygon")) {
         e = new PolygonElement(document, svg, parent, depth);
         e.tagName = "polygon";
      } else if (tagName.equals("rect")) {
         e = new RoundRectShape(document, svg, parent, depth);
         e.tagName = "rect";
      } else if (tagName.equals("path")) {
         e = new SvgPathNode(document, svg, parent, depth);
         new PointF();
         e.tagName = "path";

         // For path, we need a couple of extra steps
         // Rewrite numbers written with a negative exponent as plain decimals
         String d = e.attributes.pathData;
         // Negative exponents are rewritten first because the later step puts a space before every
         // minus sign, which would split "1e-3" into "1e" and "-3".
         Pattern regex = Pattern.compile("[\\d\\.]+E\\-\\d+", Pattern.CASE_INSENSITIVE);
         Matcher matcher = regex.matcher(d);
         StringBuffer sb = new StringBuffer(d.length());
         while (matcher.find()) {
            String hit = matcher.group(0);
            float val = Float.parseFloat(hit);
            // Five decimals are kept, so 1.5e-3 becomes 0.00150, and any value below 0.000005
            // becomes 0.00000.
            String replacement = String.format(Locale.US, "%.5f", val);
            // An empty replacement followed by a direct append keeps the formatted number from
            // being read as a replacement pattern.
            matcher.appendReplacement(sb, "");
            sb.append(replacement);
         }
         matcher.appendTail(sb);
         e.attributes.pathData = sb.toString();

         // Pre-process the path data to make the parsing easy
         ((SvgPathNode)e).commands = new ArrayList<Pair<String, Float[]>>();

         // Match all commands
         regex = Pattern.compile("([a-z])([\\d\\.\\-,\\+\\s]*)", Pattern.CASE_INSENSITIVE);
         // A space before each sign separates packed numbers such as "10-5" into "10 -5" before
         // splitting.
         matcher = regex.matcher(e.attributes.pathData.replace("-", " -").replace("+", " +"));

         while (matcher.find()) {
            String command = matcher.group(1);
            String argSubString = matcher.group(2).trim();
            // A letter with no numbers after it is stored with an empty argument array.
            if (argSubString.length() == 0) {
               // commands like z
               ((SvgPathNode)e).commands.add(new Pair<String, Float[]>(command, new Float[0]));
               continue;
            }

            List<Float> args = new ArrayList<>();
            try {
               String[] argStrings = SvgPathNode.splitPathData(argSubString);
               ArrayList<Float> parsedArgs = new ArrayList<>();
               for (int ii = 0; ii < argStrings.length; ++ii) {
                  parsedArgs.add(Float.valueOf(argStrings[ii]));
               }
               args = parsedArgs;
            } catch (Exception ex) {
               // malformed arguments leave the command without arguments
            }

            ArrayList<Pair<String, Float[]>> commands = ((SvgPathNode)e).commands;
            List<Float> tempList = args;
            // The letter is lower-cased only to pick the argument count; the original case is kept
            // in the stored pair.
            char cmd = Character.toLowerCase(command.charAt(0));
            // The number of arguments per operation
            int opSize = 0;
            switch (cmd) {
               case 'v':
               case 'h':
                  opSize = 1;
                  break;
               case 'm':
               case 'l':
               case 't':
                  opSize = 2;
                  break;
               case 's':
               case 'q':
                  opSize = 4;
                  break;
               case 'c':
                  opSize = 6;
                  break;
               case 'a':
                  opSize = 7;
                  break;
               default:
                  // Letters with no listed argument count are dropped when they have arguments.
                  continue;
            }

            // If parsing failed, the list is empty, numOps is 0 and no pair is added for this
            // command.
            int numOps = tempList.size();

            ArrayList<Pair<String, Float[]>> retval = new ArrayList<Pair<String, Float[]>>();

            boolean isRelative = Character.isLowerCase(command.charAt(0));
            // Extra moveto coordinates are implicit lineto commands: "m 1 2 3 4" becomes m[1,2]
            // then l[3,4], and "M" gives "L".
            if (command.equalsIgnoreCase("m") && numOps > opSize) {
               // need to parse out multiple points
               Float[] head = tempList.subList(0, opSize).toArray(new Float[0]);
               retval.add(new Pair<String, Float[]>(command, head));
               List<Float> tail = tempList.subList(opSize, numOps);
               numOps = tail.size();
               tempList = tail;
               opSize = 2;
               command = isRelative ? "l" : "L";
            }
            // Arguments are cut into groups of opSize; for example, "L 1 2 3 4 5" gives L[1,2] and
            // L[3,4], and the trailing 5 is dropped by the integer division.
            for (int i = 0; i < numOps / opSize; ++i) {
               int startIndex = i * opSize;
               int endIndex = startIndex + opSize;
               List optemp = tempList.subList(startIndex, endIndex);
               Float[] opArgs = (Float[])optemp.toArray(new Float[0]);
               retval.add(new Pair<String, Float[]>(command, opArgs));
            }
            commands.addAll(retval);
         }
      } else if (tagName.equals("text")) {
         e = new TextElement(document, svg, parent, depth);
         ((TextElement)e).text = "";

         e.tagName = "text";

         // Text content is read only when the text element has no child elements; otherwise its
         // text stays empty.
         if (e.children.size() == 0) {
            ((TextElement)e).text = svg.getTextContent();
         }

         ((TextElement)e).paint = new Paint();
      } else if (tagName.equals("linearGradient")) {
         e = new PathShape(document, svg, parent, depth, (byte) 0);
         e.tagName = "linearGradient";
      } else if (tagName.equals("radialGradient")) {
         e = new PathShape(document, svg, parent, depth, (byte) 1);
         e.tagName = "radialGradient";

      } else if (tagName.equals("stop")) {
         e = new StopElement(document, svg, parent, depth);
         e.tagName = "stop";
         e.visible = false;
      } else if (tagName.equals("clipPath")) {
         e = new ElementNode(document, svg, parent, depth);
         e.tagName = "clipPath";
         e.visible = false;
      } else if (tagName.equals("tspan")) {
         e = new TextPathShape(document, svg, parent, depth);
         e.tagName = "tspan";
         ((TextPathShape)e).text = svg.getTextContent();
         ((TextPathShape)e).paint = new Paint();
      } else if (tagName.equals("image")) {
         e = new ImageElement(document, svg, parent, depth);
         ((ImageElement)e).image = null;
         e.tagName = "image";
      } else if (tagName.equals("frame")) {
         // Every branch sets tagName explicitly so that later checks such as isDefs and the "line"
         // fill test rely on it.
         e = new PathElement(document, svg, parent, depth, (byte) 3);
         e.tagName = "frame";
      }

      return e;
   }

   /**
    * Builds a LinearGradient or RadialGradient for a "url(#id)" paint value, with its coordinates
    * in the element's untransformed space and mapped by the element's transform.
    */
   public final Shader getShader(String gradientUrl) {

      Pattern regex = Pattern.compile("\\((.+)\\)");
      Matcher matcher = regex.matcher(gradientUrl);
      matcher.find();
      // The text inside the parentheses, trimmed and minus its first character, is the id:
      // "url(#g1)" gives "g1".
      String id = matcher.group(1).trim().substring(1);
      PathShape gradient = (PathShape) document.getByKey(id);
      // The root's bounds are the reference box when the gradient uses userSpaceOnUse.
      RectF bounds = ((TaskRecord) document.tertiary).getBounds();

      Shader shader = null;

      // Case 0 builds a linear gradient; every other shape type is treated as radial.
      switch (gradient.shapeType) {
         case 0: {
            RectF shapeBounds = getBounds();

            ArrayList gradStops = new ArrayList<>();

            SvgAttributes svgCopy = null;
            // With an href, the referenced gradient's stops come first, then this gradient's own
            // stops.
            if (!ResourceColors.isNullOrEmpty(gradient.attributes.href)) {
                TaskRecord ref = gradient.document.getByKey(gradient.attributes.href.substring(1));
                gradStops.addAll((ArrayList) ref.children);
                gradStops.addAll((ArrayList) gradient.children);
                // The merged attributes (the referenced ones overlaid with this gradient's own)
                // are written back into the gradient node, so later calls start from them.
                svgCopy = ref.attributes.copy();
                svgCopy.setAttributes(gradient.attributes.attrs);
                gradient.attributes = svgCopy;
            } else {
                gradStops = gradient.children;
            }

            // Without userSpaceOnUse, coordinates are relative to this element's own untransformed
            // bounds.
            RectF p = bounds;
            if (ResourceColors.isNullOrEmpty(gradient.attributes.gradientUnits) || !gradient.attributes.gradientUnits.equals("userSpaceOnUse")) {
                p = shapeBounds;
            }

            // A percentage is scaled by the box size and offset by the box origin; for example,
            // left 10, width 200 and x1 of 25% give 10 + 50 = 60.
            float x0 = p.left + (gradient.attributes.isPercent("x1") ? p.width() * gradient.attributes.x1 / 100.0f : gradient.attributes.x1);
            float y0 = p.top + (gradient.attributes.isPercent("y1") ? p.height() * gradient.attributes.y1 / 100.0f : gradient.attributes.y1);
            float x1 = p.left + (gradient.attributes.isPercent("x2") ? p.width() * gradient.attributes.x2 / 100.0f : gradient.attributes.x2);
            float y1 = p.top + (gradient.attributes.isPercent("y2") ? p.height() * gradient.attributes.y2 / 100.0f : gradient.attributes.y2);

            int stopCount = gradStops.size();
            int[] colors = new int[stopCount];
            float[] positions = new float[stopCount];

            for (int i = 0; i < stopCount; ++i) {
               StopElement stop = (StopElement) gradStops.get(i);
               // Each stop colour is computed against this element's resolved style.
               colors[i] = stop.computeColor(computedStyle);

               // The first stop is pinned to 0 and the last to 1. Middle percentage offsets are
               // scaled to 0..1.
               positions[i] = i == 0 ? 0 : (i == stopCount - 1 ? 1 : (stop.attributes.isPercent("offset") ? stop.attributes.offset / 100 : stop.attributes.offset));
            }

            // With three stops at 10%, 50% and 90% the positions become 0, 0.5 and 1; a single
            // stop gets 0.
            shader = new LinearGradient(x0, y0, x1, y1, colors, positions, gradient.attributes.getTileMode());

            Matrix transform = new Matrix();
            // The element's transform is applied to the gradient as it is to the path in
            // getTransformedPath, so the gradient moves with the shape.
            if (computedStyle.transform != null) {
               transform.postConcat(computedStyle.transform);
            }
            Matrix t = gradient.attributes.gradientTransform;
            if (t != null) {
               // Pre-concatenating makes the gradientTransform act first, then the element
               // transform.
               transform.preConcat(t);
            }
            shader.setLocalMatrix(transform);
         }
         break;
         default: {
            RectF shapeBounds = getBounds();

            ArrayList gradStops = new ArrayList<>();

            SvgAttributes svgCopy = null;
            if (!ResourceColors.isNullOrEmpty(gradient.attributes.href)) {
               TaskRecord ref = gradient.document.getByKey(gradient.attributes.href.substring(1));
               gradStops.addAll((ArrayList) ref.children);
               gradStops.addAll((ArrayList) gradient.children);
               svgCopy = ref.attributes.copy();
               svgCopy.setAttributes(gradient.attributes.attrs);
               gradient.attributes = svgCopy;
            } else {
               gradStops = gradient.children;
            }

            RectF p = bounds;
            if (ResourceColors.isNullOrEmpty(gradient.attributes.gradientUnits) || !gradient.attributes.gradientUnits.equals("userSpaceOnUse")) {
               p = shapeBounds;
            }
            // The centre is offset by the box origin. For example, left 10, width 200 and
            // cx of 50% give 10 + 100 = 110.
            float x = p.left + (gradient.attributes.isPercent("cx") ? p.width() * gradient.attributes.cx / 100 : gradient.attributes.cx);
            float y = p.top + (gradient.attributes.isPercent("cy") ? p.height() * gradient.attributes.cy / 100 : gradient.attributes.cy);
            // the focus point is read but not applied to the gradient
            float fx = gradient.attributes.isPercent("fx") ? p.width() * gradient.attributes.fx : gradient.attributes.fx;
            float fy = gradient.attributes.isPercent("fy") ? p.height() * gradient.attributes.fy : gradient.attributes.fy;
            // The radius is used as given, with no percentage scaling.
            float radius = gradient.attributes.radius;

            int stopCount = gradStops.size();
            int[] colors = new int[stopCount];
            float[] positions = new float[stopCount];

            for (int i = 0; i < stopCount; ++i) {
               StopElement stop = (StopElement) gradStops.get(i);
               colors[i] = stop.computeColor(computedStyle);

               // Now recalculate the stops since radial gradients treat
               // them differently
               boolean isPercent = stop.attributes.isPercent("offset");
               // Unlike the linear case, radial stop positions are not pinned to 0 and 1; 20%
               // becomes 0.2.
               float offset = stop.attributes.offset;
               positions[i] = isPercent ? offset / 100 : offset;
            }

            shader = new RadialGradient(x, y, radius, colors, positions, gradient.attributes.getTileMode());

            Matrix transform = new Matrix();
            if (computedStyle.transform != null) {
               transform.postConcat(computedStyle.transform);
            }
            Matrix t = gradient.attributes.gradientTransform;
            if (t != null) {
               transform.preConcat(t);
            }
            shader.setLocalMatrix(transform);

         }
         break;
      }
      return shader;
   }

   /*
       The path for this element including the path for its children, without taking the current transform
       into account
    */
   public Path getChildrenPath() {
      Path currentPath = new Path();

      // Recursively appends each child's path; a node without children yields an empty path.
      for (Object o: children) {
         TaskRecord e = (TaskRecord)o;

         Path childPath = e.getChildrenPath();
         if (!childPath.isEmpty()) {
            currentPath.addPath(childPath);
         }
      }

      return currentPath;
   }

   /*
       The path for this item and all its children
    */
   public Path getTransformedPath() {
      Path currentPath = getChildrenPath();

      // Only this node's resolved transform is applied here; the children's paths come from
      // getChildrenPath untransformed.
      if (computedStyle.transform != null) {
         currentPath.transform(computedStyle.transform);
      }

      return currentPath;
   }

   /*
       Return the path of the clipping area, or null when nothing is clipped.

       The clip paths referenced by this element are intersected, transformed by the given matrix
       and then intersected with the clip path inherited from the parent.
    */
   public final Path getClipPath(Matrix boundingBox) {
      Path clipPath = null;

      // Each entry is an id reference whose first character is dropped before the lookup.
      if (computedStyle.clipPaths.size() > 0) {
         // Retrieve each referenced clip path and intersect them.
         for (Object o: computedStyle.clipPaths) {
            String url = (String)o;

            ElementNode el = (ElementNode)document.getByKey(url.substring(1));
            Path p = el.getTransformedPath();

            if (clipPath == null) {
               clipPath = p;
            }
            else {
               // The first clip path found is modified in place by the later intersections.
               clipPath.op(p, Path.Op.INTERSECT);
            }
         }
      }

      // The referenced clip geometry is mapped by the given matrix, which callers here pass as
      // this element's transform; null or identity skips the mapping.
      if ((clipPath != null) && (boundingBox != null) && !boundingBox.isIdentity()) {
         clipPath.transform(boundingBox);
      }

      // The inherited clip is intersected last; when there is no clip of its own, a copy is
      // returned so that callers can change it without altering the field.
      if (this.clipPath != null) {
         if (clipPath == null) {
            clipPath = new Path();
            clipPath.addPath(this.clipPath);
         }
         else {
            clipPath.op(this.clipPath, Path.Op.INTERSECT);
         }
      }

      return clipPath;
   }

   public SvgAttributes getAttributes() {
      return this.attributes;
   }

   /**
    * Draws the transformed path twice at most: a fill pass, then a stroke pass, each after
    * resetting the paint so settings cannot leak between passes.
    */
   public final void drawFillAndStroke(Canvas canvas, Paint currentPaint) {
      Path path = getTransformedPath();

      // Draw fill
      if (visible && !tagName.equals("line") && SvgAttributes.hasValue(computedStyle.fill)) {
         currentPaint.reset();
         currentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
         currentPaint.setStyle(Paint.Style.FILL);
         // A "url(...)" value is painted with a gradient shader; anything else is parsed as a
         // colour with the matching opacity.
         if (computedStyle.fill.startsWith("url")) {
            Shader shader = getShader(computedStyle.fill);
            currentPaint.setShader(shader);
         } else {
            if (SvgAttributes.hasValue(computedStyle.fill)) {
               int color = computedStyle.parseColor(computedStyle.fill, computedStyle.fillOpacity);
               currentPaint.setColor(color);
            }
         }

         canvas.drawPath(path, currentPaint);
      }

      // Draw stroke
      if (visible && SvgAttributes.hasValue(computedStyle.stroke)) {
         currentPaint.reset();
         currentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
         currentPaint.setStyle(Paint.Style.STROKE);
         if (computedStyle.stroke.startsWith("url")) {
            Shader shader = getShader(computedStyle.stroke);
            currentPaint.setShader(shader);
         } else {
            if (SvgAttributes.hasValue(computedStyle.stroke)) {
               int color = computedStyle.parseColor(computedStyle.stroke, computedStyle.strokeOpacity);
               currentPaint.setColor(color);
            }
         }

         currentPaint.setStrokeWidth(computedStyle.strokeWidth);
         // Trimmed and lower-cased: "round" and "square" choose those caps; empty or any other
         // value gives BUTT.
         Paint.Cap cap =
                 ResourceColors.isNullOrEmpty(computedStyle.strokeLinecap)
                         ?
                         Paint.Cap.BUTT
                         :
                         ((String) (computedStyle.strokeLinecap.trim().toLowerCase())).equals("round")
                                 ?
                                 Paint.Cap.ROUND
                                 :
                                 ((String) (computedStyle.strokeLinecap.trim().toLowerCase())).equals("square")
                                         ?
                                         Paint.Cap.SQUARE
                                         :
                                         ((String) (computedStyle.strokeLinecap.trim().toLowerCase())).equals("butt")
                                                 ?
                                                 Paint.Cap.BUTT
                                                 :
                                                 Paint.Cap.BUTT
                 ;

         currentPaint.setStrokeCap(cap);

         // Trimmed and lower-cased: "round" and "bevel" choose those joins; empty or any other
         // value gives MITER.
         Paint.Join join =
                 ResourceColors.isNullOrEmpty(computedStyle.strokeLinejoin)
                         ?
                         Paint.Join.MITER
                         :
                         ((String) (computedStyle.strokeLinejoin.trim().toLowerCase())).equals("round")
                                 ?
                                 Paint.Join.ROUND
                                 :
                                 ((String) (computedStyle.strokeLinejoin.trim().toLowerCase())).equals("milter")
                                         ?
                                         Paint.Join.MITER
                                         :
                                         ((String) (computedStyle.strokeLinejoin.trim().toLowerCase())).equals("bevel")
                                                 ?
                                                 Paint.Join.BEVEL
                                                 :
                                                 Paint.Join.MITER
                 ;

         currentPaint.setStrokeJoin(join);

         float miterLimit = computedStyle.strokeMiterlimit;
         // The miter limit is set only when positive, so zero keeps the Paint default.
         if (miterLimit > 0) {
            currentPaint.setStrokeMiter(miterLimit);
         }

         float offset = 0;

         if (computedStyle.strokeDasharray != null && computedStyle.strokeDasharray.length > 0) {
            if (computedStyle.strokeDashoffset != null && computedStyle.strokeDashoffset.length > 0) {
               // Only the first dash-offset value is used.
               offset = (float) computedStyle.strokeDashoffset[0];
            }

            // API requires the dash array to be an even number, so if we receive an odd number,
            // then we should duplicate the array elements so that it has an even number of elements.
            if (computedStyle.strokeDasharray.length % 2 == 1) {
               // An odd list is repeated once, so [5, 3, 2] becomes [5, 3, 2, 5, 3, 2]; the result
               // is stored back into the computed style, so the next draw finds it already even.
               float[] dash = computedStyle.strokeDasharray;
               float[] doubled = new float[dash.length * 2];
               for (int i = 0; i < doubled.length; ++i) {
                  doubled[i] = dash[i % dash.length];
               }
               computedStyle.strokeDasharray = doubled;
            }

            currentPaint.setPathEffect(new DashPathEffect(computedStyle.strokeDasharray, offset));
         }

         canvas.drawPath(path, currentPaint);
      }
   }

   // Draws the element itself; does nothing by default
   public void onDraw(Canvas canvas, Paint currentPaint) {
   }

   public final boolean isDefs() {
      return tagName.equals("defs");
   }

   public final boolean isStyle() {
      return tagName.equals("style");
   }

   public final boolean isClipPath() {
      return tagName.equals("clipPath");
   }

   public RectF getBounds() {
      RectF rect = new RectF();
      Path path = getChildrenPath();
      // The bounds come from the untransformed children path; the transform and the clips are
      // ignored.
      path.computeBounds(rect,true);
      return rect;
   }

   public Path getClippedPath() {
      // Unlike getBounds, this path carries the element's transform and is cut by its clip.
      Path path = getTransformedPath();
      // clip the path if the element contains clipping information
      Path clippingPath = this.getClipPath(this.computedStyle.transform);
      if (clippingPath != null && !clippingPath.isEmpty()) {
         path.op(clippingPath, Path.Op.INTERSECT);
      }

      return path;
   }

   public final RectF getBoundsWithClip() {
      RectF rect = new RectF();
      Path path = getClippedPath();
      path.computeBounds(rect,true);
      return rect;
   }

   /**
    * Resolves top-down, because each node merges from its parent's computedStyle, which must
    * already be current.
    */
   public void applyStyles() {
      resolveStyle();

      for (Object e : children) {
         if (e == null) continue;
         ((TaskRecord)e).applyStyles();
      }
   }

   public void resolveStyle() {
      // The root, defs and clip-path nodes use their own attributes unchanged, so content under
      // defs or clipPath does not inherit from where it is declared.
      if (parent != null && !isDefs() && !isClipPath()) {
         computedStyle = getAttributes().merge(parent.computedStyle);

         // The parent's clip is copied rather than shared, so intersections on a child cannot
         // alter the parent's clip.
         if (parent.clipPath != null) {
            clipPath = new Path();
            clipPath.addPath(parent.clipPath);
         }
      } else {
         computedStyle = attributes;
      }
   }

   /**
    * The rotation is built about the pivot and applied through applyTransform, so it acts in the
    * parent's resolved coordinate space.
    */
   public final void rotate(float dTheta, PointF pivot) {
      // Create affine transformation matrix to apply rotation
      Matrix tCopy = new Matrix();
      tCopy.postRotate(dTheta, pivot.x, pivot.y);

      // Apply the tCopy matrix to the path
      applyTransform(tCopy);
   }

   public final void translate(float dx, float dy, int align) {
      // Create affine transformation matrix to apply offset
      Path path = getTransformedPath();
      RectF bounds = new RectF();
      path.computeBounds(bounds, true);
      // StringUtil.alignPoint turns the requested offset into the actual shift, using the
      // transformed bounds and the align code.
      PointF p = StringUtil.alignPoint(bounds, new PointF(dx, dy), align);
      dx = p.x;
      dy = p.y;

      Matrix tCopy = new Matrix();
      tCopy.postTranslate(dx, dy);

      // Apply the tCopy matrix to the path
      applyTransform(tCopy);
   }

   /**
    * Wraps the change as P⁻¹·M·P·O, so that, with the parent's matrix P in front, the element's
    * overall matrix becomes M·P·O: M acts after the element's existing placement.
    */
   public final void applyTransform(Matrix matrix) {
      Matrix unappliedParentTransform = new Matrix();
      if (parent != null) {
         unappliedParentTransform = parent.computedStyle.getMatrix();
      }
      Matrix originalTransform = new Matrix(attributes.getMatrix());
      Matrix parentInverseTransform = new Matrix();
      unappliedParentTransform.invert(parentInverseTransform);

      // New transform: parentInverse * matrix * parentTransform * originalTransform

      Matrix newTransform = new Matrix(parentInverseTransform);
      newTransform.preConcat(matrix);
      newTransform.preConcat(unappliedParentTransform);
      newTransform.preConcat(originalTransform);

      // Only the element's own transform is replaced; its computedStyle is stale until applyStyles
      // below runs.
      attributes.transform = newTransform;

      // Resolve the style for all children now
      applyStyles();
   }

   public final void centerInDocument() {
      // Find the bounding box of the whole image
      RectF bounds = ((TaskRecord)document.tertiary).getBounds();
      PointF p = StringUtil.alignPoint(bounds, new PointF(bounds.left, bounds.top), 4);
      translate(-p.x + bounds.left, -p.y + bounds.top, 4);
   }

   public final void scaleAboutCenter(float scaleX, float scaleY) {
      Path path = getTransformedPath();
      RectF rect = new RectF();
      path.computeBounds(rect, true);
      // The scale pivot is derived from the alignPoint result for the transformed bounds, using
      // align code 8.
      PointF p = StringUtil.alignPoint(rect, new PointF(rect.left, rect.top), 8);

      float dx = rect.left - p.x;
      float dy = rect.top - p.y;

      Matrix tCopy = new Matrix();
      tCopy.postScale(scaleX, scaleY, dx, dy);
      applyTransform(tCopy);
   }

   /**
    * Sets the attribute on this node, and on the whole subtree when recursive; the change reaches
    * computedStyle only at the next applyStyles, such as a draw on the root.
    */
   public final void setAttribute(boolean recursive, String name, Object value) {
      // The value is stored as its toString text, so a null value throws here.
      attributes.setAttribute(name, value.toString(), true);

      if (!recursive) return;

      for (Object e: children) {
         ((TaskRecord)e).setAttribute(recursive, name, value);
      }
   }

   public final void setDisplayed(boolean visible) {
      SvgAttributes attrs = this.attributes;

      // draw checks this raw display value, not the computed one, so the change applies at the
      // next draw.
      if (visible) {
         attrs.display = "";
      } else {
         attrs.display = "none";
      }
   }

   /**
    * Parses an SVG fragment and builds it as a child subtree; ids in it are registered by the
    * constructor, but its styles are resolved only at the next applyStyles.
    */
   public final TaskRecord parseAndAddChild(String svgStr) {
      Element svgElement = ResourceColors.parseXml(svgStr).getDocumentElement();
      int depth = this.depth + 1;
      // An unknown tag yields null, which is not added to children.
      TaskRecord e = TaskRecord.createElement(document, svgElement, this, depth);

      if (e != null)
         children.add(e);

      return e;
   }

   public final void draw(Canvas canvas, Paint paint) {
      // Drawing the root re-resolves the style of the whole tree on every call.
      if (this.depth == 0) {
         this.applyStyles();
      }

      if (visible == false) {
         // Quick return for most cases
         return;
      }

      // Use the attributes instead of the computedStyle
      if (!ResourceColors.isNullOrEmpty(this.attributes.display) && this.attributes.display.equals("none")) {
         return;
      }

      boolean restoreAfterDraw = false;

      // elements may apply clipping masks to themselves or to their parent
      Path clipPath = this.getClipPath(this.computedStyle.transform);
      // The canvas is saved only when there is a clip, so the single restore below always pairs
      // with it.
      if ((clipPath != null) && !clipPath.isEmpty()) {
         canvas.save();

         // clip the canvas by the clip mask
         canvas.clipPath(clipPath);

         restoreAfterDraw = true;
      }

      // onDraw does nothing by default, so subclasses decide what is painted, for example through
      // drawFillAndStroke.
      onDraw(canvas, paint);

      if (restoreAfterDraw == true) {
         // restore after the clipping operation if required
         canvas.restore();
      }
   }

   /**
    * Only the ids of direct children are removed from the shared map; ids registered by deeper
    * descendants remain.
    */
   public final void removeChildren() {
      for (Object o : children) {
          String key = ((TaskRecord) o).elementId;
          if (key == null) continue;
         if (((HashMap) document.primary).containsKey(key))
            ((HashMap) document.primary).remove(key);
      }

      children.clear();
   }

   /**
    * Depth-first search in document order that returns matching descendants but never this node
    * itself.
    */
   public final ArrayList findElementsByTag(String tagName) {
      ArrayList groupList = new ArrayList<TaskRecord>();
      for (Object e : children) {
            if(((TaskRecord)e).tagName.equals(tagName)){
               groupList.add(e);
            }
            ArrayList subList = ((TaskRecord)e).findElementsByTag(tagName);
            groupList.addAll(subList);
      }
      return groupList;
   }

   /**
    * Compares each node's name attribute, not its id, against the list, ignoring case; this node
    * is included, and a node is added at most once because of the break.
    */
   public final ArrayList findElementsById(List ids) {
      ArrayList<TaskRecord> groupList = new ArrayList<>();

      if (attributes.name != null) {
         for (Object id : ids) {
            if (attributes.name.equalsIgnoreCase((String) id)) {
               groupList.add(this);
               break;
            }
         }
      }

      // Matches from the children follow this node's own entry, giving pre-order results.
      for (Object e : children) {
         ArrayList<TaskRecord> subList = ((TaskRecord) e).findElementsById(ids);
         groupList.addAll(subList);
      }
      return groupList;
   }
}
