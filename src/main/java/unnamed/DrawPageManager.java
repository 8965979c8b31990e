/*
 * Manages a page of handwriting input views. It adds draw views to a DrawGroupView and pairs each
 * one with an InputBinding, rebuilds a shared variable map from all bindings, and switches light
 * or dark colors across the group, web view, sliders and chrome. It schedules render work on the
 * g02.a scheduler and delivers results on the main scheduler. The initialized flag gates
 * recalculation and rendering, and the updating flag makes later render requests wait in
 * deferredCall.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenvotro.nicev.DrawGroupView;
import com.zenvotro.nicev.DrawInputView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class DrawPageManager {
  public ResultPresenter chrome;
  public DrawGroupView drawGroup;
  /**
   * addDrawViews appends one InputBinding per new view in creation order, and requestRender looks
   * bindings up by index.
   */
  public ArrayList inputs;
  public HashMap variables;
  public boolean darkMode;
  public WebView webView;
  public DrawStyle theme;
  public ViewGroup container;
  public Gson gson;
  public int pageCount;
  public boolean updating, initialized;
  public DeferredCall2 deferredCall;
  public HandwritingRecognizer options;

  /**
   * The first loop builds n full-width views using the group's input height, bottom spacing and
   * colors, with three listeners told apart by a byte tag. The second loop gives each new view a
   * fresh binding, so n of zero changes nothing.
   */
  public void addDrawViews(int n) {
    DrawGroupView group = drawGroup;
    ArrayList<DrawInputView> created = new ArrayList<>();
    for (int index = 0; index < n; index++) {
      Context context = group.getContext();
      DrawInputView drawInputView = new DrawInputView(context);
      ViewGroup.MarginLayoutParams params =
              new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, group.inputViewHeight);
      params.setMargins(0, 0, 0, group.spacing);
      drawInputView.setLayoutParams(params);
      drawInputView.setFillColor(group.fillColor);
      drawInputView.setPenColor(group.penColor);
      group.addView(drawInputView);
      group.drawViews.add(drawInputView);
      drawInputView.setEnableMenu(true);
      drawInputView.setOnFirstPenDownEvent(new DrawViewListener(group, (byte) 0));
      drawInputView.setOnPenUpEvent(new DrawViewListener(group, (byte) 1));
      drawInputView.setOnMenuClickEvent(new DrawViewListener(group, (byte) 2));
      created.add(drawInputView);
    }
    for (DrawInputView drawInputView : created) {
      ArrayList bindings = inputs;
      DrawStyle style = theme;
      BindingCallback callback = new BindingCallback(this, (byte) 1);
      InputBinding binding = new InputBinding();
      binding.text = "";
      binding.resultText = "";
      binding.savedStore = new VariableStore();
      binding.store = new VariableStore();
      binding.style = style;
      binding.view = drawInputView;
      binding.callback = callback;
      bindings.add(binding);
    }
  }

  public void applyTheme(boolean applyDarkThemeColors) {
    DrawGroupView drawGroupView = drawGroup;
    darkMode = applyDarkThemeColors;

    // The accent is stored on the shared theme before the loop, so every menu icon fill uses the
    // new value.
    theme.accentColor = applyDarkThemeColors ? "#00796B" : "#FFC107";

    for (DrawInputView drawView : drawGroupView.getDrawViews()) {
      ((SvgElement) ((DataHolder) drawView.menuIcon.data).tertiary).setAttribute(true, "fill", theme.accentColor);
    }

    drawGroupView.applyColors(applyDarkThemeColors);
    // Calls SetTheme with the group's fill color and '#000000' in dark mode or '#FFFFFF'
    // otherwise, with no result callback.
    webView.evaluateJavascript(
          ViewStringUtils.concatFiveStrings(
            "SetTheme('",
            drawGroupView.getFillColor(),
            "', '",
            applyDarkThemeColors ? "#000000" : "#FFFFFF",
            "');")
        , null);

    Iterator sliders = NoteSlider.instances.iterator();

    while (sliders.hasNext()) {
      ((NoteSlider) sliders.next()).applyTheme(applyDarkThemeColors);
    }

    chrome.refreshGraph(applyDarkThemeColors);
  }

  /**
   * Does nothing until initialized. Each store is first reparsed from its binding's text, or reset
   * to no terms, a NaN value and no assignments if the text is empty. The map is then rebuilt from
   * scratch.
   */
  public void recalculate(InputBinding changed) {
    ArrayList bindings = inputs;
    HashMap vars = variables;
    if (initialized) {
      Iterator iterator = bindings.iterator();
      while (true) {
        if (!iterator.hasNext()) {
          vars.clear();
          // Repeat until no binding contributes a new variable.
          while (true) {
            // Example: A assigns x, and B assigns y only after resolving x. Pass one grows the map
            // from 0 to 1, pass two from 1 to 2, and pass three still counts 2, so the loop stops.
            // A changed value under an existing name forces no extra pass.
            int oldCount = vars.size();
            for (Object o : bindings) {
              InputBinding binding = (InputBinding) o;
              for (String name : (Set<String>) binding.store.assignments.keySet()) {
                Double value = (Double) binding.store.assignments.get(name);
                vars.put(name, value);
              }
            }
            if (oldCount == vars.size()) break;
            for (Object o : bindings) {
              ((InputBinding) o).resolve(vars);
            }
          }
          // Only the binding passed in gets true; a null argument gives false to every binding.
          for (Object o : bindings) {
            InputBinding binding = (InputBinding) o;
            binding.refresh(changed != null && binding == changed);
          }
          break;
        }
        InputBinding b = (InputBinding) iterator.next();
        VariableStore s = b.store;
        if (b.text.length() == 0) {
          s.terms.clear();
          s.value = Double.NaN;
          s.assignments.clear();
        } else {
          s.parse(b.text);
        }
      }
    }
  }

  /**
   * While a render is running, a request is only kept in deferredCall, which replaces any earlier
   * pending one.
   */
  public void requestRender(DrawInputView d, int index) {
    if (initialized) {
      if (!updating) {
        updating = true;
        InputBinding b = (InputBinding) inputs.get(index);
        CallableObservable source = new CallableObservable(new TaskDispatcher(this, d, (byte) 2));
        DeliveryScheduler scheduler = g02.a;
        Objects.requireNonNull(scheduler, "scheduler is null");
        ReactiveSource subscribed = new SubscribeOnSource(source, scheduler);
        DeliveryScheduler deliveryScheduler = UiSchedulers.main;
        if (deliveryScheduler == null) {
          Failures.nullPointer("scheduler == null");
          return;
        }
        int bufferSize = StreamDefaults.bufferSize;
        if (bufferSize <= 0) {
          Failures.illegalArgument(ViewStringUtils.appendIntToMessage(bufferSize, "bufferSize > 0 required but it was "));
          return;
        }
        ObserverAdapter observer = new ObserverAdapter(new TaskDispatcher2(this, b, (byte) 4), new ErrorHandler(this));
        try {
          // An inline main scheduler needs no worker, so the observer is subscribed directly.
          if (deliveryScheduler instanceof InlineScheduler) {
            subscribed.subscribe(observer);
            return;
          }
          AbstractDelayedExecutor worker = deliveryScheduler.createWorker();
          subscribed.subscribe(new WorkerObserver(observer, worker, bufferSize));
        } catch (NullPointerException e) {
          throw e;
        } catch (Throwable e) {
          IconUtils.throwIfFatal(e);
          IconUtils.handleError(e);
          NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
          wrapped.initCause(e);
          throw wrapped;
        }
      } else {
        deferredCall = new DeferredCall2(this, d, index);
      }
    }
  }
}
