package recycler.pivot;

/**
 * Declares no methods. Implementations share only this type.
 */
public interface PivotProvider {
}
