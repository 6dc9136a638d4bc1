/*
 * A marker interface that declares nothing beyond what Element already declares.
 */
package unnamed

interface DelegatingInterface : Element
