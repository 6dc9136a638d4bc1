/*
 * Three named display modes carrying no data or behavior of their own.
 */
package unnamed

enum class ShowMode {
    COMMON,
    ALL,
    MORE
}
