/*
 * Adds a load-more hook to the plain TestHeadView binder.
 */
package melnofen.dreamapp11.orignalscore.criclives.adapters;

import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class TestHeadView$LoadMoreViewBinder extends TestHeadView$ViewBinder {


    public TestHeadView$LoadMoreViewBinder(TestHeadView resolver) {
        super(resolver);
    }


    /**
     * Casts the untyped argument and delegates; a non-TestHeadView argument throws
     * ClassCastException.
     */
    public void bindLoadMore(Object resolver) {
        bindLoadMore((TestHeadView) resolver);
    }

    public void bindLoadMore(TestHeadView resolver) {

    }

}
