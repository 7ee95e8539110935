/*
 * ViewPager page-change listener whose three callbacks are all empty and whose constructor ignores
 * its ActivityMatchDetail argument, so attaching it changes nothing about paging.
 */
package app.match.detail;

import androidx.viewpager.widget.ViewPager;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityMatchDetail;

public class MatchPageChangeListener implements ViewPager.OnPageChangeListener {

    public MatchPageChangeListener(ActivityMatchDetail activityMatchDetail) {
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
