/*
 * Shows a selectable list of countries in a RecyclerView, each row with a name, a flag loaded by
 * Glide and a check mark. setData swaps in the list and redraws, and onBindViewHolder fills a row
 * from the entry at its position. Tapping a row flips its check mark, records the new state in the
 * static selectedPositions map keyed by adapter position, and reports the position and state to
 * the listener. onBindViewHolder reads that map to decide whether to show the mark.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import app.data.countries.CountryEntry;
import crypto.SafeDecrypter;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;

    public ArrayList<CountryEntry> countries = new ArrayList<>();
    public CountrySelectionListener listener;
    /**
     * Static, so one map is shared by every CountryAdapter instance. Keys are adapter positions
     * rather than entries, so a list replaced through setData keeps the marks at the same
     * positions.
     */
    public static HashMap<Integer, Boolean> selectedPositions = new HashMap<>();

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView nameText;
        public ImageView flagImage;
        public RelativeLayout checkIcon;

        public CountryViewHolder(View itemView) {
            super(itemView);
            this.layout = (LinearLayout) itemView.findViewById(R.id.relmain);
            this.checkIcon = (RelativeLayout) itemView.findViewById(R.id.iv_Countrycheck);
            this.flagImage = (ImageView) itemView.findViewById(R.id.iv_Countryflag);
            this.nameText = (TextView) itemView.findViewById(R.id.lbl_countryname);
            this.layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the check mark as
                    // currently shown decides whether this tap deselects or selects.
                    if (CountryViewHolder.this.checkIcon.getVisibility() == 0) {
                        CountryViewHolder.this.checkIcon.setVisibility(8);
                        selectedPositions.put(Integer.valueOf(CountryViewHolder.this.getAdapterPosition()), Boolean.valueOf(false));
                        if (listener != null) {
                            listener.onItemClickListener(getAdapterPosition(), false);
                        }

                    } else {

                        CountryViewHolder.this.checkIcon.setVisibility(0);
                        if (listener != null) {
                            listener.onItemClickListener(getAdapterPosition(), true);
                            selectedPositions.put(Integer.valueOf(CountryViewHolder.this.getAdapterPosition()), Boolean.valueOf(true));
                        }
                    }
                }
            });
        }
    }

    public interface CountrySelectionListener {
        /**
         * Receives the tapped adapter position and whether that row is now checked.
         */
        void onItemClickListener(int position, boolean isChecked);
    }

    public CountryAdapter(Activity activity) {
        new HashMap<>();
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it appear only after another
     * notify call.
     */
    public void setData(ArrayList<CountryEntry> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adeptorcountryselection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder Viewholder = (CountryViewHolder) holder;
        // The url field is shown as the row's name, while title, lowercased, names the flag image.
        Viewholder.nameText.setText("" + this.countries.get(position).url);
        // The flag address is the string SafeDecrypter.decryptOrEmpty returns for the fixed
        // argument, then the lowercased title and ".png"; a title "IN" adds "in.png". Glide shows
        // ic_placeholder until the image loads.
        Glide.with(this.activity).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.countries.get(position).title.toLowerCase() + ".png").fitCenter().placeholder(R.drawable.ic_placeholder).into(Viewholder.flagImage);
        // A position with no entry counts as not selected.
        if (selectedPositions != null && selectedPositions.size() > 0) {
            // Boolean.TRUE.equals gives false for a missing key instead of throwing while unboxing
            // null.
            if (Boolean.TRUE.equals(selectedPositions.get(Integer.valueOf(position)))) {
                Viewholder.checkIcon.setVisibility(0);
            } else {
                Viewholder.checkIcon.setVisibility(8);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list from setData would throw here.
        return this.countries.size();
    }
}
