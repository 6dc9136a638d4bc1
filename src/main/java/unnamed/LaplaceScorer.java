/*
 * Keeps a score per key equal to (hits + 1) / (total + 2) from a word count, in a map guarded by
 * the instance lock; keys never scored and keys that were reset both read as 0.0.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LaplaceScorer {
    public final Map<String, Double> scores = new HashMap<>();

    public final synchronized double updateScore(String key, WordCounts counts) {
        // With 3 hits out of 8, for example, this gives 4 / 10 = 0.4, and 0 out of 0 gives 0.5.
        // counts must be a WordCountsImpl, or the cast throws ClassCastException.
        double score = (((double) ((WordCountsImpl) counts).hitCount) + 1.0d) / (((double) ((WordCountsImpl) counts).totalCount) + 2.0d);
        this.scores.put(key, Double.valueOf(score));
        return score;
    }

    public final synchronized void resetScore(String key) {
        scores.put(key, 0.0);
    }

    public final synchronized double getScore(String key) {
        Double score = scores.get(key);
        if (score == null) {
            return 0.0d;
        }
        return score.doubleValue();
    }
}
