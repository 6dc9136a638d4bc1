package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stored subscription: the purchase as billing reported it, or an account (ccid) sponsorship.
 */
public class Subscription {
    private String gpa = "";
    private String productId = "";
    private String productType = "";
    private String token = "";
    private String purchaseHash = "";
    private String app = "";
    private boolean ccid;

    public String getGpa() { return gpa; }
    public void setGpa(String gpa) { this.gpa = gpa == null ? "" : gpa; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId == null ? "" : productId; }
    public String getId() { return productId; }
    public String getProductType() { return productType; }
    public void setProductType(String productType) { this.productType = productType == null ? "" : productType; }
    public String getType() { return productType; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token == null ? "" : token; }
    public String getPurchaseHash() { return purchaseHash; }
    public void setPurchaseHash(String purchaseHash) { this.purchaseHash = purchaseHash == null ? "" : purchaseHash; }
    public String getApp() { return app; }
    public void setApp(String app) { this.app = app == null ? "" : app; }
    public boolean isCcid() { return ccid; }
    public void setCcid(boolean ccid) { this.ccid = ccid; }

    /** Fills this from a purchase as billing reports it (its JSON), bought in the app named. */
    public void load(Context context, String purchaseJson, String productType, String packageName) {
        try {
            JSONObject json = new JSONObject(purchaseJson);
            JSONArray ids = json.optJSONArray("productIds");
            setGpa(json.optString("orderId"));
            setProductId(json.has("productId") ? json.optString("productId") : ids != null && ids.length() > 0 ? ids.optString(0) : "");
            setToken(json.optString("purchaseToken"));
        } catch (JSONException e) {
            setToken("");
        }
        setProductType(productType);
        setApp(packageName);
    }

    /** An account sponsorship, or a purchase with its product and token. */
    public boolean isValid(Context context) {
        return ccid || !productId.isEmpty() && !token.isEmpty();
    }

    /** Whether the purchase was made in the app with this package name. */
    public boolean belongsTo(String packageName) {
        return app.equals(packageName);
    }

    @Override
    public String toString() {
        return "product=" + productId + " type=" + productType + " app=" + app + " ccid=" + ccid;
    }
}
