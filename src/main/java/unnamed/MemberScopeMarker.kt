/*
 * Marks member scopes as ScopeMarkers and adds no members.
 */
package unnamed

interface MemberScopeMarker : ScopeMarker
