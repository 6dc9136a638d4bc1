/*
 * Global mutable status string that starts as "none".
 */
package unnamed;

public class StatusHolder {
	public static String status = "none";
}
