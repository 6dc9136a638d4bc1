package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LaplaceScorer {
    public final Map<String, Double> scores = new HashMap<>();

    public final synchronized double updateScore(String key, WordCounts counts) {
        double d = (((double) ((WordCountsImpl) counts).hitCount) + 1.0d) / ((double) ((WordCountsImpl) counts).totalCount);
        this.scores.put(key, Double.valueOf(d));
        return d;
    }

    public final synchronized void resetScore(String key) {
        scores.put(key, 0.0);
    }

    public final synchronized double getScore(String key) {
        Double d = scores.get(key);
        if (d == null) {
            return 0.0d;
        }
        return d.doubleValue();
    }
}
