package app.match.view;

import com.jayshreerama.ramramharehar.R;

public class DayScrollRunnable implements Runnable {
    public final MatchesFragment fragment;

        public DayScrollRunnable(MatchesFragment fragment) {
            this.fragment = fragment;
        }

    // Scrolls the day strip so that today's label comes into view.
    @Override
    public void run() {
        // The label's bottom edge, a vertical coordinate, sets the horizontal scroll offset, plus
        // a fixed dimension resource.
        final int x = fragment.todayLabel.getBottom();
        fragment.dayScrollView.scrollTo((int) (x + fragment.getResources().getDimension(R.dimen._170sdp)), 0);
    }
}
