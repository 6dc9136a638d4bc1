/*
 * Callback that receives a single integer index through onIndex.
 */
package unnamed;

public interface IndexListener {
    void onIndex(int index);
}
