/*
 * Holds the current load task, which is null until one is set.
 */
package app.ads;

public final class Loader {
	public LoadTask currentTask;
}
