/*
 * Interface extending SheetContent that adds no members of its own.
 */
package unnamed

interface TrackerContract : SheetContent {
}
