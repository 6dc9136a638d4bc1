package unnamed

/** Whether the list detail shows its songs or lets the user reorder and remove them. */
enum class ViewEditMode { VIEW, EDIT }
