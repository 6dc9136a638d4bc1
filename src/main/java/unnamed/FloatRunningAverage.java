package unnamed;

/**
 * Running mean kept as a sum and a count: "average" holds the total of all added values, so the
 * mean is average / count.
 */
public class FloatRunningAverage {

    public float average;
    public int count;

    public void add(float value) {
        average += value;
        count++;
        // check for scaling
        if (count == Integer.MAX_VALUE) {
            // just scale by 2
            average = average / 2;
            count = count / 2;
        }
    }

}
