package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether this install holds a purchase: verify() asks the billing library for the user's
 * subscriptions, and only a purchased one makes isPremium() true.
 */
public class PremiumChecker {
    private static final String TAG = "PremiumChecker";
    private static volatile boolean premium;

    public final List<OnPatrocineCheckedListener> checkedListeners = new CopyOnWriteArrayList<>();
    public boolean debug;
    private final Context context;
    private boolean registered;
    private long purchaseTime;
    private String purchaseType;

    public PremiumChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static boolean isPremium() {
        return premium;
    }

    /**
     * The secret the sister apps share: a digest of this app's signing certificate number index,
     * or null when it has none.
     */
    public static byte[] getSecret(Context context, int index) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || index >= signatures.length) return null;
            return MessageDigest.getInstance("SHA-256").digest(signatures[index].toByteArray());
        } catch (Exception e) {
            return null;
        }
    }

    /** What the calling app says of its purchase; kept for the log only, it grants nothing. */
    public void setPurchaseInfo(boolean registered, long purchaseTime, String purchaseType) {
        this.registered = registered;
        this.purchaseTime = purchaseTime;
        this.purchaseType = purchaseType;
        if (debug) Log.d(TAG, "registered=" + registered + " time=" + purchaseTime + " type=" + purchaseType);
    }

    public void verify() {
        BillingClient client = BillingClient.newBuilder(context).setListener((result, purchases) -> { })
                .enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    finish(client, "setup " + result.getResponseCode());
                    return;
                }
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        (queryResult, purchases) -> {
                            boolean paid = false;
                            for (Purchase purchase : purchases)
                                paid |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                            premium = queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK && paid;
                            finish(client, "purchases " + purchases.size());
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
                finish(client, "disconnected");
            }
        });
    }

    private void finish(BillingClient client, String what) {
        if (debug) Log.d(TAG, "checked: " + what + ", premium=" + premium);
        client.endConnection();
        for (OnPatrocineCheckedListener listener : checkedListeners) listener.onChecked();
    }
}
