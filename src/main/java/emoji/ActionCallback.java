/*
 * Abstract callback whose subclasses define what onComplete does.
 */
package emoji;

public abstract class ActionCallback {

    public abstract void onComplete();
}
