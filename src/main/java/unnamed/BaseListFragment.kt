/*
 * Open subclass of BaseFragment that declares no members of its own.
 */
package unnamed

open class BaseListFragment : BaseFragment() {

}
