/*
 * Binds league rows, one per CountryEntry in leagueList, each showing the entry's url as text, a
 * logo fetched by Glide and a heart icon. The heart state is read from favoriteName on every bind
 * and flipped in place on click. Each click is also reported to the listener, cast to
 * LeaguesFragment, with the new state, the entry's index in leagues, its title and its url. Each
 * holder applies the Poppins font to its row once, when it is built.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jayshreerama.ramramharehar.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.countries.CountryEntry;
import app.data.models.FlagText;
import app.match.view.LeaguesFragment;
import crypto.SafeDecrypter;

/**
 * Rows come from `leagueList`. `favoriteName` holds the url values whose rows are drawn as
 * favorites. A heart reports the row's index in `leagues`, the unfiltered list. `favoriteMap` is
 * not read in this class.
 */
public class FavoriteLeaguesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context for Glide loads and font assets; set by the constructor.
     */
    public Activity activity;
    /**
     * A null value skips the report; otherwise it must be a LeaguesFragment at run time, because
     * the click handler casts it.
     */
    public FavoriteChangeListener listener;
    /**
     * Read only to find the index passed to updateFavorites; it stays null until something outside
     * assigns it.
     */
    public ArrayList<CountryEntry> leagues;
    public ArrayList<String> favoriteName = new ArrayList();
    public HashMap<Integer, ArrayList<FlagText>> favoriteMap = new HashMap();
    /**
     * The rows actually shown; getItemCount and onBindViewHolder read it by position.
     */
    public ArrayList<CountryEntry> leagueList = new ArrayList();

    /**
     * The click handler reads getAdapterPosition at click time, so it acts on the row's current
     * position rather than the one the holder was created for.
     */
    public class LeagueViewHolder extends RecyclerView.ViewHolder {
        public ImageView favoriteBt;
        public TextView lblleaguename;
        public ImageView logo;
        public RelativeLayout relativeMain;

        public LeagueViewHolder(View view) {
            super(view);
            CardView cardView = view.findViewById(R.id.cardview);
            this.relativeMain = (RelativeLayout) view.findViewById(R.id.relmain);
            this.lblleaguename = (TextView) view.findViewById(R.id.lbl_name);
            this.favoriteBt = (ImageView) view.findViewById(R.id.iv_btfavorite);
            this.logo = (ImageView) view.findViewById(R.id.iv_logo);
            FavoriteLeaguesAdapter.this.applyTypeface(FavoriteLeaguesAdapter.this.activity, this.relativeMain);
            // The click flips the icon at once, based on whether `favoriteName` contains the row's
            // url, and updates `favoriteName` to match, so the next click reads the new state.
            this.favoriteBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LeagueViewHolder.this.getOuter().favoriteName.contains(LeagueViewHolder.this.getOuter().leagueList.get(LeagueViewHolder.this.getAdapterPosition()).url)) {
                        LeagueViewHolder.this.favoriteBt.setBackgroundResource(R.drawable.ic_favaritedark);
                        // remove(Object) drops the first occurrence of the url.
                        LeagueViewHolder.this.getOuter().favoriteName.remove(LeagueViewHolder.this.getOuter().leagueList.get(LeagueViewHolder.this.getAdapterPosition()).url);
                        // indexOf finds the row object in leagues by equals and gives -1 when it
                        // is not there.
                        if (LeagueViewHolder.this.getOuter().listener != null) {
                            ((LeaguesFragment) LeagueViewHolder.this.getOuter().listener).updateFavorites(false, LeagueViewHolder.this.getOuter().leagues.indexOf(LeagueViewHolder.this.getOuter().leagueList.get(LeagueViewHolder.this.getAdapterPosition())), LeagueViewHolder.this.getOuter().leagueList.get(LeagueViewHolder.this.getAdapterPosition()).title, LeagueViewHolder.this.getOuter().leagueList.get(LeagueViewHolder.this.getAdapterPosition()).url);
                            return;
                        }
                        return;
                    }
                    LeagueViewHolder.this.favoriteBt.setBackgroundResource(R.drawable.ic_favarite_red);
                    LeagueViewHolder.this.getOuter().favoriteName.add(LeagueViewHolder.this.getOuter().leagueList.get(LeagueViewHolder.this.getAdapterPosition()).url);
                    if (LeagueViewHolder.this.getOuter().listener != null) {
                        ((LeaguesFragment) LeagueViewHolder.this.getOuter().listener).updateFavorites(true, LeagueViewHolder.this.getOuter().leagues.indexOf(LeagueViewHolder.this.getOuter().leagueList.get(LeagueViewHolder.this.getAdapterPosition())), LeagueViewHolder.this.getOuter().leagueList.get(LeagueViewHolder.this.getAdapterPosition()).title, LeagueViewHolder.this.getOuter().leagueList.get(LeagueViewHolder.this.getAdapterPosition()).url);
                    }
                }
            });
        }

        /**
         * Gives the click handler access to the enclosing adapter's lists and listener.
         */
        final FavoriteLeaguesAdapter getOuter() {
            return FavoriteLeaguesAdapter.this;
        }
    }

    /**
     * Declares no methods, so the click handler casts to LeaguesFragment to reach updateFavorites.
     */
    public interface FavoriteChangeListener {
    }

    @Override
    public int getItemCount() {
        return this.leagueList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeagueViewHolder viewHolder = (LeagueViewHolder) holder;
        viewHolder.lblleaguename.setText(new StringBuilder().append("").append(this.leagueList.get(position).url).toString());
        // The logo address is the text returned by SafeDecrypter.decryptOrEmpty, followed by the
        // lowercased title and ".png"; a failed load shows ic_placeholder.
        RequestBuilder<Drawable> error = Glide.with(this.activity).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.leagueList.get(position).title.toLowerCase() + ".png").fitCenter().error(R.drawable.ic_placeholder);
        error.into(viewHolder.logo);
        System.out.println("===>>POS==>>NAME=>>" + this.leagueList.get(position).title);
        // Both branches set the icon because holders are recycled; skipping one would leave the
        // previous row's heart on this row.
        if (this.favoriteName.contains(this.leagueList.get(position).url)) {
            System.out.println("===>>POS==>>>RED=>>TRUE=>");
            viewHolder.favoriteBt.setBackgroundResource(R.drawable.ic_favarite_red);
            return;
        }
        System.out.println("===>>POS==>>>DARK=>>FALSE=>");
        viewHolder.favoriteBt.setBackgroundResource(R.drawable.ic_favaritedark);
    }

    public FavoriteLeaguesAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeagueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adeptorleagues, parent, false));
    }

    /**
     * Walks the view tree depth first and gives every TextView the Poppins-Regular.otf asset font,
     * creating a new Typeface per TextView. An exception is caught in the call where it occurs, so
     * the walk goes on with the next sibling.
     */
    public void applyTypeface(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    applyTypeface(context, vg.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins-Regular.otf"));
            }
        } catch (Exception e) {
        }
    }
}
