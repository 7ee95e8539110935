/*
 * Shows the matches of one day, picked from a strip of day labels or from a date picker. A label
 * click, or the page becoming visible, computes a yyyyMMdd key from today plus an offset, stores
 * it in selectedDate and calls loadMatches, which sends a GET for a URL built around that key.
 * MatchResponseHandler caches the raw JSON per key in memory and in SharedPreferences, flattens
 * leagues into MatchDetail rows and hands them to the adapter. onCreateView finds every view the
 * other methods touch, so it must run before them. The progress dialog built in onCreate is
 * dismissed by both response paths.
 */
package app.match.view;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import ads.manager.AdManager;

import util.http.HttpHelper;

import app.data.details.MatchDetail;
import app.data.fixtures.FixtureSummary;
import app.ui.adapter.FinishedMatchAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as the adapter's match-click callback and as the click handler of all eight day labels; the
 * inner response handler reads and writes the fields below.
 */
public class MatchesFragment extends Fragment implements FinishedMatchAdapter.FinishedMatchClickListener, View.OnClickListener {


    /**
     * Created in onCreateView; each successful response replaces its items list.
     */
    public FinishedMatchAdapter matchAdapter;
    /**
     * Static, so every instance shares it and it outlives the fragment; each success swaps in a
     * new list holding the same rows as matchList.
     */
    public static ArrayList<MatchDetail> allMatches = new ArrayList<>();
    /**
     * Maps a yyyyMMdd key to the raw JSON body fetched for it; after each success the whole map is
     * also saved to SharedPreferences.
     */
    public HashMap<String, String> dataCache = new HashMap<>();
    public RecyclerView recyclerView;
    public RelativeLayout noMatchLayout;

    /**
     * Offsets from today: day1 is three days back, day2 two back, then yesterday, today and
     * tomorrow, day6 two ahead and day7 three ahead; day8 opens a date picker instead of naming a
     * fixed day.
     */
    public TextView yesterdayLabel;
    public TextView todayLabel;
    public TextView tomorrowLabel;
    public TextView day6Label;
    public TextView day7Label;
    public TextView day8Label;

    /**
     * resetDayButtons hides it whenever a day is chosen.
     */
    public CalendarView calendarView;

    public HorizontalScrollView dayScrollView;
    /**
     * Last parsed response, overwritten on each success.
     */
    public FixtureSummary matchData;
    /**
     * Rows of the day now loaded; the adapter is given this same list as its items.
     */
    public ArrayList<MatchDetail> matchList = new ArrayList<>();
 public FrameLayout adContainer;
    /**
     * Built in onCreate, before any view exists, so it is ready when the first request is made.
     */
    public ProgressDialog progressDialog;
    public View rootView;
    public TextView day1Label;
    public TextView day2Label;
    /**
     * yyyyMMdd key of the day last requested; the handler caches under this field's value when the
     * response arrives, so callers set it before calling loadMatches.
     */
    public String selectedDate;


