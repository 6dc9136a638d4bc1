/*
 * Callback that receives a LimitWarningToast through its single onResult method.
 */
package unnamed;

public interface ResultListener {
    void onResult(LimitWarningToast response);
}
