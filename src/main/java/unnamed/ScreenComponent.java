/*
 * Joins BaseComponent and Content into one type and adds no members of its own.
 */
package unnamed;

public interface ScreenComponent extends BaseComponent, Content {
}
