/*
 * Fills one card per standings fixture from the public items list: the month key as the date, the
 * team names, logos built from a decrypted URL prefix plus the team id, the goals and a status
 * line. Fonts are set once per holder when it is created. The regular face goes on every TextView
 * in the row, then the bold face goes on the two goal views. A tap reads the matches list of the
 * standings MatchesFragment at the tapped position, passes its fields to
 * ActivityMatchDetail.setMatchInfo and starts that activity, so matches and items must list the
 * fixtures in the same order.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import app.data.models.standings.MatchItem;
import app.ui.standings.MatchesFragment;
import crypto.SafeDecrypter;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityMatchDetail;

import java.util.ArrayList;

/**
 * Binds standings fixtures into their own card layout. The score text "home - away" is split into
 * the two goal views, and the status is derived from the item's flags.
 */
public class PointsMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A method-less marker: taps do nothing while it is null, and otherwise it is cast to the
     * standings MatchesFragment.
     */
    public PointsMatchClickListener clickListener;
    /**
     * Rows to show; the caller fills it and notifies the adapter so the list redraws.
     */
    public ArrayList<MatchItem> items = new ArrayList();
    public Activity activity;
    /**
     * The bold face is loaded once in the constructor and shared by every holder's goal views.
     * Typeface.createFromAsset throws when Poppins-Bold.otf is missing from the assets.
     */
    public Typeface typeface;

    public interface PointsMatchClickListener {

    }

    public PointsMatchAdapter(Activity activity) {
        this.activity = activity;
        this.typeface = Typeface.createFromAsset(activity.getAssets(), "Poppins-Bold.otf");
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PointsMatchAdapter.PointsMatchHolder pointsMatchHolder = (PointsMatchAdapter.PointsMatchHolder) viewHolder;
        // The month key is shown as it is, and a null key shows as "null".
        String substring = this.items.get(i).monthKey;
        pointsMatchHolder.dateLabel.setText(new StringBuilder("").append(substring).toString());
        TextView textView2 = pointsMatchHolder.homeTeamName;
        textView2.setText(new StringBuilder("").append(this.items.get(i).homeName).toString());
        TextView textView3 = pointsMatchHolder.awayTeamName;
        textView3.setText(new StringBuilder("").append(this.items.get(i).awayName).toString());

        Glide.with(this.activity).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.items.get(i).homeId + ".png").fitCenter()
                .placeholder(R.drawable.ic_placeholder).into(pointsMatchHolder.homeTeamLogo);
        Glide.with(this.activity).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.items.get(i).awayId + ".png").fitCenter()
                .placeholder(R.drawable.ic_placeholder).into(pointsMatchHolder.awayTeamLogo);
        // "2 - 1" gives 2 and 1; a score without the separator, such as "---", goes into both.
        String[] goals = this.items.get(i).score.split(" - ");
        // split takes a regex, and " - " has no special characters, so it matches literally. score
        // must be non-null.
        pointsMatchHolder.homeGoals.setText(goals[0]);
        pointsMatchHolder.awayGoals.setText(goals[goals.length - 1]);
        // The order of the checks decides the label: cancelled beats every other flag, then not
        // started, then finished. For example, started and finished both true gives "Match
        // Finish", and started alone gives "Match Started".
        if (this.items.get(i).cancelled) {
            pointsMatchHolder.statusLabel.setText("Match Cancel");
        } else if (!this.items.get(i).started) {
            pointsMatchHolder.statusLabel.setText("Match Not Started");
        } else if (this.items.get(i).finished) {
            pointsMatchHolder.statusLabel.setText("Match Finish");
        } else {
            pointsMatchHolder.statusLabel.setText("Match Started");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates its own adeptor_pointmatches layout, which holds lbl_date in place of
        // lbl_country.
        return new PointsMatchHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adeptor_pointmatches, viewGroup, false));
    }

    /**
     * Looks up the card's views and applies the fonts once per inflated row, so binds only set
     * text and images.
     */
    public class PointsMatchHolder extends RecyclerView.ViewHolder {
        public ImageView awayTeamLogo;
        public TextView awayTeamName;
        public TextView awayGoals;
        public TextView dateLabel;
        public ImageView homeTeamLogo;
        public TextView homeTeamName;
        public TextView homeGoals;
        public RelativeLayout layout;
        public TextView statusLabel;

        public PointsMatchHolder(View view) {
            super(view);
            // layout must be found before applyTypeface runs at the end of this constructor, which
            // walks it.
            this.layout = (RelativeLayout) view.findViewById(R.id.relmain);
            ((CardView) view.findViewById(R.id.cardviews)).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PointsMatchAdapter.this.clickListener != null) {
                        int position = PointsMatchHolder.this.getAdapterPosition();
                        // clickListener must be this MatchesFragment, or the cast throws
                        // ClassCastException.
                        MatchesFragment fragment = (MatchesFragment) PointsMatchAdapter.this.clickListener;
                        // Ids and the score are passed straight from the fragment's matches,
                        // without conversion. The home team id appears twice.
                        ActivityMatchDetail.setMatchInfo(fragment.matches.get(position).id, fragment.matches.get(position).homeId,
                                fragment.matches.get(position).awayId, fragment.matches.get(position).homeName,
                                fragment.matches.get(position).homeId, fragment.matches.get(position).score,
                                fragment.matches.get(position).awayName);
                        Intent intent = new Intent(fragment.getContext(), ActivityMatchDetail.class);
                        // The position is also passed as a String extra under "Position".
                        intent.putExtra("Position", "" + position);
                        fragment.startActivity(intent);
                    }
                }
            });
            this.dateLabel = (TextView) view.findViewById(R.id.lbl_date);
            TextView timeLabel = (TextView) view.findViewById(R.id.lbl_time);
            this.homeTeamName = (TextView) view.findViewById(R.id.hometeam_name);
            this.homeTeamLogo = (ImageView) view.findViewById(R.id.iv_hometeamlogo);
            this.awayTeamName = (TextView) view.findViewById(R.id.awayteam_name);
            this.homeGoals = (TextView) view.findViewById(R.id.goal_hometeam);
            this.awayGoals = (TextView) view.findViewById(R.id.goal_awayteam);
            this.awayTeamLogo = (ImageView) view.findViewById(R.id.iv_awayteamlogo);
            this.statusLabel = (TextView) view.findViewById(R.id.lbl_status);
            // The regular face goes on first across the whole row, then the bold face on the goal
            // views. Swapping these steps would leave the goals in the regular face.
            PointsMatchAdapter.this.applyTypeface(PointsMatchAdapter.this.activity, this.layout);
            this.awayGoals.setTypeface(PointsMatchAdapter.this.typeface);
            this.homeGoals.setTypeface(PointsMatchAdapter.this.typeface);
        }
    }

    // Recursively sets the regular font on every TextView below the given view
    public void applyTypeface(Context context, View view) {
        // A new Typeface is created from the asset for each TextView. An exception thrown for one
        // view is caught in that nested call, so the walk goes on with its siblings.
        try {
            // A ViewGroup is walked, not styled; for example, a layout with two TextViews and a
            // nested group holding one more sets three fonts.
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    applyTypeface(context, viewGroup.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins-Regular.otf"));
            }
        } catch (Exception e) {
        }
    }
}
