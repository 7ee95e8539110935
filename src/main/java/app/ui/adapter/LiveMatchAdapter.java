/*
 * Shows live matches as cards with the same row layout as the finished-match list. It fills time,
 * country, names, logos and goals from the public items list. The status always reads "Match Live"
 * and both win icons stay hidden. A card tap reads the static LiveMatchesFragment.liveMatches at
 * the tapped position, passes its fields to ActivityMatchDetail.setMatchInfo and starts that
 * activity, or shows a "No Data Found!" toast when that list is null or empty.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import app.match.view.LiveMatchesFragment;
import app.data.stats.MatchStats;
import crypto.SafeDecrypter;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityMatchDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class LiveMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows to show; the caller fills it and notifies the adapter so the list redraws.
     */
    public ArrayList<MatchStats> items = new ArrayList();
    /**
     * A method-less marker: taps do nothing while it is null, and otherwise it is cast to
     * LiveMatchesFragment.
     */
    public LiveMatchAdapter.LiveMatchClickListener clickListener;
    /**
     * Context for Glide's logo loads.
     */
    public Activity activity;

    public interface LiveMatchClickListener {
    }

    public LiveMatchAdapter(Activity activity) {
        this.activity = activity;
        Typeface.createFromAsset(activity.getAssets(), "Poppins-Bold.otf");
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Rewrites every view on each bind, and makes the root layout visible again first, so a
     * recycled row carries nothing over from a previous match.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LiveMatchAdapter.LiveMatchHolder liveMatchHolder = (LiveMatchAdapter.LiveMatchHolder) viewHolder;
        ((LiveMatchAdapter.LiveMatchHolder) viewHolder).layout.setVisibility(View.VISIBLE);
        TextView textView = liveMatchHolder.timeLabel;
        StringBuilder sb = new StringBuilder("");
        // Times are shown in GMT, not the device zone: 5400000 ms shows as "01:30:AM".
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTimeInMillis(this.items.get(i).time);
        sb.append(android.text.format.DateFormat.format("hh:mm:a", calendar).toString());
        textView.setText(sb.toString());
        TextView textView2 = liveMatchHolder.countryLabel;
        // A null country or team name becomes the text "null" through StringBuilder.append rather
        // than throwing.
        textView2.setText(new StringBuilder("").append(this.items.get(i).country).toString());
        TextView textView3 = liveMatchHolder.homeTeamName;
        textView3.setText(new StringBuilder("").append(this.items.get(i).homeTeamName).toString());
        TextView textView4 = liveMatchHolder.awayTeamName;
        textView4.setText(new StringBuilder("").append(this.items.get(i).awayTeamName).toString());

        // The logo URL is the decrypted prefix plus the team id plus ".png". The placeholder stays
        // until the image loads.
        Glide.with(this.activity).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.items.get(i).homeTeamId + ".png").fitCenter()
                .placeholder(R.drawable.ic_placeholder).into(liveMatchHolder.homeTeamLogo);
        Glide.with(this.activity).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.items.get(i).awayTeamId + ".png").fitCenter()
                .placeholder(R.drawable.ic_placeholder).into(liveMatchHolder.awayTeamLogo);

        // A null count shows "0"; for example, a null home count and 2 away reads 0 and 2.
        if (this.items.get(i).homeGoals == null) {
            liveMatchHolder.homeGoals.setText("0");
        } else {
            liveMatchHolder.homeGoals.setText(new StringBuilder("").append(this.items.get(i).homeGoals).toString());
        }
        if (this.items.get(i).awayGoals == null) {
            liveMatchHolder.awayGoals.setText("0");
        } else {
            liveMatchHolder.awayGoals.setText(new StringBuilder("").append(this.items.get(i).awayGoals).toString());
        }

        // The status text is fixed rather than read from the item, and both win icons are hidden
        // on every bind.
        liveMatchHolder.statusLabel.setText("Match Live");
        liveMatchHolder.homeTeamWinIcon.setVisibility(View.INVISIBLE);
        liveMatchHolder.awayTeamWinIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same adeptormatches row layout as FinishedMatchAdapter, so both holders find
        // the same view ids.
        return new LiveMatchAdapter.LiveMatchHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adeptormatches, viewGroup, false));
    }

    /**
     * Looks up the row's views once per inflated row. It is an inner class so the tap handler can
     * reach clickListener and the adapter position.
     */
    public class LiveMatchHolder extends RecyclerView.ViewHolder {
        public ImageView awayTeamLogo;
        public TextView awayTeamName;
        public ImageView awayTeamWinIcon;
        public TextView awayGoals;
        public TextView countryLabel;
        public ImageView homeTeamLogo;
        public TextView homeTeamName;
        public ImageView homeTeamWinIcon;
        public TextView homeGoals;
        /**
         * Root of the row; set visible on every bind.
         */
        public RelativeLayout layout;
        public TextView statusLabel;
        public TextView timeLabel;

        public LiveMatchHolder(View view) {
            super(view);
            this.layout = (RelativeLayout) view.findViewById(R.id.relmain);
            this.timeLabel = (TextView) view.findViewById(R.id.lbl_time);
            this.countryLabel = (TextView) view.findViewById(R.id.lbl_country);
            this.homeTeamWinIcon = (ImageView) view.findViewById(R.id.iv_hometeamwin);
            this.awayTeamWinIcon = (ImageView) view.findViewById(R.id.iv_awayteamwin);
            this.awayTeamWinIcon.setVisibility(View.INVISIBLE);
            this.awayTeamWinIcon.setVisibility(View.INVISIBLE);
            this.homeTeamName = (TextView) view.findViewById(R.id.hometeam_name);
            this.homeTeamLogo = (ImageView) view.findViewById(R.id.iv_hometeamlogo);
            this.awayTeamName = (TextView) view.findViewById(R.id.awayteam_name);
            this.homeGoals = (TextView) view.findViewById(R.id.goal_hometeam);
            this.awayGoals = (TextView) view.findViewById(R.id.goal_awayteam);
            this.awayTeamLogo = (ImageView) view.findViewById(R.id.iv_awayteamlogo);
            this.statusLabel = (TextView) view.findViewById(R.id.lbl_status);
            ((CardView) view.findViewById(R.id.cardviews)).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LiveMatchAdapter.this.clickListener != null) {
                        int position = LiveMatchHolder.this.getAdapterPosition();
                        // clickListener must be a LiveMatchesFragment here, or this cast throws
                        // ClassCastException.
                        Fragment fragment = (LiveMatchesFragment) LiveMatchAdapter.this.clickListener;
                        // The static list is read at tap time, so the tap uses whatever the
                        // fragment holds at that moment.
                        ArrayList<MatchStats> matchList = LiveMatchesFragment.liveMatches;
                        // The details come from the fragment's list, not from this adapter's items
                        if (matchList != null && matchList.size() > 0) {
                            // Arguments in order: match id, home id, away id, home name, home id
                            // again, home goals, away name. The StringBuilder forms turn each
                            // value into text, and a null value arrives as "null".
                            ActivityMatchDetail.setMatchInfo(new StringBuilder("").append(LiveMatchesFragment.liveMatches.get(position).matchId).toString(),
                                    new StringBuilder("").append(LiveMatchesFragment.liveMatches.get(position).homeTeamId).toString(),
                                    new StringBuilder("").append(LiveMatchesFragment.liveMatches.get(position).awayTeamId).toString(),
                                    LiveMatchesFragment.liveMatches.get(position).homeTeamName,
                                    new StringBuilder("").append(LiveMatchesFragment.liveMatches.get(position).homeTeamId).toString(),
                                    new StringBuilder("").append(LiveMatchesFragment.liveMatches.get(position).homeGoals).toString(),
                                    LiveMatchesFragment.liveMatches.get(position).awayTeamName);
                            Intent intent = new Intent(fragment.getContext(), ActivityMatchDetail.class);
                            // The position is also passed to the activity as a String extra under
                            // "Position".
                            intent.putExtra("Position", "" + position);
                            fragment.startActivity(intent);
                        } else {
                            // The toast uses the fragment's activity as its context.
                            Toast.makeText(fragment.getActivity(), "No Data Found!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }
}
