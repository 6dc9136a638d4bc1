package unnamed;

/**
 * Running mean kept as a sum and a count: sum holds the total of all added values, so the mean
 * is sum / count.
 */
public class FloatRunningAverage {

    public float sum;
    public int count;

    public void add(float value) {
        sum += value;
        count++;
        // check for scaling
        if (count == Integer.MAX_VALUE) {
            // just scale by 2
            sum = sum / 2;
            count = count / 2;
        }
    }

}
