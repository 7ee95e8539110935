/*
 * Connects TestHeadView to the library's expandable list support, using team_player_header as its
 * layout. resolveView runs the item's onResolved, and bindToggle makes the whole item view a tap
 * target that switches between expanded and collapsed.
 */
package melnofen.dreamapp11.orignalscore.criclives.adapters;

import android.view.View;

import com.jayshreerama.ramramharehar.R;
import com.mindorks.placeholderview.annotations.Keep;

import com.mindorks.placeholderview.ExpandableViewBinder;

@Keep
public class TestHeadView$ExpandableViewBinder extends ExpandableViewBinder<TestHeadView, View> {

    public TestHeadView$ExpandableViewBinder(TestHeadView resolver) {
        super(resolver, R.layout.team_player_header, false, false, false);
    }

    @Deprecated
    public void unbind() {
    }

    public void resolveView(TestHeadView resolver) {
        resolver.onResolved();
    }

    public void recycleView() {
        TestHeadView resolver = getResolver();
    }


    public void bindToggle(TestHeadView resolver, View view) {
        // The listener checks isExpanded at tap time, not at bind time, so each tap flips whatever
        // the current state is: an expanded item collapses and a collapsed one expands.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded()) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    @Deprecated
    public void bindAnimation(int duration, int type, View view) {
    }

    public void bindCollapse(TestHeadView resolver) {

    }

    public void bindExpand(TestHeadView resolver) {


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

    public void bindParentPosition(int pos) {

    }


    public void bindChildPosition(int pos) {

    }
}
