/*
 * Stand-in for the store's billing service: the in-app billing service of the store app
 * (com.android.vending) that the real billing library 5.1.0 binds to
 * (com.android.vending.billing.InAppBillingService.BIND) and calls through its AIDL interface
 * com.android.vending.billing.IInAppBillingService. It answers the calls the library makes for the
 * app: billing is supported; the product details of the subscriptions in
 * stubs/data/billing/products.json (base plan and offers, each price formatted for the store's
 * locale); no purchases and no purchase history; and a purchase flow whose screen takes no
 * payment, so it ends as the user cancelling it, unpaid.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public final class PlayBilling extends Binder {
    private static final String STORE = "com.android.vending";
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    // The interface's transaction codes that the library calls for this app.
    private static final int IS_BILLING_SUPPORTED = 1, GET_BUY_INTENT = 8, GET_PURCHASE_HISTORY = 9,
            GET_PURCHASES = 11, GET_PRODUCT_DETAILS = 901;
    // Its response codes, and the newest interface version served.
    private static final int OK = 0, USER_CANCELED = 1, BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4, VERSION = 17;

    private final Context context;
    private final JsonObject data;

    private PlayBilling(Context context) throws Exception {
        this.context = context;
        data = JsonParser.parseString(StubServer.data("billing/products.json")).getAsJsonObject();
    }

    /**
     * Installs the store's service under Robolectric: the library's bind intent resolves to it and binds this binder.
     * Only the intent resolves: the store's package stays uninstalled, as the Play services checks read it.
     */
    public static void register(Application app) throws Exception {
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = STORE;
        store.serviceInfo.name = PlayBilling.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(BIND).setPackage(STORE), store);
        ComponentName service = new ComponentName(STORE, store.serviceInfo.name);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND).setPackage(STORE).setComponent(service), service, new PlayBilling(app));
    }

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) throws android.os.RemoteException {
        if (code != IS_BILLING_SUPPORTED && code != GET_BUY_INTENT && code != GET_PURCHASE_HISTORY
                && code != GET_PURCHASES && code != GET_PRODUCT_DETAILS) return super.onTransact(code, in, reply, flags);
        in.enforceInterface(DESCRIPTOR);
        int version = in.readInt();
        in.readString(); // the caller's package
        reply.writeNoException();
        if (code == IS_BILLING_SUPPORTED) {
            String type = in.readString();
            reply.writeInt(version <= VERSION && (type.equals("subs") || type.equals("inapp")) ? OK : BILLING_UNAVAILABLE);
            return true;
        }
        Bundle out;
        if (code == GET_PRODUCT_DETAILS) {
            String type = in.readString();
            ArrayList<String> details = new ArrayList<>();
            for (String id : readBundle(in).getStringArrayList("ITEM_ID_LIST")) {
                JsonObject product = product(id);
                if (product != null && type.equals("subs")) details.add(details(product).toString());
            }
            out = response(OK);
            out.putStringArrayList("DETAILS_LIST", details);
        } else if (code == GET_BUY_INTENT) {
            String id = in.readString();
            out = response(product(id) == null ? ITEM_UNAVAILABLE : OK);
            if (product(id) != null) out.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
                    new Intent(context, PurchaseScreen.class).putExtra("productId", id), PendingIntent.FLAG_IMMUTABLE));
        } else { // purchases and purchase history: none, as nothing can be bought here
            out = response(OK);
            for (String list : new String[]{"INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST"})
                out.putStringArrayList(list, new ArrayList<>());
        }
        reply.writeInt(1);
        out.writeToParcel(reply, 0);
        return true;
    }

    private static Bundle readBundle(Parcel in) {
        return in.readInt() != 0 ? Bundle.CREATOR.createFromParcel(in) : new Bundle();
    }

    private static Bundle response(int code) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        return b;
    }

    private JsonObject product(String id) {
        for (JsonElement p : data.getAsJsonArray("products"))
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
        return null;
    }

    /** A subscription's details as the store hands them: its base plan, then each offer with its phases before the base price. */
    private JsonObject details(JsonObject product) {
        JsonObject d = new JsonObject();
        d.addProperty("productId", product.get("id").getAsString());
        d.addProperty("type", "subs");
        d.addProperty("title", product.get("title").getAsString());
        d.addProperty("name", product.get("title").getAsString());
        d.addProperty("description", product.get("title").getAsString());
        JsonArray offers = new JsonArray();
        offers.add(offer(product, null, new JsonArray()));
        if (product.has("offers")) for (JsonElement o : product.getAsJsonArray("offers"))
            offers.add(offer(product, o.getAsJsonObject().get("id").getAsString(), o.getAsJsonObject().getAsJsonArray("phases")));
        d.add("subscriptionOfferDetails", offers);
        return d;
    }

    private JsonObject offer(JsonObject product, String offerId, JsonArray offerPhases) {
        String basePlan = product.get("basePlan").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("basePlanId", basePlan);
        if (offerId != null) o.addProperty("offerId", offerId);
        o.addProperty("offerIdToken", product.get("id").getAsString() + "/" + basePlan + "/" + (offerId == null ? "" : offerId));
        o.add("offerTags", new JsonArray());
        JsonArray phases = new JsonArray();
        for (JsonElement p : offerPhases) {
            JsonObject phase = p.getAsJsonObject();
            phases.add(phase(product, phase.get("period").getAsString(), phase.get("price").getAsString(), phase.has("cycles") ? phase.get("cycles").getAsInt() : 1));
        }
        phases.add(phase(product, product.get("period").getAsString(), product.get("price").getAsString(), 0));
        o.add("pricingPhases", phases);
        return o;
    }

    /** A pricing phase; no cycle count means it recurs until cancelled (recurrence mode 1, else 2: a set number of cycles). */
    private JsonObject phase(JsonObject product, String period, String price, int cycles) {
        Currency currency = Currency.getInstance(product.get("currency").getAsString());
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.forLanguageTag(data.get("locale").getAsString()));
        format.setCurrency(currency);
        BigDecimal amount = new BigDecimal(price);
        JsonObject phase = new JsonObject();
        phase.addProperty("billingPeriod", period);
        phase.addProperty("priceCurrencyCode", currency.getCurrencyCode());
        phase.addProperty("formattedPrice", format.format(amount));
        phase.addProperty("priceAmountMicros", amount.movePointRight(6).longValueExact());
        phase.addProperty("recurrenceMode", cycles == 0 ? 1 : 2);
        phase.addProperty("billingCycleCount", cycles);
        return phase;
    }

    /** The store's purchase screen (run in the app's process here): it takes no payment, so it closes as the user cancelling it, unpaid. */
    public static final class PurchaseScreen extends Activity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            setResult(RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", USER_CANCELED).putExtra("DEBUG_MESSAGE", "No payment is taken here."));
            finish();
        }
    }
}
