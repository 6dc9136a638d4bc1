/*
 * Offers two purchase options from the PatrocineList passed in the intent: the first of its other
 * subscriptions and its one-time product, each on its own button with a price label. Either button
 * opens BillingActivity with the list, the banner name as mode, and the chosen item picked by an
 * OptionType constant. The static isShowing flag is raised on creation. On resume the screen
 * closes itself for premium users, and screen readers get an announcement of the heading.
 */
package com.fennenex.cifraclubpatrocine.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;

import com.fennenex.cifraclubpatrocine.Backend.API.CifraClub.Objs.PatrocineList;
import com.fennenex.cifraclubpatrocine.Backend.API.CifraClub.Objs.PatrocineProduct;
import com.fennenex.cifraclubpatrocine.Backend.API.CifraClub.Objs.PatrocineSubscription;

import unnamed.PatrocineR;
import unnamed.PremiumChecker;

public class BannerPatrocineMoreOptions extends BaseActivity {

    /**
     * Static flag raised in onCreate, readable from other classes without an instance.
     */
    public static Boolean isShowing = false;
    BannerPatrocineMoreOptions activity;

    PatrocineList patrocineList;
    String bannerName;

    PatrocineSubscription subscription;
    PatrocineProduct oneTimeProduct;

    // opens the billing screen for the chosen option type
    private void startBilling(int optionType) {
        // Only one of the subscription or product extras is added; any type other than
        // SUBSCRIPTION is treated as the one-time product.
        Intent billingIntent = new Intent(activity, BillingActivity.class);
        billingIntent.putExtra(BillingActivity.LIST_EXTRA, patrocineList);
        billingIntent.putExtra(BillingActivity.MODE_EXTRA, bannerName);
        if (optionType == OptionType.SUBSCRIPTION) {
            billingIntent.putExtra(BillingActivity.SUBSCRIPTION_EXTRA, subscription);
        } else {
            billingIntent.putExtra(BillingActivity.PRODUCT_EXTRA, oneTimeProduct);
        }
        startActivity(billingIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept as the context for billing intents built inside the click listeners.
        activity = this;
        super.onCreate(savedInstanceState);
        setContentView(PatrocineR.layout.banner_patrocine_more_options);

        // The intent must carry a "patrocine_list" extra, because the list is used without a null
        // check below.
        patrocineList = getIntent().getParcelableExtra("patrocine_list");
        bannerName = getIntent().getStringExtra("banner_name");

        isShowing = true;

        findViewById(PatrocineR.id.more_options_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        Button button1 = (Button) findViewById(PatrocineR.id.more_options_button1);
        // Only the first of the other subscriptions is offered, so that list needs at least one
        // element.
        subscription = (PatrocineSubscription) patrocineList.getOtherSubscriptions().get(0);
        String text = "";
        // The subscription type picks a weekly, monthly or yearly label format, each filled with
        // the price; any other type leaves the button text empty.
        switch (subscription.getType()) {
            case "semanal":
                text = getString(PatrocineR.string.patrocine_more_options_weekly, subscription.getValue());
                break;
            case "mensal":
                text = getString(PatrocineR.string.patrocine_more_options_monthly, subscription.getValue());
                break;
            case "anual":
                text = getString(PatrocineR.string.patrocine_more_options_yearly, subscription.getValue());
                break;
        }
        button1.setText(text);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startBilling(OptionType.SUBSCRIPTION);
            }
        });

        Button button2 = (Button) findViewById(PatrocineR.id.more_options_button2);
        oneTimeProduct = patrocineList.getOneTimeProduct();
        text = getString(PatrocineR.string.patrocine_more_options_one_time, oneTimeProduct.getValue());
        button2.setText(text);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startBilling(OptionType.ONE_TIME);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so a user who became premium while away finds this screen
        // closed on return.
        if (PremiumChecker.isPremium()) finish();

        AccessibilityManager am = (AccessibilityManager) getApplicationContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // TYPE_ANNOUNCEMENT needs API 16, hence the version check alongside the enabled check.
        if (am.isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.getText().add(getResources().getString(PatrocineR.string.patrocine_more_options_head));
            am.sendAccessibilityEvent(event);
        }
    }

    /**
     * Int constants identifying the two options passed to startBilling.
     */
    final static class OptionType {
        public final static int SUBSCRIPTION;
        public final static int ONE_TIME;
        private final static int[] ALL_TYPES;
        static {
            SUBSCRIPTION = 1;
            ONE_TIME = 2;
            ALL_TYPES = new int[]{SUBSCRIPTION, ONE_TIME};
        }
        protected OptionType() {}
    }
}
