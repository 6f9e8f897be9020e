// Stand-in for MaterialIntroView (co.mobiwise.materialintro, not served): how much of the target
// the intro focuses on.
package co.mobiwise.materialintro.shape;

/**
 * Only MINIMUM here; the library also has NORMAL and ALL.
 */
public enum Focus {
    MINIMUM
}
