/*
 * Returns one fixed, fully qualified view model class name as a string.
 */
package unnamed;

public final class TopCifrasViewModelName {
    public static String getClassName() {
        return "com.fennenex.cifraclub.home.ui.topCifras.TopCifrasViewModel";
    }
}
