/*
 * Single-method factory that builds an Engine for a given ClassIdKey.
 */
package unnamed;

public interface EngineFactory {
    Engine create(ClassIdKey classIdKey);
}
