package app.match.detail;

import androidx.viewpager.widget.ViewPager;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;

/**
 * All page callbacks do nothing, and the activity argument is ignored.
 */
public class HomescreenPageListener implements ViewPager.i_2 {

    public HomescreenPageListener(final ActivityHomescreen activity) {
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {
    }

    @Override
    public void b(int arg0) {
    }

    @Override
    public void c(int arg0) {
    }
}
