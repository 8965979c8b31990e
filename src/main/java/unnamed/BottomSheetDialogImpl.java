/*
 * Wraps whatever is passed to setContentView in an inflated bottom-sheet layout and shows it as a
 * dialog whose sheet is driven by a BottomSheetBehavior. ensureContainer builds the views and the
 * behavior lazily, the first time they are needed; cancel and wrapInContainer call it. The
 * indicatorShown field tracks the cancelable setting and is copied into the behavior's hideable
 * flag. Attaching to the window decides whether the sheet draws behind the system bars and starts
 * back listening through the Dispatcher; detaching stops it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.insets.ProtectionLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class BottomSheetDialogImpl extends AppDialog {
   /**
    * Null until ensureContainer runs; cancel and onStart check it before use.
    */
   public BottomSheetBehavior behavior;
   /**
    * Built from the behavior and the sheet frame; its current delegate is stopped on its anchor
    * view whenever back listening must end.
    */
   public Dispatcher behaviorHelper;
   public FrameLayout container;
   public CoordinatorLayout indicator;
   /**
    * The design_bottom_sheet frame that holds the caller's content and carries the behavior.
    */
   public FrameLayout dialog;
   /**
    * Read from the theme's enableEdgeToEdge attribute and false when the attribute is absent; it
    * gates the insets listener and drawing behind the bars.
    */
   public boolean edgeToEdge;
   public final SheetCallback bottomBarCallback;
   /**
    * Starts true and follows setCancelable; it sets the sheet's hideable flag and chooses between
    * starting and stopping back listening.
    */
   public boolean indicatorShown;
   /**
    * Holds the last value passed to setCanceledOnTouchOutside and starts true.
    */
   public boolean backCallbackRegistered;
   public boolean canceledOnTouchOutsideSet;
   public EdgeToEdgeCallback edgeToEdgeCallback;

   public BottomSheetDialogImpl(Context context) {
      // The theme must be resolved before super runs, so it comes from a static helper rather than
      // an instance method.
      super(context, resolveDialogTheme(context));
      this.indicatorShown = true;
      this.backCallbackRegistered = true;
      this.bottomBarCallback = new SheetCallback(this);
      // Window features have to be requested before any content is set, so this runs in the
      // constructor.
      this.getDelegate().requestWindowFeature(1);
      // The styled-attribute array is recycled straight after the read, and index 0 matches the
      // only attribute requested.
      TypedArray array = this.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
      this.edgeToEdge = array.getBoolean(0, false);
      array.recycle();
      array = this.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
      this.edgeToEdge = array.getBoolean(0, false);
      array.recycle();
   }

   private static int resolveDialogTheme(Context context) {
      TypedValue value = new TypedValue();
      // Uses the theme's bottomSheetDialogTheme when that attribute resolves; otherwise it falls
      // back to the library's light bottom-sheet style.
      return context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, value, true) ? value.resourceId : R.style.Theme_Design_Light_BottomSheetDialog;
   }

   @Override
   public final void cancel() {
      // Builds the container first so the behavior exists before super.cancel runs.
      if (this.behavior == null) {
         this.ensureContainer();
      }
      super.cancel();
   }

   /**
    * Runs once: after the first call the container is non-null and later calls return at once.
    * BottomSheetBehavior.from needs the sheet frame to sit in a CoordinatorLayout, which the
    * inflated layout provides.
    */
   public final void ensureContainer() {
      if (this.container == null) {
         this.container = (FrameLayout)View.inflate(this.getContext(), R.layout.design_bottom_sheet_dialog, null);
         ProtectionLayout protectionLayout = (ProtectionLayout)this.container.findViewById(R.id.protection_layout);
         this.indicator = (CoordinatorLayout)this.container.findViewById(R.id.coordinator);
         this.dialog = (FrameLayout)this.container.findViewById(R.id.design_bottom_sheet);
         this.behavior = BottomSheetBehavior.from(this.dialog);
         SheetCallback callback = this.bottomBarCallback;
         this.behavior.addBottomSheetCallback(callback);

         // A sheet that is not cancelable is made non-hideable, so it cannot be swiped away.
         this.behavior.setHideable(this.indicatorShown);
         this.behaviorHelper = new Dispatcher(this.behavior, this.dialog);
      }

   }

   @Override
   public final void setCancelable(boolean cancelable) {
      super.setCancelable(cancelable);
      // Only a change of value is applied, so repeated calls with the same value do no work.
      if (this.indicatorShown != cancelable) {
         this.indicatorShown = cancelable;
         BottomSheetBehavior sheetBehavior = this.behavior;
         if (sheetBehavior != null) {
            sheetBehavior.setHideable(cancelable);
         }

         // With no window yet, back listening is left to onAttachedToWindow, which applies the
         // same rule.
         if (this.getWindow() != null) {
            Dispatcher helper = this.behaviorHelper;
            if (helper != null) {
               if (this.indicatorShown) {
                  helper.startListening(false);
               } else {
                  BackCallbackDelegate delegate = (BackCallbackDelegate)helper.current;
                  if (delegate != null) {
                     delegate.stopListening((View)helper.anchor);
                  }
               }
            }
         }
      }

   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      Window window = this.getWindow();
      if (window != null) {
         boolean drawsBehindBars;
         // Draws behind the bars only with edge-to-edge on and a navigation bar that is not fully
         // opaque. On API 35 and up the alpha is taken as 0, so edge-to-edge alone decides it.
         // Example: a bar color of 0x80000000 has alpha 128, below 255, giving true; 0xFF000000
         // gives false.
         if (this.edgeToEdge && Color.alpha(Build.VERSION.SDK_INT < 35 ? window.getNavigationBarColor() : 0) < 255) {
            drawsBehindBars = true;
         } else {
            drawsBehindBars = false;
         }

         View containerView = this.container;
         if (containerView != null) {
            // Both views fit system windows exactly when the sheet does not draw behind the bars.
            containerView.setFitsSystemWindows(!drawsBehindBars);
         }

         CoordinatorLayout coordinator = this.indicator;
         if (coordinator != null) {
            coordinator.setFitsSystemWindows(!drawsBehindBars);
         }

         boolean fitsSystemWindows = !drawsBehindBars;
         int sdk = Build.VERSION.SDK_INT;
         // API 35+ and API 30+ each go through their own helper; older releases edit the decor
         // view's system UI flags directly.
         if (sdk >= 35) {
            p1.e(window, fitsSystemWindows);
         } else if (sdk >= 30) {
            p1.d(window, fitsSystemWindows);
         } else {
            // The 0x700 bits are cleared when the window fits system windows and set when it draws
            // behind the bars; other visibility bits are kept.
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 0x700: stable, hide-navigation and fullscreen layout flags
            decorView.setSystemUiVisibility(!drawsBehindBars ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
         }

         EdgeToEdgeCallback callback = this.edgeToEdgeCallback;
         if (callback != null) {
            callback.setWindow(window);
         }
      }

      // Runs even when there is no window: a cancelable sheet starts back listening, otherwise the
      // current delegate is stopped.
      Dispatcher helper = this.behaviorHelper;
      if (helper != null) {
         if (this.indicatorShown) {
            helper.startListening(false);
         } else {
            BackCallbackDelegate delegate = (BackCallbackDelegate)helper.current;
            if (delegate != null) {
               delegate.stopListening((View)helper.anchor);
            }
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      if (window != null) {
         // Below API 35 the status bar is made fully transparent.
         if (Build.VERSION.SDK_INT < 35) {
            window.setStatusBarColor(0);
         }

         // Adds the window flag that has only the highest bit set.
         window.addFlags(Integer.MIN_VALUE);
         // -1 by -1 is MATCH_PARENT in both directions, so the dialog window fills the screen and
         // the sheet positions itself inside it.
         window.setLayout(-1, -1);
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      // Releases the window from the edge-to-edge callback and stops back listening whatever the
      // cancelable state.
      EdgeToEdgeCallback callback = this.edgeToEdgeCallback;
      if (callback != null) {
         callback.setWindow(null);
      }

      Dispatcher helper = this.behaviorHelper;
      if (helper != null) {
         BackCallbackDelegate delegate = (BackCallbackDelegate)helper.current;
         if (delegate != null) {
            delegate.stopListening((View)helper.anchor);
         }
      }

   }

   @Override
   public final void onStart() {
      super.onStart();
      BottomSheetBehavior sheetBehavior = this.behavior;
      // State 5 is BottomSheetBehavior.STATE_HIDDEN and 4 is STATE_COLLAPSED, so a sheet that was
      // left hidden comes back collapsed on each start.
      if (sheetBehavior != null && sheetBehavior.getState() == 5) {
         sheetBehavior.setState(4);
      }

   }

   @Override
   public final void setCanceledOnTouchOutside(boolean cancel) {
      super.setCanceledOnTouchOutside(cancel);
      // Turning cancel-on-touch-outside on also sets indicatorShown; turning it off leaves
      // indicatorShown unchanged.
      if (cancel && !this.indicatorShown) {
         this.indicatorShown = true;
      }

      this.backCallbackRegistered = cancel;
      this.canceledOnTouchOutsideSet = true;
   }

   @Override
   public final void setContentView(int layoutResId) {
      // A null view tells wrapInContainer to inflate the resource id instead.
      super.setContentView(this.wrapInContainer(null, layoutResId, null));
   }

   @Override
   public final void setContentView(View view) {
      super.setContentView(this.wrapInContainer(view, 0, null));
   }

   @Override
   public final void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(this.wrapInContainer(view, 0, params));
   }

   /**
    * Returns the outer container, which becomes the dialog's real content view. A layout resource
    * is inflated against the coordinator without attaching, so its layout params come from that
    * parent. The caller's view goes into the sheet frame, and the touch_outside view, the sheet
    * delegate and the touch listener are wired on each call.
    */
   public final FrameLayout wrapInContainer(View view, int layoutResId, ViewGroup.LayoutParams params) {
      this.ensureContainer();
      CoordinatorLayout coordinator = (CoordinatorLayout)this.container.findViewById(R.id.coordinator);
      if (layoutResId != 0 && view == null) {
         view = this.getLayoutInflater().inflate(layoutResId, coordinator, false);
      }

      if (this.edgeToEdge) {
         FrameLayout containerView = this.container;
         TypedHolder holder = new TypedHolder(this, (byte)10);
         WeakHashMap map = rl2.a;
         InsetsHelper.setInsetsListener(containerView, holder);
      }

      // Clears earlier content so that a repeated setContentView replaces the view rather than
      // stacking it.
      this.dialog.removeAllViews();
      if (params == null) {
         this.dialog.addView(view);
      } else {
         this.dialog.addView(view, params);
      }

      coordinator.findViewById(R.id.touch_outside).setOnClickListener(new ClickDispatcher(this, (byte)6));
      rl2.o(this.dialog, new SheetDelegate(this, (byte)1));
      this.dialog.setOnTouchListener(new TouchConsumer((byte)1));
      return this.container;
   }
}
