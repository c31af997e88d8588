/*
 * Holds a mutable pair of float coordinates, x and y.
 */
package app.touch;

public final class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float x, float y) {

        this.x = x;
        this.y = y;
    }
}
