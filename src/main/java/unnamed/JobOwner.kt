/*
 * Marks a CoroutineJob that also exposes a parentJob typed as ClassDescriptor.
 */
package unnamed

internal interface JobOwner: CoroutineJob {
    val parentJob: ClassDescriptor
}
