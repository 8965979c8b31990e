/*
 * Builds the product activation screen: a ViewPager of fragments with matching tabs, and a
 * separate buy button below it. Which pages and which buy option appear depends on AppSettings
 * flags and the UserTable isNigeriaOrEmpty check. An ActivationController is created only when
 * buying is allowed, and onDestroy releases any pending purchase it holds.
 */
package com.gallatec.qualera;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenvotro.nicev.RoundButton;
import com.google.android.material.tabs.TabLayout;
import com.gallatec.ncee.R;
import com.qualera.db.UserTable;

import unnamed.ActionClickListener;
import unnamed.ActivationController;
import unnamed.ActivationHandle;
import unnamed.ActivationPagerAdapter;
import unnamed.AppSettings;
import unnamed.IconUtils;
import unnamed.KeyPageFragment;
import unnamed.NavigableActivity;
import unnamed.PayOptionsFragment;
import unnamed.PinPageFragment;
import unnamed.PrefsAndRandom;
import unnamed.PurchaseClient;
import unnamed.TermsPageFragment;

public class ProActActivity extends NavigableActivity {

    public ViewPager viewPager;
    public ActivationController actController;
    public View buyButtonContainer;
    public RoundButton buyButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_activation);
        setupToolbar("Product Activation");
        viewPager = findViewById(R.id.viewpager);
        buyButton = findViewById(R.id.buy_button);
        buyButtonContainer = findViewById(R.id.buy_button_container);
        viewPager.setPageTransformer(true, new PrefsAndRandom((byte) 27));

        // The adapter is filled before setupWithViewPager, so the tabs are built from the page
        // titles already added.
        setupViewPager(viewPager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        ActivationPagerAdapter adapter = new ActivationPagerAdapter(getSupportFragmentManager());

        // Key is always first and T & C always last, giving two to four tabs; e.g. with PIN
        // allowed and buying not allowed, the tabs are Key, PIN, T & C.
        adapter.addFragment(new KeyPageFragment(), "Key");
        if (AppSettings.allowPin)
            adapter.addFragment(new PinPageFragment(), "PIN");
        // When buying is allowed, exactly one of these two branches runs: a buy tab in one case,
        // the standalone buy button in the other. When buying is not allowed, no controller is
        // made and the button container is hidden.
        if (AppSettings.allowBuy && UserTable.getInstance().isNigeriaOrEmpty()) {
            actController = new ActivationController(this);
            adapter.addFragment(new PayOptionsFragment(), "Buy Activation Key");
        }
        if (AppSettings.allowBuy && !UserTable.getInstance().isNigeriaOrEmpty()) {
            actController = new ActivationController(this);
            buyButton.setIcon(IconUtils.tint(IconUtils.toBitmap(getDrawable(R.drawable.ic_payment)), Color.WHITE));
            buyButton.setFillColor(getResources().getColor(R.color.darkColorAccent));
            buyButton.setRadiusRelativeSize(0.5f);
            buyButton.setIconGravity(3);
            buyButton.setText("Buy Activation Key");
            buyButton.setOnClickListener(new ActionClickListener(this, (byte) 0));
        } else {
            buyButtonContainer.setVisibility(View.GONE);
        }
        adapter.addFragment(new TermsPageFragment(), "T & C");
        viewPager.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        // The controller exists only when buying was allowed, hence the null check before touching
        // its pending transaction.
        if (actController != null && actController.pendingTransaction != null) {
            actController.cleanup();
            ((PurchaseClient) ((ActivationHandle) actController.pendingTransaction).client).release();
            // Clearing the reference means the client is not released a second time through this
            // controller.
            actController.pendingTransaction = null;
        }
        super.onDestroy();
    }

    @Override
    public final String getScreenName() {
        return "proact";
    }

}
