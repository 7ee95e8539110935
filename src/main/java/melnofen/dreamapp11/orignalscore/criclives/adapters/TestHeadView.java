/*
 * Item model for the player header row; it holds the Context passed in, and the binders call
 * onResolved when they resolve the view.
 */
package melnofen.dreamapp11.orignalscore.criclives.adapters;

import android.content.Context;

import com.jayshreerama.ramramharehar.R;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

@Layout(R.layout.team_player_header)
public class TestHeadView {
    /**
     * Public so that each binder's unbind can null it.
     */
    public Context mContext;

    public TestHeadView(Context mContext) {
        this.mContext = mContext;
    }

    @Resolve
    public void onResolved(){

    }

}
