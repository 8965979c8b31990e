/*
 * Plots the curve where a two-argument function, field, equals zero, and can shade one side of it.
 * draw sets two depth limits from the plot area. buildSegments then splits the visible ranges as a
 * quadtree and turns corner signs into screen-space line pieces. For shading, the pieces' end
 * points are snapped, linked in a neighbour map and walked by collectConnected into chains, which
 * are filled directly or cut out of the plot bounds. computeBounds uses a similar corner-sign
 * search to find a rectangle around the curve.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SegmentTracer extends LegendItem {
   /**
    * While this is null, draw paints nothing. convert receives a Float[] {x, y} and must return a
    * Float.
    */
   public Converter2 field = null;
   /**
    * Both depths are recomputed from the plot size on every draw, so these values apply only
    * before the first one.
    */
   public int maxDepth = 6;
   public int detailDepth = 10;

   // Position of the zero crossing between two samples, or the midpoint if it cannot be computed.
   public static float interpolate(float start, float end, float startValue, float endValue) {
      float delta = endValue - startValue;
      // Example: start 0, end 1 and values -1 and 3 give delta 4, so the result is 1 - 1 * 3 / 4 =
      // 0.25.
      return !Float.isInfinite(delta) && !Float.isNaN(delta) && delta != 0.0F ? end - (end - start) * endValue / delta : (start + end) / 2.0F;
   }

   // Converts plot coordinates to screen coordinates, with the y axis pointing up.
   public static PointF mapPoint(PlotState state, float x, float y) {
      PointF scale = state.scale;
      float scaledX = x * scale.x;
      PointF origin = state.zeroPoint;
      // Example: scale (2, 2), origin (100, 200) and point (3, 4) give (106, 192).
      return new PointF(scaledX + origin.x, origin.y - y * scale.y);
   }

   @Override
   public final void draw(Canvas canvas, PlotState state, AxisRenderer xAxis, AxisRenderer yAxis) {
      if (this.field != null) {
         float width = state.bounds.width();
         float height = state.bounds.height();
         // Each quadtree level quarters a cell, so a depth of log4(width * height) gives about one
         // cell per pixel. The depth is rounded and held within 5 to 10. Example: a 400 by 400
         // area gives about 8.64, so 9.
         this.detailDepth = Math.min(10, Math.max(5, CursorUtil.toInt(Long.valueOf(Math.round(Math.log(height * width) / Math.log(4.0))))));
         // maxDepth is the uniform depth: two thirds of detailDepth, capped at 6, so 3 to 6. For 9
         // it is 6.
         this.maxDepth = Math.min(this.detailDepth * 2 / 3, 6);
         AxisTick xRange = xAxis.computeRange();
         AxisTick yRange = yAxis.computeRange();
         float xMin = xRange.min;
         float xMax = xRange.max;
         float yMin = yRange.min;
         float yMax = yRange.max;
         ArrayList<PointF[]> segments = new ArrayList();
         this.buildSegments(xMin, yMin, xMax - xMin, yMax - yMin, 0, segments, state);
         Path linePath = new Path();
         Iterator segmentIterator = segments.iterator();

         while(segmentIterator.hasNext()) {
            PointF[] segment = (PointF[])segmentIterator.next();
            linePath.moveTo(segment[0].x, segment[0].y);
            linePath.lineTo(segment[1].x, segment[1].y);
         }

         // When fillMode matches 1, nothing is shaded and only the stroke below is drawn.
         if (!StringUtil.matches(this.fillMode, 1)) {
            // Snap the end points to even pixels so that touching segments share them.
            for (int i = 0; i < segments.size(); ++i) {
               PointF[] snapped = new PointF[((PointF[])segments.get(i)).length];

               for (int j = 0; j < ((PointF[])segments.get(i)).length; ++j) {
                  PointF point = ((PointF[])segments.get(i))[j];
                  // The int cast and the division by 2 both truncate toward zero, so 7.6 becomes 6
                  // and -3.2 becomes -2.
                  snapped[j] = new PointF((float)((int)point.x / 2 * 2), (float)((int)point.y / 2 * 2));
               }

               segments.set(i, snapped);
            }

            Collections.sort(segments, new SwitchComparator((byte)17));
            ArrayList chains = new ArrayList();
            // The map is keyed by PointF, whose equals and hashCode compare coordinates, so end
            // points that snapped to the same spot merge into one node.
            HashMap neighbours = new HashMap();
            Iterator snappedIterator = segments.iterator();

            while(snappedIterator.hasNext()) {
               PointF[] segment = (PointF[])snappedIterator.next();
               if (!neighbours.containsKey(segment[0])) {
                  neighbours.put(segment[0], new ArrayList());
               }

               if (!neighbours.containsKey(segment[1])) {
                  neighbours.put(segment[1], new ArrayList());
               }

               ((List)neighbours.get(segment[0])).add(segment[1]);
               ((List)neighbours.get(segment[1])).add(segment[0]);
            }

            HashSet visited = new HashSet();
            // Open chains are walked from an end point first, so the walk runs along them in order.
            Iterator endIterator = neighbours.keySet().iterator();

            while(endIterator.hasNext()) {
               PointF end = (PointF)endIterator.next();
               // A point with exactly one distinct neighbour is an open end. A piece whose ends
               // snapped together gives a point whose only neighbour is itself.
               if (!visited.contains(end) && new HashSet((List)neighbours.get(end)).size() == 1) {
                  ArrayList chain = new ArrayList();
                  collectConnected(end, neighbours, visited, chain);
                  chains.add(chain);
               }
            }

            // Whatever the first pass left has no open end, such as a closed loop, so its walk
            // starts from any of its points.
            Iterator keyIterator = neighbours.keySet().iterator();

            while(keyIterator.hasNext()) {
               PointF start = (PointF)keyIterator.next();
               if (!visited.contains(start)) {
                  ArrayList chain = new ArrayList();
                  collectConnected(start, neighbours, visited, chain);
                  chains.add(chain);
               }
            }

            Path fillPath = new Path();
            Iterator chainIterator = chains.iterator();

            while(chainIterator.hasNext()) {
               List chain = (List)chainIterator.next();
               // A one-point chain, from a piece whose ends snapped together, draws nothing.
               if (chain.size() > 1) {
                  PointF first = (PointF)chain.get(0);
                  PointF last = (PointF)chain.get(chain.size() - 1);
                  fillPath.moveTo(first.x, first.y);

                  for(int index = 1; index < chain.size(); ++index) {
                     PointF point = (PointF)chain.get(index);
                     fillPath.lineTo(point.x, point.y);
                  }

                  // Ends closer than 6 pixels are treated as a loop. Example: first (10, 10) and
                  // last (13, 14) are 5 apart, so the subpath is closed.
                  if (PointF.length(last.x - first.x, last.y - first.y) < 6.0F) {
                     fillPath.close();
                  }
               }
            }

            Paint fillPaint = this.fillPaint();
            // fillMode 2 with an inverted state, or 3 without one, fills the inside of the chains.
            // The other two pairings go to the branch below.
            if (StringUtil.matches(this.fillMode, 2) && state.inverted || StringUtil.matches(this.fillMode, 3) && !state.inverted) {
               fillPath.setFillType(Path.FillType.WINDING);
               canvas.drawPath(fillPath, fillPaint);
            } else if (StringUtil.matches(this.fillMode, 3) && state.inverted || StringUtil.matches(this.fillMode, 2) && !state.inverted) {
               Path outsidePath = new Path();
               outsidePath.addRect(state.bounds, Path.Direction.CCW);
               // Under even-odd, an area inside a chain is covered twice, by the rectangle and by
               // the chain, so it stays unpainted while the rest of the bounds is shaded.
               outsidePath.addPath(fillPath);
               outsidePath.setFillType(Path.FillType.EVEN_ODD);
               canvas.drawPath(outsidePath, fillPaint);
            }
         }

         // The curve is stroked last so it sits on top of any shading.
         canvas.drawPath(linePath, this.strokePaint());
      }
   }

   // Returns the four corner values and, last, a mask with one bit for each negative corner.
   public final float[] sampleCorners(float x, float y, float width, float height) {
      float right = x + width;
      float bottom = y + height;
      float topLeft = (Float)this.field.convert(new Float[]{x, y});
      float topRight = (Float)this.field.convert(new Float[]{right, y});
      float bottomRight = (Float)this.field.convert(new Float[]{right, bottom});
      float bottomLeft = (Float)this.field.convert(new Float[]{x, bottom});
      // Bit 1 is (x, y), 2 is (x + width, y), 4 is (x + width, y + height) and 8 is (x, y +
      // height). Example: only the two corners at x + width being negative gives 2 | 4 = 6.
      int mask = topLeft < 0.0F ? 1 : 0;
      if (topRight < 0.0F) {
         mask |= 2;
      }

      if (bottomRight < 0.0F) {
         mask |= 4;
      }

      if (bottomLeft < 0.0F) {
         mask |= 8;
      }

      return new float[]{topLeft, topRight, bottomRight, bottomLeft, (float)mask};
   }

   /**
    * Grows bounds, as min x, min y, max x and max y, to cover each crossed cell it finds. The
    * first four levels split every cell into 256. After that, a cell is split only while its mask
    * is neither 0 nor 15, and at depth 7 it is merged into bounds.
    */
   public final void subdivideBounds(float x, float y, float width, float height, int depth, float[] bounds) {
      if (depth < 4) {
         float halfWidth = width / 2.0F;
         float halfHeight = height / 2.0F;
         ++depth;
         this.subdivideBounds(x, y, halfWidth, halfHeight, depth, bounds);
         this.subdivideBounds(x + halfWidth, y, halfWidth, halfHeight, depth, bounds);
         this.subdivideBounds(x, y + halfHeight, halfWidth, halfHeight, depth, bounds);
         this.subdivideBounds(x + halfWidth, y + halfHeight, halfWidth, halfHeight, depth, bounds);
      } else {
         int mask = (int)this.sampleCorners(x, y, width, height)[4];
         // Mask 0 (no negative corner) and 15 (all negative) show no sign change, so the cell is
         // dropped.
         if (mask > 0 && mask < 15) {
            if (depth >= 7) {
               bounds[0] = Math.min(x, bounds[0]);
               bounds[1] = Math.min(y, bounds[1]);
               bounds[2] = Math.max(x + width, bounds[2]);
               bounds[3] = Math.max(y + height, bounds[3]);
            } else {
               width /= 2.0F;
               height /= 2.0F;
               ++depth;
               this.subdivideBounds(x, y, width, height, depth, bounds);
               this.subdivideBounds(x + width, y, width, height, depth, bounds);
               this.subdivideBounds(x, y + height, width, height, depth, bounds);
               this.subdivideBounds(x + width, y + height, width, height, depth, bounds);
            }
         }

      }
   }

   // Visits only two of the four quadrants, along one diagonal or the other.
   public final void subdivideBoundsHalf(float x, float y, float width, float height, boolean mainDiagonal, int depth, float[] bounds) {
      // Each level keeps two quadrants: offsets (0, 0) and (half, half) with mainDiagonal,
      // otherwise (half, 0) and (0, half). Six levels give 64 cells along that diagonal, and
      // crossed ones are refined to depth 8.
      if (depth < 6) {
         float halfHeight = height / 2.0F;
         float halfWidth = width / 2.0F;
         ++depth;
         this.subdivideBoundsHalf((mainDiagonal ? 0.0F : halfWidth) + x, y, halfWidth, halfHeight, mainDiagonal, depth, bounds);
         this.subdivideBoundsHalf(x + (mainDiagonal ? halfWidth : 0.0F), y + halfHeight, halfWidth, halfHeight, mainDiagonal, depth, bounds);
      } else {
         int mask = (int)this.sampleCorners(x, y, width, height)[4];
         if (mask > 0 && mask < 15) {
            if (depth >= 8) {
               bounds[0] = Math.min(x, bounds[0]);
               bounds[1] = Math.min(y, bounds[1]);
               bounds[2] = Math.max(x + width, bounds[2]);
               bounds[3] = Math.max(y + height, bounds[3]);
            } else {
               float halfHeight = height / 2.0F;
               float halfWidth = width / 2.0F;
               ++depth;
               this.subdivideBoundsHalf((mainDiagonal ? 0.0F : halfWidth) + x, y, halfWidth, halfHeight, mainDiagonal, depth, bounds);
               this.subdivideBoundsHalf(x + (mainDiagonal ? halfWidth : 0.0F), y + halfHeight, halfWidth, halfHeight, mainDiagonal, depth, bounds);
            }
         }

      }
   }

   /**
    * Searches x from min to max and y within 5 times the larger absolute end. Example: -2 to 4
    * gives extent 20, so y spans -20 to 20. Since 20 is not above 100, the two diagonal searches
    * run, tracing an X across the box.
    */
   @Override
   public final RectF computeBounds(AxisTick range) {
      // The minima start very large so the first crossed cell replaces them. The maxima start very
      // small.
      float[] bounds = new float[]{8.5070587E37F, 8.5070587E37F, -8.5070587E37F, -8.5070587E37F};
      float min = range.min;
      float max = range.max;
      float extent = Math.max(Math.abs(max), Math.abs(min)) * 5.0F;
      float negativeExtent = -extent;
      if (extent > 100.0F) {
         this.subdivideBounds(min, negativeExtent, max - min, extent - negativeExtent, 0, bounds);
      } else {
         this.subdivideBoundsHalf(min, negativeExtent, max - min, extent - negativeExtent, true, 0, bounds);
         this.subdivideBoundsHalf(min, negativeExtent, max - min, extent - negativeExtent, false, 0, bounds);
      }

      // A min y still near its starting value means no crossed cell was found, and equal min and
      // max y mean zero height. In either case y falls back to -10 to 10.
      if (bounds[1] > 5.6713724E37F || bounds[1] == bounds[3]) {
         bounds = new float[]{min, -10.0F, max, 10.0F};
      }

      return new RectF(bounds[0], bounds[1], bounds[2], bounds[3]);
   }

   // Marching squares: emits the zero-contour segments of each cell the contour crosses.
   public final void buildSegments(float x, float y, float width, float height, int depth, ArrayList<PointF[]> segments, PlotState state) {
      // Every cell is split down to maxDepth, then only crossed cells down to detailDepth.
      // Example: a maxDepth of 6 samples 4096 cells evenly.
      if (depth < this.maxDepth) {
         float halfWidth = width / 2.0F;
         float halfHeight = height / 2.0F;
         ++depth;
         this.buildSegments(x, y, halfWidth, halfHeight, depth, segments, state);
         this.buildSegments(x + halfWidth, y, halfWidth, halfHeight, depth, segments, state);
         this.buildSegments(x, y + halfHeight, halfWidth, halfHeight, depth, segments, state);
         this.buildSegments(x + halfWidth, y + halfHeight, halfWidth, halfHeight, depth, segments, state);
      } else {
         float[] corners = this.sampleCorners(x, y, width, height);
         int mask = (int)corners[4];
         if (mask > 0 && mask < 15) {
            if (depth >= this.detailDepth) {
               float right = x + width;
               float bottom = y + height;
               float topLeft = corners[0];
               float topRight = corners[1];
               float bottomRight = corners[2];
               float bottomLeft = corners[3];
               // These are the crossing points on the four edges. Each case below uses only the
               // edges whose two corners differ in sign.
               float topX = interpolate(x, right, topLeft, topRight);
               float bottomX = interpolate(x, right, bottomLeft, bottomRight);
               float leftY = interpolate(y, bottom, topLeft, bottomLeft);
               float rightY = interpolate(y, bottom, topRight, bottomRight);
               // A mask and its complement, such as 1 and 14, give the same piece. Example: mask
               // 8, where only (x, y + height) is negative, joins the bottom and left crossings.
               switch(mask) {
               case 1:
               case 14:
                  segments.add(new PointF[]{mapPoint(state, x, leftY), mapPoint(state, topX, y)});
                  return;
               case 2:
               case 13:
                  segments.add(new PointF[]{mapPoint(state, topX, y), mapPoint(state, right, rightY)});
                  return;
               case 3:
               case 12:
                  segments.add(new PointF[]{mapPoint(state, right, rightY), mapPoint(state, x, leftY)});
                  return;
               case 4:
               case 11:
                  segments.add(new PointF[]{mapPoint(state, right, rightY), mapPoint(state, bottomX, bottom)});
                  return;
               // Masks 5 and 10 have two opposite corners negative. Each becomes two pieces by a
               // fixed pairing, without sampling the cell centre.
               case 5:
                  segments.add(new PointF[]{mapPoint(state, bottomX, bottom), mapPoint(state, x, leftY)});
                  segments.add(new PointF[]{mapPoint(state, topX, y), mapPoint(state, right, rightY)});
                  return;
               case 6:
               case 9:
                  segments.add(new PointF[]{mapPoint(state, bottomX, bottom), mapPoint(state, topX, y)});
                  return;
               case 7:
               case 8:
                  segments.add(new PointF[]{mapPoint(state, bottomX, bottom), mapPoint(state, x, leftY)});
                  return;
               case 10:
                  segments.add(new PointF[]{mapPoint(state, x, leftY), mapPoint(state, topX, y)});
                  segments.add(new PointF[]{mapPoint(state, right, rightY), mapPoint(state, bottomX, bottom)});
                  return;
               default:
                  return;
               }
            }

            // A crossed cell shallower than detailDepth is split into four, and each quarter is
            // searched again.
            width /= 2.0F;
            height /= 2.0F;
            ++depth;
            this.buildSegments(x, y, width, height, depth, segments, state);
            this.buildSegments(x + width, y, width, height, depth, segments, state);
            this.buildSegments(x, y + height, width, height, depth, segments, state);
            this.buildSegments(x + width, y + height, width, height, depth, segments, state);
         }

      }
   }

   // Depth-first walk that appends every point reachable from the given one.
   public static void collectConnected(PointF point, HashMap<PointF, List<PointF>> neighbours, HashSet<PointF> visited, ArrayList<PointF> chain) {
      // Marking the point before recursing stops a closed loop from being walked again.
      visited.add(point);
      chain.add(point);
      Iterator neighbourIterator = neighbours.get(point).iterator();

      while(neighbourIterator.hasNext()) {
         PointF neighbour = (PointF)neighbourIterator.next();
         // Where a point has two unvisited neighbours, the first branch is walked to its end
         // before the second begins, so the chain jumps back.
         if (!visited.contains(neighbour)) {
            collectConnected(neighbour, neighbours, visited, chain);
         }
      }

   }
}
