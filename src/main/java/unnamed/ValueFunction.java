/*
 * Generic function from F to T; equals is redeclared so implementations can state when two
 * functions count as equal.
 */
package unnamed;

public interface ValueFunction <F, T> {

    T apply(F input);

    @Override
    boolean equals(Object object);

}
