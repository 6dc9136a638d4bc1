/*
 * Returns the resolution of the first candidate, in list order, whose matches accepts the
 * descriptor. If no candidate matches, including an empty list, it returns ResolvedCall.NoMatch.
 */
package unnamed

public abstract class OverloadResolver {
    public abstract val candidates: List<Candidate>

    public fun resolve(functionDescriptor: FunctionDescriptor): ResolvedCall {
        for (candidate in candidates) {
            if (candidate.matches(functionDescriptor)) {
                return candidate.resolve(functionDescriptor)
            }
        }
        return ResolvedCall.NoMatch
    }
}
