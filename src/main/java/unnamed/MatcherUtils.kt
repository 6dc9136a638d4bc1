/*
 * Provides Kotlin-style matching helpers over java.util.regex: searches return a Match or null,
 * and start and end indices become IntRange values.
 */
package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher

fun Matcher.find(beginIndex: Int, input: CharSequence): Match? = findFrom(
        matcher = this,
        from = beginIndex,
        input = input
)

fun Matcher.matchEntire(input: CharSequence): Match? = matchEntireFrom(matcher = this, input = input)

fun MatchResult.range(): IntRange = toRange(result = this)

fun MatchResult.groupRange(groupIndex: Int): IntRange = toGroupRange(result = this, groupIndex = groupIndex)

private fun findFrom(matcher: Matcher, from: Int, input: CharSequence): Match? =
        if (matcher.find(from)) MatcherMatch(matcher, input) else null

private fun matchEntireFrom(matcher: Matcher, input: CharSequence): Match? {
    return if (matcher.matches()) MatcherMatch(matcher, input) else null
}

/**
 * until makes the end exclusive: start 2 and end 5 give 2..4, and an empty match yields an empty
 * range.
 */
private fun toRange(result: MatchResult): IntRange = result.start() until result.end()

/**
 * A group that did not take part reports -1 for both bounds, giving an empty range.
 */
private fun toGroupRange(result: MatchResult, groupIndex: Int): IntRange = result.start(groupIndex) until result.end(groupIndex)
