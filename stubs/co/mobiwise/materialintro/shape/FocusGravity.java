// Stand-in for MaterialIntroView (co.mobiwise.materialintro, not served): where on the target the
// intro focuses.
package co.mobiwise.materialintro.shape;

/**
 * Only CENTER here; the library also has LEFT and RIGHT.
 */
public enum FocusGravity {
    CENTER
}
