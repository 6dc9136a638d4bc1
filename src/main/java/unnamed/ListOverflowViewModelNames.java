package unnamed;

/**
 * Holds the fully qualified class name of the list overflow ViewModel.
 */
public final class ListOverflowViewModelNames {

    /**
     * Must match the ViewModel's fully qualified name exactly; moving or renaming that class means
     * changing this string.
     */
    public static String getListOverflowViewModelClassName() {
        return "com.fennenex.cifraclub.presentation.screens.mylists.ListOverflowViewModel";
    }

}
