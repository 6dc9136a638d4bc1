/*
 * Joins PropertyReference and PropertyBase into one interface without adding members.
 */
package unnamed

public interface PropertyAccessor<T, V> : PropertyReference<T, V>, PropertyBase
