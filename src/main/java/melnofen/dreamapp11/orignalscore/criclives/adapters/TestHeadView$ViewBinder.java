/*
 * Binds TestHeadView as a plain, non-swipe item of the library's list view, inflating
 * team_player_header; the load-more binder extends this class.
 */
package melnofen.dreamapp11.orignalscore.criclives.adapters;

import android.view.View;

import com.jayshreerama.ramramharehar.R;
import com.mindorks.placeholderview.annotations.Keep;

import com.mindorks.placeholderview.ViewBinder;

@Keep
public class TestHeadView$ViewBinder extends ViewBinder<TestHeadView, View> {

    public TestHeadView$ViewBinder(TestHeadView resolver) {
        super(resolver, R.layout.team_player_header, false);
    }
    

    public void unbind() {
        TestHeadView resolver = getResolver();
        boolean nullable = isNullable();
        // When a resolver is still attached and isNullable returns true, the body nulls the item's
        // Context before clearing the binder's resolver and animation resolver.
        if (resolver != null && nullable) {
            resolver.mContext = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }

	public void resolveView(TestHeadView resolver) {
        resolver.onResolved();
	}

	public void recycleView() {
		TestHeadView resolver = getResolver();
		

	}	

	public void bindViewPosition(TestHeadView resolver,
			int position) {
	}

	public void bindViews(TestHeadView resolver, View view) {
	}

	public void bindClick(TestHeadView resolver, View view) {
	}

	public void bindLongClick(TestHeadView resolver, View view) {
	}
}
