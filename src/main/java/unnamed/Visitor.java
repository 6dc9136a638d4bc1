/*
 * Single-method callback that receives a LimitReachedDialogFragment.
 */
package unnamed;

public interface Visitor {
    void accept(LimitReachedDialogFragment dialog);
}
