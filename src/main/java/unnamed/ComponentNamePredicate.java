/*
 * Predicate that matches objects equal to one fixed ComponentName; the and, negate and or
 * overrides only defer to the interface's defaults.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
    public final ComponentName componentName;

    public ComponentNamePredicate(ComponentName componentName) {
        this.componentName = componentName;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        // The combinators are Predicate's own; this class itself only defines test.
        return Predicate.super.and(predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object o) {
        // An argument that is not a ComponentName throws ClassCastException; null passes the cast,
        // and equals returns false for it.
        return this.componentName.equals((ComponentName) o);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