    /**
     * The dialog cannot be cancelled by back or by an outside touch, so it stays until a response
     * callback dismisses it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matches, container, false);
        // Fills the MainContainer view with a native ad from the shared AdManager, using its first
        // AdMob id and the "big" style.
        AdManager adManager = AdManager.getInstance(getActivity());
        ViewGroup MatchesFragmentAd = (ViewGroup) rootView.findViewById(R.id.MainContainer);
        String admobId = adManager.admobNativeIds[0];
        String fbId = adManager.facebookNativeIds[0];
        adManager.loadAdmobNativeAd(MatchesFragmentAd, admobId, "big");
        noMatchLayout = rootView.findViewById(R.id.relnomatch);
        noMatchLayout.setVisibility(View.GONE);

        // Begins with yesterday's key; Locale.US gives ASCII digits whatever the device locale,
        // and setUserVisibleHint replaces it with today's key once the page is visible.
        String pattern = "yyyyMMdd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -1);

        selectedDate = simpleDateFormat.format(cal.getTime());

        dayScrollView = rootView.findViewById(R.id.scroollview);
        // A fixed first offset; the posted DayScrollRunnable later scrolls relative to today's
        // label.
        dayScrollView.scrollTo(481, 0);

        day1Label = rootView.findViewById(R.id.lbl_Day1);
        day2Label = rootView.findViewById(R.id.lbl_Day2);
        yesterdayLabel = rootView.findViewById(R.id.lbl_DayYesterday);
        todayLabel = rootView.findViewById(R.id.lbl_Daytoday);
        tomorrowLabel = rootView.findViewById(R.id.lbl_Daytommorow);
        day6Label = rootView.findViewById(R.id.lbl_Day6);
        day7Label = rootView.findViewById(R.id.lbl_Day7);
        day8Label = rootView.findViewById(R.id.lbl_Day8);

        day1Label.setOnClickListener(this);
        day2Label.setOnClickListener(this);
        yesterdayLabel.setOnClickListener(this);
        todayLabel.setOnClickListener(this);
        tomorrowLabel.setOnClickListener(this);
        day6Label.setOnClickListener(this);
        day7Label.setOnClickListener(this);
        day8Label.setOnClickListener(this);

        calendarView = rootView.findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener(new EmptyDateChangeListener(this));

        recyclerView = rootView.findViewById(R.id.rec_countryfavorite);

        // Label text uses yyyy-MM-dd in the default locale, unlike the yyyyMMdd request key.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.DAY_OF_YEAR, -3);
        Date currentTime = cal1.getTime();

        // Only day1, day2, day6 and day7 get computed text here, at offsets -3, -2, +2 and +3
        // days, the same offsets their clicks request in onClick.
        day1Label.setText("" + simpleDateFormat1.format(currentTime));

        Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.DAY_OF_YEAR, -2);
        Date currentTime2 = cal2.getTime();

        day2Label.setText("" + simpleDateFormat1.format(currentTime2));

        Calendar cal3 = Calendar.getInstance();
        cal3.add(Calendar.DAY_OF_YEAR, 2);
        Date currentTime3 = cal3.getTime();

        day6Label.setText("" + simpleDateFormat1.format(currentTime3));


        Calendar cal4 = Calendar.getInstance();
        cal4.add(Calendar.DAY_OF_YEAR, 3);
        Date currentTime4 = cal4.getTime();

        day7Label.setText("" + simpleDateFormat1.format(currentTime4));

        // One span lays the matches out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),1);
        recyclerView.setLayoutManager(gridLayoutManager);
        matchAdapter = new FinishedMatchAdapter(getActivity());
        recyclerView.setAdapter(matchAdapter);
        // The adapter reports match clicks back through this fragment.
        matchAdapter.clickListener = this;
        // Posting runs the scroll after the pending layout pass, when today's label has real
        // bounds; before layout its bottom is still 0.
        dayScrollView.post(new DayScrollRunnable(this));

        adContainer = rootView.findViewById(R.id.mAdcotenerview);
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getActivity().getResources().getString(R.string.BannerAdsId));
        // Runs once at start; every day click calls it again.
        showBanners();
        // A page made visible before it is attached (a pager's first page) loads here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return rootView;
    }

    /**
     * Each time the page becomes visible the list reloads for today, whichever day was chosen
     * before; the isAdded check keeps getResources, which needs an attached fragment, from running
     * early.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            LiveMatchesFragment.shouldRefresh = true;
            String pattern = "yyyyMMdd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
            Calendar cal = Calendar.getInstance();
            // Adding zero days keeps the current date, so the key is today's.
            cal.add(Calendar.DAY_OF_YEAR, 0);

            selectedDate = simpleDateFormat.format(cal.getTime());

            loadMatches(selectedDate);
        }
    }

    /**
     * The URL is the first string resource, then the date key, then the second; each call makes
     * its own client through HttpHelper, passing the progress dialog, and its own
     * MatchResponseHandler. The argument only shapes the URL, while the cache key comes from
     * selectedDate.
     */
    public void loadMatches(String seletedDate) {
        System.out.println("====Selected=>" + seletedDate);

        HttpHelper.createClient(progressDialog, 2000, 2000)
                .get(getResources().getString(R.string.mDateMatchUrl1) + seletedDate + getResources().getString(R.string.mDateMatchUrl2), new MatchResponseHandler());

    }

