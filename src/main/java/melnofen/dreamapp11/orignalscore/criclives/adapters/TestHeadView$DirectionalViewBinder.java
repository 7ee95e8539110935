/*
 * Connects TestHeadView to the library's directional swipe card machinery, which inflates it from
 * the team_player_header layout. The library drives the binder: resolveView runs the item's
 * @Resolve method onResolved, and unbind breaks the link between binder and item. The binder
 * stores the item as its resolver, so the item and its Context stay reachable until unbind clears
 * them.
 */
package melnofen.dreamapp11.orignalscore.criclives.adapters;

import com.jayshreerama.ramramharehar.R;
import com.mindorks.placeholderview.annotations.Keep;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView.SwipeDirectionalOption;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;

@Keep
public class TestHeadView$DirectionalViewBinder extends SwipeDirectionalViewBinder<TestHeadView, FrameView, SwipeDirectionalOption, SwipeDecor> {

    public TestHeadView$DirectionalViewBinder(TestHeadView resolver) {
        super(resolver, R.layout.team_player_header, false);
    }

    public void unbind() {
        TestHeadView resolver = getResolver();
        boolean nullable = isNullable();
        // Teardown runs only when a resolver is still attached and the binder reports itself
        // nullable; otherwise the item keeps its Context and stays attached. Once the resolver is
        // cleared, a second unbind call does nothing.
        if (resolver != null && nullable) {
            // The Context is nulled on the item itself, so the item no longer references it even
            // if other code still holds the item after the binder lets go.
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

	public void bindSwipingDirection(
			SwipeDirection finalView) {

	}	

	public void bindSwipeInDirectional(
			SwipeDirection finalView) {



	}

	public void bindSwipeOutDirectional(
			SwipeDirection finalView) {


	}

	public void bindSwipeTouch(float currentX,
			float currentY, float xPct, float yPct) {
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
