/*
 * A container whose opacity is the inverse of its transparent flag; changing it invalidates the
 * panel so it is drawn again.
 */
package app.config;

/** A container that stacks its widgets; an opaque one fills its background. */
public class Panel extends Container {
    public void setOpaque(boolean opaque) {
        setTransparent(!opaque);
        invalidate();
    }
}