    /**
     * Called before onClick highlights one label, it returns all eight to the unselected shape and
     * text colour, and swaps the calendar out and the list in so the list shows after any day
     * choice.
     */
    public void resetDayButtons() {
        day1Label.setBackgroundResource(R.drawable.un_seletedshape);
        day2Label.setBackgroundResource(R.drawable.un_seletedshape);
        todayLabel.setBackgroundResource(R.drawable.un_seletedshape);
        yesterdayLabel.setBackgroundResource(R.drawable.un_seletedshape);
        tomorrowLabel.setBackgroundResource(R.drawable.un_seletedshape);
        day6Label.setBackgroundResource(R.drawable.un_seletedshape);
        day7Label.setBackgroundResource(R.drawable.un_seletedshape);
        day8Label.setBackgroundResource(R.drawable.un_seletedshape);
        day1Label.setTextColor(getResources().getColor(R.color.unselectedtext));
        day2Label.setTextColor(getResources().getColor(R.color.unselectedtext));
        todayLabel.setTextColor(getResources().getColor(R.color.unselectedtext));
        yesterdayLabel.setTextColor(getResources().getColor(R.color.unselectedtext));
        tomorrowLabel.setTextColor(getResources().getColor(R.color.unselectedtext));
        day6Label.setTextColor(getResources().getColor(R.color.unselectedtext));
        day7Label.setTextColor(getResources().getColor(R.color.unselectedtext));
        day8Label.setTextColor(getResources().getColor(R.color.unselectedtext));

        if (calendarView.getVisibility() == View.VISIBLE) {
            calendarView.setVisibility(View.GONE);
        }

        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Inner rather than static, so it reaches the fragment's fields and views; it needs those that
     * onCreateView found.
     */
    public class MatchResponseHandler extends AsyncHttpResponseHandler {


        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Decodes the body with the platform's default charset.
            String result = new String(responseBody);
            Log.d("FragmentMatches=>", "onSuccess: " + result);

            // Cache the raw response under the selected date.
            if (dataCache == null) {
                dataCache = new HashMap<>();
                dataCache.put(selectedDate, result);
            } else {
                dataCache.put(selectedDate, result);
            }

            // Saves the whole cache as one JSON string under the "MatchData" key of the
            // "MatchData" preferences file; commit writes at once on the callback's thread, and
            // the context is taken from the adapter's activity field.
            Context context = matchAdapter.activity;
            SharedPreferences sharedPreferences = context.getSharedPreferences("MatchData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String json = gson.toJson(dataCache);
            editor.putString("MatchData", json);
            editor.commit();
            matchData = new FixtureSummary();
            // The TypeToken gives Gson the target type, here simply FixtureSummary.
            Type type = new TypeToken<FixtureSummary>() {
            }.getType();
            matchData = new Gson().fromJson(result, type);


            // Fresh lists, so the previous day's rows are dropped, not added to; the adapter keeps
            // its old list until the swap below.
            allMatches = new ArrayList<>();
            matchList = new ArrayList<>();

            // One row per match, leagues in response order and matches in order within each; this
            // needs a parsed object with a leagues list, each league with a matches list and each
            // match with home, away and status.
            for (int k = 0; k < matchData.getLeagues().size(); k++) {

                for (int j = 0; j < matchData.getLeagues().get(k).getMatches().size(); j++) {
                    MatchDetail matchDetail = new MatchDetail();

                    matchDetail.homeTeamId = matchData.getLeagues().get(k).getMatches().get(j).getHome().getId();
                    matchDetail.matchId = matchData.getLeagues().get(k).getMatches().get(j).getId();

                    matchDetail.homeTeamName = matchData.getLeagues().get(k).getMatches().get(j).getHome().getName();
                    matchDetail.homeGoals = matchData.getLeagues().get(k).getMatches().get(j).getHome().getScore();
                    matchDetail.awayTeamId = matchData.getLeagues().get(k).getMatches().get(j).getAway().getId();
                    matchDetail.awayTeamName = matchData.getLeagues().get(k).getMatches().get(j).getAway().getName();
                    matchDetail.awayGoals = matchData.getLeagues().get(k).getMatches().get(j).getAway().getScore();
                    matchDetail.time = matchData.getLeagues().get(k).getMatches().get(j).getTimeTS();
                    boolean isCancelled = matchData.getLeagues().get(k).getMatches().get(j).getStatus().getCancelled();
                    boolean isFinished = matchData.getLeagues().get(k).getMatches().get(j).getStatus().getFinished();
                    boolean isStarted = matchData.getLeagues().get(k).getMatches().get(j).getStatus().getStarted();
                    // country holds the league's name, and leagues the full league list of the
                    // response, shared by every row.
                    matchDetail.country = matchData.getLeagues().get(k).getName();
                    matchDetail.leagues = matchData.getLeagues();

                    // The first matching branch wins: cancelled, then finished, then started; any
                    // other state is a match not yet started.
                    if (matchData.getLeagues().get(k).getMatches().get(j).getStatus().getCancelled()) {
                        matchDetail.status = "Match Cancel";
                    } else if (matchData.getLeagues().get(k).getMatches().get(j).getStatus().getCancelled()
                            && matchData.getLeagues().get(k).getMatches().get(j).getStatus().getFinished()) {
                        matchDetail.status = "Match Cancel";
                    } else if (!matchData.getLeagues().get(k).getMatches().get(j).getStatus().getCancelled()
                            && matchData.getLeagues().get(k).getMatches().get(j).getStatus().getFinished()) {
                        // A match flagged both finished and started gets this value, because the
                        // finished test is reached before the started one.
                        matchDetail.status = "Match Finish";
                    } else if (matchData.getLeagues().get(k).getMatches().get(j).getStatus().getStarted()) {
                        matchDetail.status = "Match started";
                    } else {
                        matchDetail.status = "Match Not Started";
                    }

                    // The same object goes into both lists, so a change to a row shows in each.
                    allMatches.add(matchDetail);
                    matchList.add(matchDetail);

                }
            }


            // The no-match panel shows when the response holds no match for the day.
            noMatchLayout.setVisibility(matchList.size() > 0 ? View.GONE : View.VISIBLE);
            // Dismissed only after the rows are built, so the spinner stays up while parsing runs.
            progressDialog.dismiss();

            // The adapter takes matchList itself, not a copy, and redraws every row.
            matchAdapter.items = matchList;
            matchAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            progressDialog.dismiss();
            Log.d("FragmentMatches=>", "onFailure: " + error.getMessage());
            noMatchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each fixed-day case keeps one order: clear all highlights, highlight the clicked label,
     * compute the key from today plus the label's offset, store it in selectedDate, load, then
     * refresh promos. For example, day2 subtracts two days, so the day two before today is
     * requested.
     */
    @Override
    public void onClick(View view) {
        DatePickerDialog picker;

        switch (view.getId()) {
            case R.id.lbl_Day1:
                resetDayButtons();
                day1Label.setBackgroundResource(R.drawable.selected_shape);
                day1Label.setTextColor(getResources().getColor(R.color.white));

                String pattern1 = "yyyyMMdd";
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(pattern1, Locale.US);
                Calendar cal1 = Calendar.getInstance();
                cal1.add(Calendar.DAY_OF_YEAR, -3);

                selectedDate = simpleDateFormat1.format(cal1.getTime());

                loadMatches(selectedDate);
                showBanners();
                break;
            case R.id.lbl_Day2:
                resetDayButtons();
                day2Label.setBackgroundResource(R.drawable.selected_shape);
                day2Label.setTextColor(getResources().getColor(R.color.white));

                String pattern2 = "yyyyMMdd";
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(pattern2, Locale.US);
                Calendar cal2 = Calendar.getInstance();
                cal2.add(Calendar.DAY_OF_YEAR, -2);

                selectedDate = simpleDateFormat2.format(cal2.getTime());

                loadMatches(selectedDate);
                showBanners();
                break;
            case R.id.lbl_DayYesterday:
                resetDayButtons();
                yesterdayLabel.setBackgroundResource(R.drawable.selected_shape);
                yesterdayLabel.setTextColor(getResources().getColor(R.color.white));

                String pattern3 = "yyyyMMdd";
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(pattern3, Locale.US);
                Calendar cal3 = Calendar.getInstance();
                cal3.add(Calendar.DAY_OF_YEAR, -1);

                selectedDate = simpleDateFormat3.format(cal3.getTime());

                loadMatches(selectedDate);
                showBanners();
                break;
            case R.id.lbl_Daytoday:
                resetDayButtons();
                todayLabel.setBackgroundResource(R.drawable.selected_shape);
                todayLabel.setTextColor(getResources().getColor(R.color.white));

                String pattern5 = "yyyyMMdd";
                SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat(pattern5, Locale.US);
                Calendar cal5 = Calendar.getInstance();
                // No offset is added here, so the key is today's date.
                selectedDate = simpleDateFormat5.format(cal5.getTime());

                loadMatches(selectedDate);
                showBanners();
                break;
            case R.id.lbl_Daytommorow:
                resetDayButtons();
                tomorrowLabel.setBackgroundResource(R.drawable.selected_shape);
                tomorrowLabel.setTextColor(getResources().getColor(R.color.white));

                String pattern6 = "yyyyMMdd";
                SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat(pattern6, Locale.US);
                Calendar cal6 = Calendar.getInstance();
                cal6.add(Calendar.DAY_OF_YEAR, 1);

                selectedDate = simpleDateFormat6.format(cal6.getTime());

                loadMatches(selectedDate);
                showBanners();
                break;
            case R.id.lbl_Day6:
                resetDayButtons();
                day6Label.setBackgroundResource(R.drawable.selected_shape);
                day6Label.setTextColor(getResources().getColor(R.color.white));

                String pattern4 = "yyyyMMdd";
                SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat(pattern4, Locale.US);
                Calendar cal4 = Calendar.getInstance();
                cal4.add(Calendar.DAY_OF_YEAR, 2);
                selectedDate = simpleDateFormat4.format(cal4.getTime());

                loadMatches(selectedDate);
                showBanners();
                break;
            case R.id.lbl_Day7:
                resetDayButtons();
                day7Label.setBackgroundResource(R.drawable.selected_shape);
                day7Label.setTextColor(getResources().getColor(R.color.white));

                String pattern7 = "yyyyMMdd";
                SimpleDateFormat simpleDateFormat7 = new SimpleDateFormat(pattern7, Locale.US);
                Calendar cal7 = Calendar.getInstance();
                cal7.add(Calendar.DAY_OF_YEAR, 3);
                selectedDate = simpleDateFormat7.format(cal7.getTime());

                loadMatches(selectedDate);
                showBanners();
                break;
            case R.id.lbl_Day8:
                resetDayButtons();
                day8Label.setBackgroundResource(R.drawable.selected_shape);
                day8Label.setTextColor(getResources().getColor(R.color.white));

                // Seeds the picker with today; Calendar.MONTH counts from 0, the same base the
                // picker reports back, which DatePickListener corrects. Nothing loads until a date
                // is set, so a dismissed picker leaves the old list with day8 highlighted.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);


                picker = new DatePickerDialog(
                        getContext(), new DatePickListener(this), mYear, mMonth, mDay);

                picker.show();
                showBanners();

                break;

        }
    }

    /**
     * Reads two flags from MyPreference, each compared with "1": the promo flag shows two images
     * with a click-through, and the ad-label flag shows the ads and ads2 views. This method only
     * makes views visible, so once shown they stay shown.
     */
    public final void showBanners() {
        if (MyPreference.getPromoStatus().equals("1")){
            ImageView img1 = rootView.findViewById(R.id.img1);
            img1.setVisibility(View.VISIBLE);
            // Both images take URLs from MyPreference.imageUrls at indexes computed with bounds 0
            // and 11.
            Glide.with(getContext()).load(MyPreference.imageUrls.get(MyPreference.randomIndex(0,11))).into(img1);
            ImageView img2 = rootView.findViewById(R.id.img2);
            img2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(MyPreference.imageUrls.get(MyPreference.randomIndex(0,11))).into(img2);

            // Each call sets a new listener in place of the last; it opens the promo link with the
            // fragment's context at click time.
            img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPreference.openPromoLink(getContext());
                }
            });

            img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPreference.openPromoLink(getContext());
                }
            });
        }

        if (MyPreference.getAdLabelStatus().equals("1")){
            rootView.findViewById(R.id.ads).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ads2).setVisibility(View.VISIBLE);

        }
    }
}
