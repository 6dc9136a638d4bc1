/*
 * Shows a renew button that opens BillingActivity in RENEW mode. The intent carries the
 * subscription or product received by this activity and a PatrocineList restored from shared
 * preferences. A close button finishes the activity, and the patrocine_finish_doll view is hidden
 * when the isSmall resource flag is set.
 */
package com.fennenex.cifraclubpatrocine.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.fennenex.cifraclubpatrocine.Backend.API.CifraClub.Objs.PatrocineList;
import com.fennenex.cifraclubpatrocine.Backend.API.CifraClub.Objs.PatrocineProduct;
import com.fennenex.cifraclubpatrocine.Backend.API.CifraClub.Objs.PatrocineSubscription;

import unnamed.PatrocineR;

@SuppressWarnings("deprecation")
public class PatrocineFinishedActivity extends BaseActivity {

    public static String SUBSCRIPTION_EXTRA = "patrocine_subscription";
    public static String PRODUCT_EXTRA = "patrocine_product";
    static String renewMode = "RENEW";
    PatrocineSubscription subscription;
    PatrocineProduct product;

    PatrocineList patrocineList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PatrocineR.layout.patrocine_finished);
        subscription = getIntent().getParcelableExtra(SUBSCRIPTION_EXTRA);
        product = getIntent().getParcelableExtra(PRODUCT_EXTRA);

        // The list is stored as JSON under the "CCSL_v2" key and parsed with Gson; when the key is
        // missing, the list stays null.
        String json = PreferenceManager.getDefaultSharedPreferences(this).getString("CCSL_v2", null);
        if (json != null) {
            Gson gson = new Gson();
            patrocineList = gson.fromJson(json, PatrocineList.class);
        }

        findViewById(PatrocineR.id.close_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        Button renewButton = (Button) findViewById(PatrocineR.id.buy_button);
        renewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent billingIntent = new Intent(PatrocineFinishedActivity.this, BillingActivity.class);
                billingIntent.putExtra(BillingActivity.LIST_EXTRA, patrocineList);
                billingIntent.putExtra(BillingActivity.MODE_EXTRA, renewMode);
                // The subscription takes precedence when both extras were given; the product is
                // sent only when no subscription was passed.
                if(subscription != null){
                    billingIntent.putExtra(BillingActivity.SUBSCRIPTION_EXTRA, subscription);
                } else {
                    billingIntent.putExtra(BillingActivity.PRODUCT_EXTRA, product);
                }
                startActivity(billingIntent);
            }
        });

        // isSmall comes from resources, so its value can differ by screen configuration.
        if (getResources().getBoolean(PatrocineR.bool.isSmall))
            findViewById(PatrocineR.id.patrocine_finish_doll).setVisibility(View.GONE);
    }
}
