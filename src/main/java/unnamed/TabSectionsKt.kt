/*
 * Collects up to four built-in tab items in a fixed order, dropping any that are null.
 */
package unnamed

internal fun ModuleDescriptor.getTabItems(): Collection<TabItem> = builtIns.run {
    listOfNotNull(
        firstTabItem(),
        secondTabItem(),
        thirdTabItem(),
        fourthTabItem(),
    )
}
