/*
 * Callback with a single method that receives one ResultData.
 */
package unnamed;

public interface OnResultListener {
    void onResult(ResultData result);
}
