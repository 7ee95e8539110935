/*
 * Page-change listener for the home screen's pager whose three callbacks are empty, so page
 * changes trigger no work here and the activity argument is not kept.
 */
package app.match.detail;

import androidx.viewpager.widget.ViewPager;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;

public class HomescreenPageListener implements ViewPager.OnPageChangeListener {

    public HomescreenPageListener(final ActivityHomescreen activity) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
