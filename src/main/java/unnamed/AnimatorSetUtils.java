package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorSetUtils {
    /**
     * Changes list by inserting a filler at index 0, so list must be modifiable. For example,
     * delays 100 and 0 with durations 200 and 500 give max(300, 500) = 500. An empty list gives 0.
     */
    public static void playTogetherWithDelay(@NonNull AnimatorSet animatorSet, @NonNull List<Animator> list) {
        long max = 0;
        for (int i = 0; i < list.size(); i++) {
            Animator animator = list.get(i);
            max = Math.max(max, animator.getStartDelay() + animator.getDuration());
        }
        // An empty animator spanning the longest delay plus duration keeps the set running until every child ends
        Animator filler = ValueAnimator.ofInt(0, 0);
        filler.setDuration(max);
        list.add(0, filler);
        animatorSet.playTogether(list);
    }
}
