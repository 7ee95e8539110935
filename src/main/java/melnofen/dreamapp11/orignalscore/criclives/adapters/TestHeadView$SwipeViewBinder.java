/*
 * Connects TestHeadView to the library's non-directional swipe card view, inflated from
 * team_player_header. It follows the same pattern as the directional binder: resolveView runs the
 * item's onResolved, and unbind detaches the item, its Context and the animation resolver.
 */
package melnofen.dreamapp11.orignalscore.criclives.adapters;

import com.jayshreerama.ramramharehar.R;
import com.mindorks.placeholderview.annotations.Keep;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.SwipePlaceHolderView.SwipeOption;
import com.mindorks.placeholderview.SwipeViewBinder;

@Keep
public class TestHeadView$SwipeViewBinder extends SwipeViewBinder<TestHeadView, FrameView, SwipeOption, SwipeDecor> {

    public TestHeadView$SwipeViewBinder(TestHeadView resolver) {
        super(resolver, R.layout.team_player_header, false);
    }

    /**
     * Clears state only when a resolver is attached and isNullable returns true; the Context is
     * nulled on the item itself, so the item no longer references it even if other code still
     * holds the item.
     */
    public void unbind() {
        TestHeadView resolver = getResolver();
        boolean nullable = isNullable();
        if (resolver != null && nullable) {
            resolver.mContext = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }

	public void resolveView(TestHeadView resolver) {
        // Calls the item's @Resolve method.
        resolver.onResolved();
	}

	public void recycleView() {
		TestHeadView resolver = getResolver();
		

	}


	public void bindSwipeHead(
			TestHeadView resolver) {

	}
	public void bindSwipeView(
			FrameView card) {

	}


	public void bindSwipeIn(TestHeadView resolver) {
	}


	public void bindSwipeOut(
			TestHeadView resolver) {
	}

	public void bindSwipeInState() {
	}


	public void bindSwipeOutState() {
	}


	public void bindSwipeCancelState() {
	}

	public void bindViewPosition(TestHeadView resolver,
			int position) {
	}

	public void bindViews(TestHeadView resolver, FrameView holder) {
	}

	public void bindClick(TestHeadView resolver, FrameView holder) {
	}
	public void bindLongClick(TestHeadView resolver, FrameView holder) {
	}
}
