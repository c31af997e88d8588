/*
 * Holds a single compile-time int constant, morning, for callers.
 */
package app.resources;

public abstract class GreetingIds {
	public static final int morning = 2131886082;
}
