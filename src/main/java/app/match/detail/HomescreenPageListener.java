package app.match.detail;

import androidx.viewpager.widget.ViewPager;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;

/**
 * All page callbacks do nothing, and the activity argument is ignored.
 */
public class HomescreenPageListener implements ViewPager.OnPageChangeListener {

    public HomescreenPageListener(final ActivityHomescreen activity) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
