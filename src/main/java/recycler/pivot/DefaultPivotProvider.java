package recycler.pivot;

public class DefaultPivotProvider implements PivotProvider {
    public float endScale = 0.2f;
    /**
     * Both pivots default to the centre code -1.
     */
    public Pivot horizontalPivot = new Pivot(0, -1);
    public float startScale = 0.8f;
    public Pivot verticalPivot = new Pivot(1, -1);
}
