/*
 * An immutable value holding a banner size as width, height and a fluid flag, all fixed at
 * construction.
 */
package app.ads;

/**
 * An ad size as plain values: width and height in dp, or fluid.
 */
public class AdDimensions {
    public final int width;
    public final int height;
    public final boolean fluid;

    public AdDimensions(int width, int height, boolean fluid) {
        this.width = width;
        this.height = height;
        this.fluid = fluid;
    }
}
