/*
 * Declares no members, so implementing it adds only a type.
 */
package com.alvotia.internal;

public interface Marker {
}
