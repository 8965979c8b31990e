/*
 * A single callback object that serves many listener interfaces by casting its target to whatever
 * each method expects. The type byte decides what the one-argument constructor stores and which
 * branch onTouchSelect and onOptionSelected take. Method groups share the target: updateNode and
 * peekNode use an atomic node reference; keysArray and getMapIgnoreCase use a LinkedHashMap; the
 * touch methods use a drawing canvas or a map quiz fragment. Other methods serve the action bar, a
 * hover menu, billing results and classroom subjects. Calling a method whose expected target
 * differs from the stored one throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.TintTypedArray;
import androidx.media3.common.util.ParsableByteArray;

import com.zenvotro.nicev.DrawInputView;
import com.zenvotro.svggraphics.SVGView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ClassroomActivity;

import java.io.EOFException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class TaggedWrapper implements
        MenuItemHoverListener, Provider, TouchListener, PageListener,
        ActionBarDrawerToggle.Delegate, ListCallback, OptionListener {
   public static final DefaultProvider DEFAULT_PROVIDER = new DefaultProvider();
   /**
    * Chooses the constructor's target and the branches taken by onTouchSelect and
    * onOptionSelected.
    */
   public final byte type;
   /**
    * Cast by every method to the type it needs; nothing checks that it matches.
    */
   public Object target;

   /**
    * Type 26 gets a 10-byte buffer, 15 a NodeReference starting at EMPTY_NODE,
    * 25 and 28 a null target, and any other type a HashMap.
    */
   @java.lang.SuppressWarnings({"unchecked"})
   public TaggedWrapper(byte type) {
      this.type = type;

      switch (type) {
         case 26:
            target = new ParsableByteArray(10);
            break;
         // Type 28 breaks at once, leaving target at its default null.
         case 28:
            break;
         case 25:
            target = null;
            break;
         default:
            target = new HashMap();
            break;
         // Case order does not matter, because switch matches by value. This is the reference that
         // updateNode and peekNode read.
         case 15:
            target = new AtomicReference(NodeSentinels.EMPTY_NODE);
      }

   }

   /**
    * Wraps an existing object and skips the type-based setup.
    */
   public TaggedWrapper(Object o, byte i) {
      this.type = i;
      this.target = o;
   }

   private void ignoreTouch(float x, float y) {
   }

   public static void logError(String message, LogRecord record) {
      StringBuilder builder = new StringBuilder();
      // Converts nanoseconds to the milliseconds Date expects; 1,500,000,000 ns becomes 1,500 ms.
      Date date = new Date(record.timestampNanos / 1000000L);
      builder.append((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).format(date));
      builder.append(": logging error [");
      LogSite site = record.site;
      if (site != null) {
         LogSiteFormatter.append(1, site, builder);
         StringBuilder line = builder.append("]: ");
         line = line.append(message);
         System.err.println(line);
         System.err.flush();
      } else {
         // Without a log site nothing is printed, and the message is handed to throwIllegalState
         // instead.
         CollectionFactory.throwIllegalState("cannot request log site information prior to postProcess()");
      }

   }

   /**
    * Lock-free merge: it rereads and retries until no other thread changed the reference between
    * the read and the compare-and-set.
    */
   public void updateNode(Node node) {
      AtomicReference reference = (AtomicReference) this.target;

      Object current;
      Object replacement;
      do {
         current = reference.get();
         Node currentNode = (Node) current;
         replacement = currentNode;

         // An empty slot takes the new node outright.
         if (replacement instanceof EmptyNode || ListUtils.isSame(replacement, NodeSentinels.EMPTY_NODE)) {
            replacement = node;
         } else if (replacement instanceof ValueNode) {
            // A value node is replaced only by a strictly greater value. A current 5 and an
            // incoming 5 keep the current node.
            if (node.value > currentNode.value) {
               replacement = node;
            }
         } else if (!(replacement instanceof FailedResult)) {
            // A FailedResult is kept unchanged; any other node type is rejected.
            throw new UnknownTypeException();
         }

         // Nulls on either side are swapped for the NONE marker before the compare-and-set.
         Marker marker = MarkerConstants.NONE;
         if (current == null) {
            current = marker;
         }

         if (replacement == null) {
            replacement = marker;
         }
      } while (!reference.compareAndSet(current, replacement));

   }

   @Override
   public boolean isNavigationVisible() {
      BottomNavigationMenuView view = (BottomNavigationMenuView) this.target;
      // Initializes first so actionBar is populated. The result is true only when a bar exists and
      // has ActionBar's home-as-up option (4) set.
      view.ensureInitialized();

      ActionBar ab = view.actionBar;
      return ab != null && (ab.getDisplayOptions() & 4) != 0;
   }

   @Override
   public void onStateChanged(int state) {
   }


   @Override
   public void onPageChanged(int page) {
   }

   @Override
   public void onTouchSelect(float x, float y) {
      // Type 18 ignores the touch. Every other type treats the target as a map quiz fragment and
      // toggles the touched region.
      switch (this.type) {
         case 18:
            break;
         default: {
            GameMapFragment mapFragment = (GameMapFragment) target;

            // Touches change nothing once the game is finished.
            if (mapFragment.game.finished) return;

            TaskRecord element = mapFragment.mapView.findElementAt(x, y);

            // Touches outside any region, or on a region with no id, are dropped.
            if (element == null) return;

            String id = element.attributes.id;
            if (id == null) return;

            QuestionBuilder question = mapFragment.game.questionBuilder;
            ArrayList targets = question.targets;
            ArrayList selected = question.targets;

            // Ids are compared upper-cased. A listed id is removed; otherwise it is added while
            // the list is still shorter than question.selected.
            if (targets.contains(id.toUpperCase())) {
               String toUpperCase = id.toUpperCase();
               if (selected.contains(toUpperCase)) {
                  selected.remove(toUpperCase);
               }
            } else if (selected.size() != question.selected.size() && !selected.contains(id.toUpperCase())) {
               selected.add(id.toUpperCase());
            }

            // With more than one answer expected and the count unmatched, a short snackbar shows
            // what is left. Three expected and one chosen shows Remaining 2.
            if (question.selected.size() > 1 && !question.isCountMatched()) {
               int remaining = question.selected.size() - selected.size();

               Snackbar.make(mapFragment.mapView, "Remaining " + remaining, -1).show();

            }


            // A matched count ends the question. Otherwise the colors are reset and the chosen
            // regions are repainted orange.
            if (question.isCountMatched()) mapFragment.showResults();
            else  {
               mapFragment.resetMapColors();
               mapFragment.fillRegions("#F57C00", selected);
            }
            break;
         }
      }
   }

   public void animateIn() {
      GameMapFragment mapFragment = (GameMapFragment) this.target;
      // Highlights every region that the question source lists on the fragment's map.
      mapFragment.highlightRegions(mapFragment.questionSource.getRegions(), 0, 0.98F);
   }

   @Override
   public Object get() {
      return target;
   }

   @Override
   public Context getActionBarThemedContext() {
      BottomNavigationMenuView view = (BottomNavigationMenuView) this.target;
      return view.getThemedContext();
   }

   @Override
   public void onScroll(int position, float offset) {
   }

   @Override
   public void onTouchDown(float touchX, float touchY) {
      // Position comes from the touch handler's last event, not from the coordinates passed in.
      DrawInputView canvas = (DrawInputView) this.target;
      int windowSize = DrawInputView.INITIAL_VALUE;

      float x = canvas.touchHandler.lastEvent.getX();
      float y = canvas.touchHandler.lastEvent.getY();

      // A press on the icon sets pressed, so later move and up events are ignored until release,
      // then fires the menu callback.
      if (canvas.iconBounds.contains(x, y)) {
         canvas.pressed = true;
         Callback onMenuClickEvent = canvas.onMenuClickEvent;
         if (onMenuClickEvent != null) {
            onMenuClickEvent.onResult(canvas);
         }
      } else {
         // Off the icon, this cancels any pending gesture callback. Outside eraser mode it starts
         // a new path with an M move-to command and a new stroke holding the start point.
         canvas.focused = !canvas.enableFocus;
         canvas.handler.removeCallbacks(canvas.gestureListener);
         if (!canvas.eraserMode) {
            canvas.penPath.commands.add(new Pair<>("M", new Float[]{
                    canvas.touchHandler.lastEvent.getX(),
                    canvas.touchHandler.lastEvent.getY()}));

            ArrayList<Point> stroke = new ArrayList<>();
            stroke.add(new Point((int) canvas.touchHandler.lastEvent.getX(),
                    (int) canvas.touchHandler.lastEvent.getY()));
            canvas.strokes.add(stroke);

         }
      }

      // Fires on every down event, icon presses included.
      Callback onFirstPenDown = canvas.onFirstPenDownEvent;
      if (onFirstPenDown != null) {
         onFirstPenDown.onResult(canvas);
      }
   }



   public Map getMapIgnoreCase(String name) {
      // Compares keys lower-cased and trimmed, so " Math" matches "math ". Returns the first
      // match's value, or null when the scan ends with no match.
      String wanted = name.toLowerCase().trim();
      LinkedHashMap map = (LinkedHashMap) this.target;
      Iterator iterator = map.keySet().iterator();

      String key;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         key = (String) iterator.next();
      } while (!key.toLowerCase().trim().equals(wanted));

      return (Map) map.get(key);
   }

   @Override
   public void onScale(ScaleGestureDetector detector) {
   }

   @Override
   public void onOptionSelected(int index) {
      // Type 1 rows belong to the millionaire screen, which judges the answer itself.
      if (type == 1) {
         ((TimerScreen) this.target).onAnswerSelected(index);
         return;
      }
      CountdownController controller = (CountdownController) this.target;
      // Unactivated users at or past the question-count threshold get the activation prompt, and
      // the answer is not judged.
      if (!AppSettings.activated && controller.game.questionCount >= 4.12) {
         controller.showActivationPrompt();
      } else {
         FameGameController game = controller.game;
         boolean correct = false;
         // The settings count holds the 1-based correct option, so index 2 is correct when the
         // count is 3.
         if (game.settings.getCount() == index + 1) {
            correct = true;
         }

         if (correct) {
            // A correct answer raises both correctCount and score by one.
            ++game.correctCount;
         }

         if (correct) {
            ++game.score;
         }

         if (correct) {
            // Plays the right-answer sound and resets the chosen row's background.
            game.playAudio(controller.getContext(), "right_click.wav", false, true);
            ((SvgOptionRow) controller.optionRows.get(index)).resetBackground();
         } else {
            game.playAudio(controller.getContext(), "wrong_click.wav", false, true);

            // A wrong answer recolors the chosen row's back_grad element with the orange gradient
            // and redraws it. It then resets the correct row so the right answer shows.
            SVGView gradSVGView = ((SvgOptionRow) controller.optionRows.get(index)).svgView;

            DataHolder document = (DataHolder) gradSVGView.svgDocument.data;
            TaskRecord gradient = document.getByKey("back_grad");

            gradient.setAttribute(false, "fill", "url(#SVGID_ORANGE)");
            gradSVGView.redraw(true);

            SvgOptionRow correctOptionRow = (SvgOptionRow) controller.optionRows.get(controller.game.settings.getCount() - 1);
            correctOptionRow.resetBackground();
         }

         // Refreshes the display after every judged answer.
         controller.updateDisplay();
      }
   }

   @Override
   public Drawable getThemeUpIndicator() {
      BottomNavigationMenuView view = (BottomNavigationMenuView) this.target;
      Context context = view.getThemedContext();
      // Reads homeAsUpIndicator from the themed context. The typed array is recycled once the
      // drawable is taken.
      TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, null, new int[]{R.attr.homeAsUpIndicator});
      Drawable drawable = array.getDrawable(0);
      array.recycle();
      return drawable;
   }

   /**
    * Copies keys in the map's insertion order; an empty map yields an empty array.
    */
   public String[] keysArray() {
      LinkedHashMap map = (LinkedHashMap) this.target;
      String[] keys = new String[map.size()];
      int i = 0;

      for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); ++i) {
         keys[i] = (String) iterator.next();
      }

      return keys;
   }

   @Override
   public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
      HoverMenu hoverMenu = (HoverMenu) target;

      Handler handler = hoverMenu.handler;

      // A null token cancels every pending callback and message, not just those for this menu.
      handler.removeCallbacksAndMessages((Object) null);

      ArrayList entries = hoverMenu.items;
      int size = entries.size();
      int i = 0;
      int found;
      // Linear search for the entry whose menuBuilder is this menu, giving -1 when none matches.
      while (true) {
         if (i >= size) {
            found = -1;
            break;
         }

         if (menu == ((MenuEntry) entries.get(i)).menuBuilder) {
            found = i;
            break;
         }

         ++i;
      }

      // Schedules a HoverRunnable 200 ms ahead with the following entry, or null for the last one.
      // The menu is the token, so onItemHoverExit can cancel it.
      if (found != -1) {
         i = found + 1;
         MenuEntry next = null;
         if (i < entries.size()) {
            next = (MenuEntry) entries.get(i);
         }
         handler.postAtTime(new HoverRunnable(this, next, item, menu, (byte) 1), menu, SystemClock.uptimeMillis() + 200L);
      }


   }

   /**
    * Cancels only the callbacks posted with this menu as token.
    */
   @Override
   public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
      ((HoverMenu) this.target).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public void onTouchMove(float x, float y) {
      DrawInputView canvas = (DrawInputView) this.target;
      int windowSize = DrawInputView.INITIAL_VALUE;

      ArrayList strokes = canvas.strokes;

      // A drag that began on the icon is ignored.
      if (canvas.pressed) return;

      // The point is skipped only when not erasing and the first point of the stroke from
      // StringUtil.getItem(1, strokes) equals the current position. Otherwise it is handled and
      // the bitmap redrawn.
      if (canvas.eraserMode || ((List) StringUtil.getItem(1, strokes)).size() <= 0 || ((Point) ((List) StringUtil.getItem(1, strokes)).get(0)).x != canvas.touchHandler.lastEvent.getX() || ((Point) ((List) StringUtil.getItem(1, strokes)).get(0)).y != canvas.touchHandler.lastEvent.getY()) {
         // While drawing, the children of the menu icon's tertiary record are cleared.
         if (!canvas.eraserMode) {
            DataHolder doc = (DataHolder) canvas.menuIcon.data;

            TaskRecord record = (TaskRecord) doc.tertiary;
            record.removeChildren();
         }

         canvas.handleTouchPoint(canvas.touchHandler.lastEvent.getX(), canvas.touchHandler.lastEvent.getY());

         canvas.redrawBitmap(true);
      }
   }

   @Override
   public void onTouchUp() {
      DrawInputView canvas = (DrawInputView) this.target;
      int windowSize = DrawInputView.INITIAL_VALUE;
      ArrayList strokes = canvas.strokes;
      // Releasing an icon press only clears the flag.
      if (canvas.pressed) {
         canvas.pressed = false;
         return;
      }

      if (!canvas.eraserMode && canvas.focused) {
         TouchGestureHandler touchHandler = canvas.touchHandler;
         // a quick tap removes the last stroke
         if (System.currentTimeMillis() - touchHandler.downTime < 200L) {
            // Only a non-empty stroke is removed and the pen path rebuilt. The redraw runs either
            // way, and the up event ends here.
            if (strokes.size() > 0 && ((List) StringUtil.getItem(1, strokes)).size() > 0) {
               strokes.remove(strokes.size() - 1);
               canvas.buildPath(canvas.penPath);
            }
            canvas.redrawBitmap(true);
            return;
         }
      }

      // A one-point stroke gets three neighbouring points so the dot stays visible. (10,20) adds
      // (11,20), (11,19) and (10,19).
      if (!strokes.isEmpty() && ((List) StringUtil.getItem(1, strokes)).size() == 1) {
         Point point = (Point) ((List) StringUtil.getItem(1, strokes)).get(0);
         canvas.handleTouchPoint((float) (point.x + 1), (float) point.y);
         canvas.handleTouchPoint((float) (point.x + 1), (float) (point.y - 1));
         canvas.handleTouchPoint((float) point.x, (float) (point.y - 1));
         canvas.redrawBitmap(true);
      }

      Handler handler = canvas.handler;
      // Reschedules the gesture listener 200 ms out only when a pen-up callback is set. Removing
      // it first leaves one pending post.
      if (canvas.onPenUpEvent == null) {
         return;
      }

      handler.removeCallbacks(canvas.gestureListener);
      handler.postDelayed(canvas.gestureListener, 200L);
   }

   @Override
   public void setActionBarDescription(int position) {
      BottomNavigationMenuView view = (BottomNavigationMenuView) this.target;
      view.ensureInitialized();
      ActionBar actionBar = view.actionBar;
      // Nothing happens if no action bar exists after initialization.
      if (actionBar != null) {
         actionBar.setHomeActionContentDescription(position);
      }

   }

   @Override
   public void setActionBarUpIndicator(Drawable adapter, int position) {
      BottomNavigationMenuView view = (BottomNavigationMenuView) this.target;
      view.ensureInitialized();
      ActionBar actionBar = view.actionBar;
      if (actionBar != null) {
         // The indicator and the description are set together, and only when a bar exists.
         actionBar.setHomeAsUpIndicator(adapter);
         actionBar.setHomeActionContentDescription(position);
      }

   }

   public void onAcknowledgeResult(BillingOutcome result, String token) {
      int responseCode = result.responseCode;
      AcknowledgeCallback callback = (AcknowledgeCallback) ((AcknowledgeHandle) target).listener;
      // Code 0 passes the token to the listener; any other code reports a fixed error. A null
      // listener makes both a no-op.
      if (responseCode == 0) {
         if (callback != null) {
            callback.onAcknowledged(token);
            return;
         }
      } else if (callback != null) {
         callback.onError("Failed to acknowledge purchase");
      }
   }

   public void hideView(View payload) {
      // Hides the view only if it has a parent, but always resets the host's progress to 0.
      if (payload.getParent() != null) {
         payload.setVisibility(View.GONE);
      }

      ProgressHost host = (ProgressHost) this.target;
      host.setProgress(0);
   }

   public void onPurchasesQueried(BillingOutcome result, List purchases) {
      ActivationHandle handle = (ActivationHandle) this.target;
      // Success needs code 0 and a non-empty list. Otherwise code 1 counts as a cancellation and
      // anything else as an error, so code 0 with an empty list reports an error.
      if (result.responseCode == 0 && purchases != null && purchases.size() > 0) {
         PurchaseCallback callback = (PurchaseCallback) handle.callback;
         if (callback != null) {
            callback.onPurchases(purchases);
         }
      } else {
         int responseCode = result.responseCode;
         PurchaseCallback callback = (PurchaseCallback) handle.callback;
         if (responseCode == 1) {
            if (callback != null) {
               callback.onCancelled();
            }
         } else if (callback != null) {
            callback.onError("Unable to complete payment");
         }
      }

   }

   @Override
   public void onItems(List items) {
      ClassroomActivity activity = (ClassroomActivity) this.target;
      // Stores the subjects on the activity and saves them as JSON under _classroom_subjects_ with
      // a blocking commit. The adapter filter is then refreshed.
      activity.subjects = items;
      PreferenceStore store = PreferenceStore.getInstance();
      String json = new Gson().toJson(activity.subjects);
      SharedPreferences.Editor editor = (SharedPreferences.Editor) store.editor;
      editor.putString("_classroom_subjects_", json);
      editor.commit();
      activity.adapter.filterSubjects(activity.subjects);
   }

   /**
    * Reads the current node without changing it; this works only when the target is the reference
    * type 15 builds.
    */
   public Node peekNode() {
      return (Node) ((AtomicReference) this.target).get();
   }

   @Override
   public void onTouchCancel(float x, float y) {
   }
}
