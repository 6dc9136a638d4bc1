package unnamed;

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

    @Override
    public String toString() {
        return "product=" + productId + " type=" + productType + " app=" + app + " ccid=" + ccid;
    }
}
