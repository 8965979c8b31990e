/*
 * Splash screen: it shows the product name, starts a StartupTask in the background through
 * TypedHolder, and sets up a scaled logo animation that is posted to animView. onDestroy stops any
 * running animation controller by marking it idle, flagging and clearing its tracked entries, and
 * removing its pending ticker callback.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.TextView;

import com.zenvotro.svggraphics.SVGView;
import com.gallatec.ncee.R;

import java.util.Iterator;
import java.util.LinkedHashMap;

import unnamed.AnimationStepRunnable;
import unnamed.AnimatorGroup;
import unnamed.AppSettings;
import unnamed.DialogUtils;
import unnamed.IconUtils;
import unnamed.NavigableActivity;
import unnamed.SplashAnimationConfig;
import unnamed.SplashRunnable;
import unnamed.StartupTask;
import unnamed.TouchState;
import unnamed.TypedHolder;

public class SplashActivity extends NavigableActivity {
    public static final int DEFAULT_CODE = 0;
    public SplashAnimationConfig animationConfig = null;
    public SVGView animView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView productName = findViewById(R.id.product_name);
        productName.setText(AppSettings.productName);
        // The startup work begins before the animation is configured.
        TypedHolder editorWatcher = new TypedHolder(new StartupTask(this, (byte) 13), (byte)6);
        editorWatcher.runInBackground();
        animView = findViewById(R.id.anim_view);
        SplashAnimationConfig expr = new SplashAnimationConfig();
        expr.controller = null;
        expr.fillColor = "";
        // The scale follows screen density; for example, a density of 2.0 gives 3.0.
        expr.scale = 1.5f * DialogUtils.density();
        expr.view = this.animView;
        expr.bitmap = IconUtils.fromDrawable(getDrawable(R.drawable.logo));
        // This overrides the empty fillColor assigned a few lines above.
        expr.fillColor = "#77FFFFFF";
        animationConfig = expr;
        // Posting to the view queues the runnable on the UI thread, so it runs after onCreate
        // returns.
        animView.post(new SplashRunnable(this, (byte) 0));
    }

    @Override
    public final String getScreenName() {
        return "splash";
    }

    @Override
    public final void onDestroy() {
        SplashAnimationConfig properties = animationConfig;
        // controller stays null until something assigns it, so destroying the activity before the
        // animation starts skips all cleanup.
        if (properties != null) {
            AnimatorGroup controller = properties.controller;
            if (controller != null) {
                controller.idle = true;
                LinkedHashMap takerServicesHolder = controller.animations;
                Iterator iterator = takerServicesHolder.keySet().iterator();
                while (iterator.hasNext())
                    ((TouchState) iterator.next()).moved = true;
                takerServicesHolder.clear();
                AnimationStepRunnable entryPoint = controller.ticker;
                if (entryPoint != null) {
                    // Removes the pending tick from the handler, then nulls ticker so a second
                    // cleanup skips this step.
                    controller.handler.removeCallbacks(entryPoint);
                    controller.ticker = null;
                }
            }
        }
        // super.onDestroy runs last, after the animation state has been torn down.
        super.onDestroy();
    }
}
