/*
 * Lists favourite countries as cards in a RecyclerView, each with a name, a logo loaded by Glide
 * and a red favourite icon. Each view holder sets the regular Poppins font on its views once,
 * through the recursive applyTypeface. Tapping a card, when a listener is set, writes the tapped
 * entry's name, logo address and adapter position into static fields of
 * ActivityLeagueDetailscreen, then starts that activity from the listener, which must be a
 * FavoriteFragment. The adapter has no setter; its rows come from the public countries list.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.data.countries.CountryEntry;
import app.match.view.FavoriteFragment;
import crypto.SafeDecrypter;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityLeagueDetailscreen;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public FavoriteListener listener;
    public ArrayList<CountryEntry> countries = new ArrayList<>();

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public LinearLayout container;
        public ImageView favoriteIcon;
        public RelativeLayout layout;
        public CircleImageView logoImage;
        public TextView nameText;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.lin_favorites);
            this.cardView = (CardView) itemView.findViewById(R.id.carview);
            this.layout = (RelativeLayout) itemView.findViewById(R.id.relmain);
            this.nameText = (TextView) itemView.findViewById(R.id.lbl_name);
            this.favoriteIcon = (ImageView) itemView.findViewById(R.id.iv_btfavorite);
            this.logoImage = (CircleImageView) itemView.findViewById(R.id.iv_logo);
            // Runs once per holder, so fonts are set when the row is created, not at each bind.
            FavoriteAdapter.this.applyTypeface(FavoriteAdapter.this.activity, this.layout);
            this.container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Without a listener the tap does nothing.
                    if (listener != null) {
                        Integer position = getAdapterPosition();
                        // The position is read again from getAdapterPosition() at click time so it
                        // matches the row currently shown.
                        String name = countries.get(getAdapterPosition()).url;
                        String code = countries.get(getAdapterPosition()).title;
                        // Throws ClassCastException unless the listener is a FavoriteFragment,
                        // which is also what launches the activity.
                        Fragment fragment = (FavoriteFragment) listener;
                        // Built the same way as the row logo: the decrypted fixed prefix, the
                        // lowercased title, then ".png".
                        String logo = SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + code.toLowerCase() + ".png";
                        // The detail screen reads the selected entry from these static fields
                        ActivityLeagueDetailscreen.countryName = name;
                        ActivityLeagueDetailscreen.countryImageUrl = logo;
                        // leagueId receives the adapter position, e.g. 2 for the third card, not
                        // an id taken from the entry.
                        ActivityLeagueDetailscreen.leagueId = position;
                        fragment.startActivity(new Intent(fragment.getActivity(), ActivityLeagueDetailscreen.class));
                    }
                }
            });
        }
    }

    public interface FavoriteListener {
    }

    /**
     * Walks the view tree depth first: each ViewGroup recurses into every child, and each TextView
     * (subclasses such as Button included) gets Poppins-Regular.otf from assets, with a new
     * Typeface made per view. Each call catches its own exception and returns quietly, so one
     * failing child does not stop its siblings.
     */
    public void applyTypeface(Context context, View view) {
        if (view != null) {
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
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adeptor_favorite, parent, false));
    }

    @Override
    public int getItemCount() {
        // Prints the list size to standard output on every call, and RecyclerView calls this
        // often.
        System.out.println("===>>>mSfs=>>" + this.countries.size());
        return this.countries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder Viewholder = (FavoriteViewHolder) holder;
        Viewholder.nameText.setText("" + this.countries.get(position).url);
        // Every row gets the red favourite drawable, whatever the entry holds.
        Viewholder.favoriteIcon.setBackgroundResource(R.drawable.ic_favaritered);
        Glide.with(this.activity).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.countries.get(position).title.toLowerCase() + ".png").fitCenter().placeholder(R.drawable.ic_placeholder).into(Viewholder.logoImage);
        // 0 is View.VISIBLE, so the card is shown on each bind.
        Viewholder.cardView.setVisibility(0);
    }

    public FavoriteAdapter(Activity activity) {
        new HashMap<>();
        new ArrayList<>();
        new HashMap<>();
        new HashMap<>();
        new FavoriteFragment();
        new ArrayList<>();
        this.activity = activity;
    }
}
