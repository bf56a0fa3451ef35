/*
 * Shows the end-of-game summary, filled from the Intent extras time, gridSize, wordCount and
 * hintsUsed, stamps each stat row in turn, and offers a rewarded video worth three extra hints.
 * onCreate builds the sign-in client and picks the leaderboard and achievement ids from the stored
 * difficulty and time mode. It then submits at once if a Google account is signed in, or otherwise
 * starts the sign-in screen with request code 9001 and retries after ten seconds. The
 * scoresSubmitted flag is shared by onCreate, onActivityResult and that retry, so the unlock and
 * submit pair runs once per activity. The ad runs as a cycle: loadRewardedVideo, then
 * onRewardedVideoAdLoaded enables the video button, then the dialog's play button shows the ad,
 * then onRewarded and onRewardedVideoAdClosed grant hints, fly a coin and load the next ad.
 */
package com.belvivan.word.search.games.free.activity;

import android.accounts.Account;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import androidx.core.content.ContextCompat;
import com.belvivan.word.search.games.free.R;

import app.game.core.main.base.ui.consent.Consent;
import app.ui.listeners.CoinAnimationListener;
import app.ui.listeners.PathAnimationListener;
import app.ui.listeners.ResultSignInListener;
import app.ui.listeners.StampAnimationListener;

import d.b.b.b.d.m.n.r;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import d.b.b.b.h.u;
import d.b.b.b.i.a.em2;
import d.b.b.b.i.j.e0;
import d.b.b.b.i.j.e_2;
import d.b.b.b.i.j.k;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import prefs.Prefs;

/**
 * Acts as its own touch and click listener for every button and as the listener for the rewarded
 * video ad. Leaving sets result code 1 for play again and 2 for home or back.
 */
public class ResultActivity
        extends Activity
        implements View.OnTouchListener, View.OnClickListener, RewardedVideoAdListener {
    /**
     * Static, so the value chosen in onCreate outlives this instance, and a later instance whose
     * stored difficulty is outside 0 to 8 keeps the previous id. The initial string is used only
     * when no instance has yet set an id.
     */
    public static String achievementId = "achievement";
    /**
     * Set together with achievementId by the difficulty switch in onCreate, and read by
     * submitScore both to fetch and to submit the score.
     */
    public static String leaderboardId = "leaderboards";
    /**
     * Replaced by a fresh reference to the "Admob" node on every call to loadRewardedVideo.
     */
    public DatabaseReference adConfigRef;
    /**
     * Ad unit id read from the database on each load and passed straight to loadAd.
     */
    public String rewardedAdId;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Assigned in onCreate before the difficulty switch, which reads strings from it, and used
     * again in onResume for the title, well-done and play-again texts.
     */
    public Resources resources;
    /**
     * True for any stored time_mode other than "no_time_limit". When true, the time-limited
     * achievement of the chosen difficulty is used instead of the plain one.
     */
    public boolean timeLimited;
    /**
     * Holds only the most recent dialog built by the video button, so a play click dismisses that
     * one.
     */
    public Dialog rewardDialog;
    public AchievementsClient achievementsClient;
    public LeaderboardsClient leaderboardsClient;
    /**
     * Built in onCreate and used both for silentSignIn and for the sign-in intent launched with
     * code 9001, so it must exist before either runs.
     */
    public GoogleSignInClient signInClient;
    /**
     * Set in onRewarded when the reward is granted. onRewardedVideoAdClosed reads it when the ad
     * closes and then clears it.
     */
    public boolean rewardEarned;
    /**
     * Set true by unlockAchievement as soon as it runs while signed in, and again by a successful
     * score read in submitScore. Every caller checks it first, so once it is true neither call
     * repeats.
     */
    public boolean scoresSubmitted;
    public int[] smokeFrames = {R.drawable.smoke_0, R.drawable.smoke_1,
                       R.drawable.smoke_2, R.drawable.smoke_3,
                       R.drawable.smoke_4, R.drawable.smoke_5,
                       R.drawable.smoke_6, R.drawable.smoke_7};
    
    /**
     * Drops the view in from 3x scale to 1x while it fades in, over 300 ms. The pivot is
     * relative to the view itself, so the view shrinks toward its own centre.
     */
    public static void animateStamp(ResultActivity result, View view, ImageView imgSmoke) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(3f,1f, 3f, 1f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,0.5F );
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        AnimationSet positionAnimation = new AnimationSet(true);
        positionAnimation.addAnimation(scaleAnimation);
        positionAnimation.addAnimation(alphaAnimation);
        // Accelerating makes the stamp strike faster at the end, like a press.
        positionAnimation.setInterpolator(new AccelerateInterpolator());
        positionAnimation.setDuration(300);
        // Without fill-after the view would snap back to its pre-animation state when the 300 ms
        // end.
        positionAnimation.setFillAfter(true);
        // The listener gets the activity and the smoke image of this row.
        positionAnimation.setAnimationListener(new StampAnimationListener(result, imgSmoke));
        // The view becomes visible only now, so it first appears already at 3x and fully
        // transparent instead of showing at rest before the stamp.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(positionAnimation);
    }
    
    /**
     * Unlocks achievementId for the last signed-in account, and only does so when isSignedIn
     * holds. It also hands the gps_popup view to a games client built for the same account and
     * then marks the scores as submitted.
     */
    public final void unlockAchievement() {
        Log.i("Achievements","Value = 0");
        // The client is fetched before the sign-in check, so achievementsClient is reassigned on
        // every call, signed in or not.
        achievementsClient = Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this));
        if (isSignedIn()) {
            // Reuses the client fetched above, through a cast, to send the call built from
            // achievementId.
            d.b.b.b.d.m.d_2 client = (k) achievementsClient;
            e0 unlockCall = new e0(achievementId);
            r.a_2 callBuilder = new r.a_2<>(null);
            callBuilder.a = new e_2(unlockCall);
            client.e(1, callBuilder.a());
            GoogleSignInAccount result = GoogleSignIn.getLastSignedInAccount(this);
            // isSignedIn has just returned true for the same lookup, so normally this finds an
            // account. If none is found, it throws with this message before any popup work.
            Preconditions.checkNotNull(result, "GoogleSignInAccount must not be null");
            d.b.b.b.d.m.d_2 gamesClient = new GamesClient(this, Games.c(result));
            // Passes the popup view from the result layout into the games client call.
            gamesClient.e(1, new d.b.b.b.h.g0(findViewById(R.id.gps_popup)));
            Log.i("Achievements","Value = 1");
            // Set here, before submitScore's asynchronous read has finished, so callers treat the
            // unlock and submit pair as done as soon as this runs.
            scoresSubmitted = true;
        }
    }
    
    /**
     * Adds this game's wordCount to the player's stored leaderboard score and submits the total.
     * The score read is asynchronous and its result arrives on the main thread.
     */
    public final void submitScore() {
        Log.i("leaderboard","Value = 0");
        leaderboardsClient = Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this));
        if (isSignedIn()) {
            Log.i("leaderboard","Value = 1");
            Log.i("leaderboard","intExtra = " + leaderboardId);
            // Adds this game's word count to the player's current leaderboard score
            leaderboardsClient.f(new u(leaderboardId, 2, 0)).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            // The task result is cast to AnnotatedData, and the score entry is
                            // reached through get().
                            AnnotatedData scoreData = (AnnotatedData) result;
                            Log.i("leaderboard","Value = 00");
                            // When no data object comes back, nothing is submitted and
                            // scoresSubmitted keeps whatever value it had.
                            if (scoreData != null) {
                                long savedScore;
                                if (scoreData.get() != null) {
                                    Log.i("leaderboard","Value = 01 - 0");
                                    // Cumulative total: a raw score of 120 and a wordCount extra
                                    // of 8 submit 128. A missing extra counts as 0, which
                                    // resubmits the same score.
                                    savedScore = scoreData.get().getRawScore() + getIntent().getIntExtra("wordCount", 0);
                                    leaderboardsClient.submitScore(leaderboardId, savedScore);
                                    Log.i("leaderboard","Value = 01 - " + savedScore);
                                }
                                else {
                                    // When the player has no entry yet, this game's word count
                                    // alone becomes the score, for example 8.
                                    savedScore = getIntent().getIntExtra("wordCount", 0);
                                    leaderboardsClient.submitScore(leaderboardId, savedScore);
                                    Log.i("leaderboard","Value = 02 - " + savedScore);
                                }
                                scoresSubmitted = true;
                            }
                            else {
                                Log.i("leaderboard","Value = 03");
                            }
                        }
                    });
        }
    }
    
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideo();
        // rewardEarned was set by onRewarded during this viewing, so the coin flies only for a
        // granted reward.
        if (rewardEarned) {
            final Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
            final Point point = new Point();
            defaultDisplay.getSize(point);
            final int width = point.x;
            final int height = point.y;
            final int[] location = new int[2];
            final View videoButton = this.findViewById(R.id.video_btn);
            videoButton.getLocationOnScreen(location);
            final View coin = this.findViewById(R.id.coin);
            final Path path = new Path();
            path.moveTo((float)width, 0.0f);
            // A cubic curve from the top-right corner, bending through (0.2w, h/5) and (0.1w,
            // 4h/5), ends where the coin is centred on the video button. On a 1080x1920 screen,
            // with the button at (100,1500) sized 200x100 and a coin 60 wide, the controls are
            // (216,384) and (108,1536) and the end is (170,1520). The vertical offset also uses
            // the coin's width.
            path.cubicTo(width * 0.2f, (float)(height / 5), width * 0.1f, (float)(height * 4 / 5), (float)(location[0] + videoButton.getWidth() / 2 - coin.getWidth() / 2), (float)(location[1] + videoButton.getHeight() / 2 - coin.getWidth() / 2));
            final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            // Each animation frame hands the current fraction from 0 to 1 to the path listener
            // along with the path and the coin view.
            animator.addUpdateListener(new PathAnimationListener(this, path, coin));
            animator.addListener(new CoinAnimationListener(this));
            animator.setDuration(1200L);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();
            // Made visible after start so the coin shows only once the flight has begun.
            coin.setVisibility(View.VISIBLE);
        }
        // Cleared in every case, so closing a later ad without a reward does not replay the coin.
        this.rewardEarned = false;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Score", "type = 00");
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            Log.i("Score", "type = 1");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Throws ApiException when sign-in failed or was cancelled, which lands in the
                // catch below.
                GoogleSignInAccount signinAccount = task.getResult(ApiException.class);
                Log.i("Option", "type = 4");
                achievementsClient = Games.getAchievementsClient(this, signinAccount);
                leaderboardsClient = Games.getLeaderboardsClient(this, signinAccount);
            } catch (ApiException apiException) {
                Log.i("Option", "type = 5");
                // On failure both clients are cleared; the unlock and submit calls fetch fresh
                // clients themselves.
                achievementsClient = null;
                leaderboardsClient = null;
            }
            if (!scoresSubmitted)
            {
                Log.i("Option", "type = 3");
                // Whether sign-in succeeded or failed, an unsubmitted result goes through a silent
                // sign-in whose outcome ResultSignInListener handles.
                signInClient.silentSignIn().addOnCompleteListener(this, new ResultSignInListener(this));
            }
        }
        else if (isSignedIn()) {
            Log.i("Score", "type = 2");
            if (!scoresSubmitted) {
                Log.i("Score", "type = 3");
                unlockAchievement();
                submitScore();
            }
        }
        else {
            Log.i("Score", "type = 4");
            Log.i("Option", "type = 0");
            // Not signed in after returning from another screen, so the sign-in screen is shown
            // again with the same code 9001.
            this.startActivityForResult(signInClient.getSignInIntent(), 9001);
        }
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home: {
                // Result code 2 means going home, the same code onBackPressed sets.
                this.setResult(2);
                break;
            }
            case R.id.play:
            // Only one of play and play_n is visible, depending on night mode, and both show the
            // ad and close the dialog.
            case R.id.play_n: {
                rewardedVideoAd.show();
                if (rewardDialog != null) {
                    rewardDialog.dismiss();
                }
                return;
            }
            case R.id.playgame: {
                // Result code 1 means play again.
                this.setResult(1);
                break;
            }
            case R.id.settings_btn: {
                // Opens settings with code 999. Its result comes back through onActivityResult's
                // non-sign-in branch, and onResume reapplies any theme change.
                this.startActivityForResult(new Intent(this, ConfigActivity.class), 999);
                this.overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
                return;
            }
            case R.id.video_btn: {
                // The button can be tapped while no ad is ready, so it is greyed out with a 300 ms
                // fade instead of opening the dialog.
                if (!this.isRewardedVideoLoaded()) {
                    this.disableVideoButton(300L);
                }
                else {
                    final View inflate = LayoutInflater.from(this).inflate(R.layout.reward_question_dialog, null);
                    final Resources resources = Prefs.getResources(this);
                    final RelativeLayout layout1 = (RelativeLayout) inflate.findViewById(R.id.play);
                    layout1.setOnClickListener(this);
                    // The load state is read again here; an unloaded ad would dim the play area to
                    // 0.3.
                    layout1.animate().alpha(this.isRewardedVideoLoaded() ? 1.0f : 0.3f).start();
                    final RelativeLayout layout2 = (RelativeLayout) inflate.findViewById(R.id.play_n);
                    layout2.setOnClickListener(this);
                    layout2.animate().alpha(this.isRewardedVideoLoaded() ? 1.0f : 0.3f).start();
                    final TextView textView = (TextView)inflate.findViewById(R.id.reward_title);
                    textView.setText(resources.getString(R.string.reward_text));
                    // Night mode shows play_n with dark colours. Otherwise play is shown with the
                    // day background, so one dialog layout serves both themes.
                    if (Prefs.getBoolean(this, "nightModeOn", false)) {
                        final TextView textView2 = (TextView)inflate.findViewById(R.id.play_video_label_n);
                        textView2.setText(resources.getString(R.string.watch_video));
                        textView2.setTextColor(ContextCompat.getColor(this, R.color.text_color_n));
                        inflate.findViewById(R.id.play_n).setVisibility(View.VISIBLE);
                        inflate.findViewById(R.id.reward_container).setBackgroundResource(R.drawable.dialog_bg_n);
                        textView.setTextColor(ContextCompat.getColor(this, R.color.button_text_n));
                    }
                    else {
                        final TextView textView3 = (TextView)inflate.findViewById(R.id.play_video_label);
                        textView3.setText(resources.getString(R.string.watch_video));
                        textView3.setTextColor(ContextCompat.getColor(this, R.color.white));
                        inflate.findViewById(R.id.play).setVisibility(View.VISIBLE);
                        inflate.findViewById(R.id.reward_container).setBackgroundResource(R.drawable.dialog_bg);
                        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    (rewardDialog = new Dialog(this)).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    rewardDialog.setContentView(inflate);
                    // Showing a dialog on an activity that is finishing can fail, so the dialog is
                    // shown only while this activity stays open.
                    if (!this.isFinishing()) {
                        rewardDialog.show();
                    }
                }
                return;
            }
            default: {
                return;
            }
        }
        // Reached only from the home and play again cases after setResult.
        this.finish();
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_result);
        // Obtains the analytics instance; the returned object is not kept.
        FirebaseAnalytics.getInstance(this);
        ((TextView)this.findViewById(R.id.duration)).setText(this.getIntent().getStringExtra("time"));
        final TextView textView = (TextView)this.findViewById(R.id.grid_size);
        // A missing gridSize extra shows as "0x0", and 12 shows as "12x12".
        final String value = String.valueOf(this.getIntent().getIntExtra("gridSize", 0));
        textView.setText(value + "x" + value);
        ((TextView)this.findViewById(R.id.words)).setText(String.valueOf(this.getIntent().getIntExtra("wordCount", 0)));
        ((TextView)this.findViewById(R.id.hints_used)).setText(String.valueOf(this.getIntent().getIntExtra("hintsUsed", 0)));
        final View settingsButton = this.findViewById(R.id.settings_btn);
        settingsButton.setOnClickListener(this);
        settingsButton.setOnTouchListener(this);
        final View homeButton = this.findViewById(R.id.home);
        homeButton.setOnClickListener(this);
        homeButton.setOnTouchListener(this);
        final Button button = (Button)this.findViewById(R.id.playgame);
        button.setOnClickListener(this);
        button.setOnTouchListener(this);
        // The video button starts disabled with no fade. It is enabled only from
        // onRewardedVideoAdLoaded once an ad has loaded.
        this.disableVideoButton(0L);
        (rewardedVideoAd = em2.f().b(this)).setRewardedVideoAdListener(this);
        // Defaults to 10 hints when none have been stored. onRewarded uses the same default.
        final int hintsLeft = Prefs.getInt(this, "hintsLeft", 10);
        // Prepends an empty string to turn the count into text, so the default gives "10".
        final StringBuilder hintsText = new StringBuilder();
        hintsText.append("");
        hintsText.append(hintsLeft);
        ((TextView)this.findViewById(R.id.hints_left)).setText(hintsText.toString());
        resources = Prefs.getResources(this);
        // Rebuilds the default sign-in options into a fresh GoogleSignInOptions
        final GoogleSignInOptions defaultOptions = GoogleSignInOptions.r;
        final HashSet set = new HashSet();
        // Without default options there is nothing to copy, so it fails fast with a
        // NullPointerException.
        if (defaultOptions == null) {
            throw new NullPointerException("null reference");
        }
        // Starts from the default scope set and copies each remaining default field, so the new
        // options match the defaults apart from the two adjustments below.
        set.addAll(defaultOptions.d_4);
        final boolean serverAuthCodeRequested = defaultOptions.g;
        final boolean forceRefresh = defaultOptions.h;
        final boolean idTokenRequested = defaultOptions.f;
        final String serverClientId = defaultOptions.i;
        final Account account = defaultOptions.e;
        final String hostedDomain = defaultOptions.j;
        final Map<Integer, d.b.b.b.b.a.d.c.a_2> extensionMap = GoogleSignInOptions.c1(defaultOptions.k_3);
        final String logSessionId = defaultOptions.l;
        // When the set holds both p and o, o is dropped and p stays.
        if (set.contains(GoogleSignInOptions.p) && set.contains(GoogleSignInOptions.o)) {
            set.remove(GoogleSignInOptions.o);
        }
        // Adds n only when an id token is requested and either no account is given or the scope
        // set is non-empty.
        if (idTokenRequested && (account == null || !set.isEmpty())) {
            set.add(GoogleSignInOptions.n);
        }
        final com.google.android.gms.auth.api.signin.GoogleSignInOptions googleSignInOptions = new com.google.android.gms.auth.api.signin.GoogleSignInOptions(3, new ArrayList(set), account, idTokenRequested, serverAuthCodeRequested, forceRefresh, serverClientId, hostedDomain, extensionMap, logSessionId);
        this.signInClient = new GoogleSignInClient(this, googleSignInOptions);
        // A missing difficulty defaults to 2, the medium case of the switch.
        final int difficulty = Prefs.getInt(this, "selectedDifficulty", 2);
        timeLimited = !Prefs.getString(this, "time_mode", "no_time_limit").equals("no_time_limit");
        StringBuilder sb = null;
        // Maps difficulty 0 to 8 to a leaderboard and to either the plain or the time-limited
        // achievement. Values outside that range match no case and leave both static ids
        // unchanged.
        switch (difficulty)
        {
            case 0:
                leaderboardId = this.resources.getString(R.string.leaderboard_leaderboard_very_easy);
                Log.i("leaderboard", "intExtra = " + leaderboardId);
                if (!this.timeLimited) {
                    achievementId = this.resources.getString(R.string.achievement_solve_a_very_easy_puzzle);
                } else {
                    achievementId = this.resources.getString(R.string.achievement_solve_a_time_limited_very_easy_puzzle);
                }
                sb = new StringBuilder();
                Log.i("leaderboard", sb.append("ACHIEVEMENT = ").append(achievementId).toString());
                break;
            case 1:
                leaderboardId = this.resources.getString(R.string.leaderboard_leaderboard_easy);
                Log.i("leaderboard", "intExtra = " + leaderboardId);
                if (!this.timeLimited) {
                    achievementId = this.resources.getString(R.string.achievement_solve_an_easy_puzzle);
                } else {
                    achievementId = this.resources.getString(R.string.achievement_solve_a_time_limited_easy_puzzle);
                }
                sb = new StringBuilder();
                Log.i("leaderboard", sb.append("ACHIEVEMENT = ").append(achievementId).toString());
                break;

            case 2:
                leaderboardId = this.resources.getString(R.string.leaderboard_leaderboard_medium);
                Log.i("leaderboard", "intExtra = " + leaderboardId);
                if (!this.timeLimited) {
                achievementId = this.resources.getString(R.string.achievement_solve_a_medium_puzzle);
                } else {
                achievementId = this.resources.getString(R.string.achievement_solve_a_time_limited_medium_puzzle);
                }
                sb = new StringBuilder();
                Log.i("leaderboard", sb.append("ACHIEVEMENT = ").append(achievementId).toString());
                break;

            case 3:
                leaderboardId = this.resources.getString(R.string.leaderboard_leaderboard_difficult);
                Log.i("leaderboard", "intExtra = " + leaderboardId);
                if (!this.timeLimited) {
                    achievementId = this.resources.getString(R.string.achievement_solve_a_difficult_puzzle);
                } else {
                    achievementId = this.resources.getString(R.string.achievement_solve_a_time_limited_difficult_puzzle);
                }
                sb = new StringBuilder();
                Log.i("leaderboard", sb.append("ACHIEVEMENT = ").append(achievementId).toString());
                break;

            case 4:
                leaderboardId = this.resources.getString(R.string.leaderboard_leaderboard_very_difficult);
                Log.i("leaderboard", "intExtra = " + leaderboardId);
                if (!this.timeLimited) {
                    achievementId = this.resources.getString(R.string.achievement_solve_a_very_difficult_puzzle);
                } else {
                    achievementId = this.resources.getString(R.string.achievement_solve_a_time_limited_very_difficult_puzzle);
                }
                sb = new StringBuilder();
                Log.i("leaderboard", sb.append("ACHIEVEMENT = ").append(achievementId).toString());
                break;

            case 5:
                leaderboardId = this.resources.getString(R.string.leaderboard_leaderboard_excessively_difficult);
                Log.i("leaderboard", "intExtra = " + leaderboardId);
                if (!this.timeLimited) {
                    achievementId = this.resources.getString(R.string.achievement_solve_an_excessively_difficult_puzzle);
                } else {
                    achievementId = this.resources.getString(R.string.achievement_solve_a_time_limited_excessively_difficult_puzzle);
                }
                sb = new StringBuilder();
                Log.i("leaderboard", sb.append("ACHIEVEMENT = ").append(achievementId).toString());
                break;

            case 6:
                leaderboardId = this.resources.getString(R.string.leaderboard_leaderboard_extremely_difficult);
                Log.i("leaderboard", "intExtra = " + leaderboardId);
                if (!this.timeLimited) {
                    achievementId = this.resources.getString(R.string.achievement_solve_an_extremely_difficult_puzzle);
                } else  {

                    achievementId = this.resources.getString(R.string.achievement_solve_a_time_limited_extremely_difficult_puzzle);
                }
                sb = new StringBuilder();
                Log.i("leaderboard", sb.append("ACHIEVEMENT = ").append(achievementId).toString());
                break;
            case  7:
                leaderboardId = this.resources.getString(R.string.leaderboard_leaderboard_supremely_difficult);
                Log.i("leaderboard", "intExtra = " + leaderboardId);
                if (!this.timeLimited) {
                    achievementId = this.resources.getString(R.string.achievement_solve_a_supremely_difficult_puzzle);
                } else  {

                    achievementId = this.resources.getString(R.string.achievement_solve_a_time_limited_supremely_difficult_puzzle);
                }
                sb = new StringBuilder();
                Log.i("leaderboard", sb.append("ACHIEVEMENT = ").append(achievementId).toString());
                break;
            // Difficulty 8 is extremely easy even though it comes after the hardest level. This
            // case logs the leaderboard after choosing the achievement.
            case 8:
                leaderboardId = this.resources.getString(R.string.leaderboard_leaderboard_extremely_easy);
                if (!this.timeLimited) {
                    achievementId = this.resources.getString(R.string.achievement_solve_an_extremely_easy_puzzle);
                } else {
                    achievementId = this.resources.getString(R.string.achievement_solve_a_time_limited_extremely_easy_puzzle);
                }
                Log.i("leaderboard", "intExtra = " + leaderboardId);
                sb = new StringBuilder();
                Log.i("leaderboard", sb.append("ACHIEVEMENT = ").append(achievementId).toString());
                break;
            default:
                break;
        }
        // The four rows stamp at 500, 900, 1300 and 1700 ms. Each stamp lasts 300 ms, so every row
        // lands before the next starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ResultActivity.animateStamp(ResultActivity.this, ResultActivity.this.findViewById(R.id.grid_data), (ImageView)ResultActivity.this.findViewById(R.id.smoke_0));
            }
        }, 500L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ResultActivity.animateStamp(ResultActivity.this, ResultActivity.this.findViewById(R.id.word_data), (ImageView)ResultActivity.this.findViewById(R.id.smoke_1));
            }
        }, 900L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ResultActivity.animateStamp(ResultActivity.this, ResultActivity.this.findViewById(R.id.hint_data), (ImageView)ResultActivity.this.findViewById(R.id.smoke_2));
            }
        }, 1300L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ResultActivity.animateStamp(ResultActivity.this, ResultActivity.this.findViewById(R.id.time_data), (ImageView)ResultActivity.this.findViewById(R.id.smoke_3));
            }
        }, 1700L);
        // The ad load waits 3 s, until after the last stamp ends at about 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ResultActivity.this.loadRewardedVideo();
            }
        }, 3000L);
        if (this.isSignedIn()) {
            Log.i("Score", "type = 20");
            if (this.scoresSubmitted) {
                Log.i("Score", "type = 30");
            } else {
                Log.i("Score", "type = 32");
                this.unlockAchievement();
                this.submitScore();
            }
        } else {
            Log.i("Score", "type = 40");
            Log.i("Option", "type = 0");
            // Not signed in, so the sign-in screen opens and its result comes back to
            // onActivityResult under code 9001.
            this.startActivityForResult(signInClient.getSignInIntent(), 9001);
            // Retries the score submission once the sign-in flow had time to finish
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("Score", "type = 50");
                    final ResultActivity activity = ResultActivity.this;
                    if (activity.isSignedIn()) {
                        Log.i("Score", "type = 51");
                        // Submission may already have happened through onActivityResult during the
                        // 10 s wait, and the flag prevents a second run.
                        if (ResultActivity.this.scoresSubmitted) {
                            Log.i("Score", "type = 52");
                        }
                        else {
                            Log.i("Score", "type = 53");
                            ResultActivity.this.unlockAchievement();
                            ResultActivity.this.submitScore();
                        }
                    }
                }
            }, 10000L);
        }
    }
    
    @Override
    public void onRewardedVideoCompleted() {
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the ad object, as onPause and onDestroy do.
        rewardedVideoAd.resume(this);

        View view;
        View findViewById;
        TextView textView;
        View findViewById2;
        TextView viewById;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        ImageView imageView;
        ImageButton imageButton;
        ImageView imageView2;
        ImageView imageView3;
        ImageView imageView4;
        ImageView imageView5;
        Button button;
        ImageButton imageButton2;
        final boolean nightMode = Prefs.getBoolean(this, "nightModeOn", false);
        view = this.getWindow().getDecorView();
        textView = (TextView)this.findViewById(R.id.title);
        findViewById = this.findViewById(R.id.title_box);
        findViewById2 = this.findViewById(R.id.separator);
        viewById = (TextView)this.findViewById(R.id.well_done);
        textView2 = (TextView)this.findViewById(R.id.duration);
        textView3 = (TextView)this.findViewById(R.id.grid_size);
        textView4 = (TextView)this.findViewById(R.id.words);
        textView5 = (TextView)this.findViewById(R.id.hints_used);
        imageView = (ImageView)this.findViewById(R.id.video);
        imageButton = (ImageButton)this.findViewById(R.id.home);
        imageView2 = (ImageView)this.findViewById(R.id.img_grid_size);
        imageView3 = (ImageView)this.findViewById(R.id.img_word_count);
        imageView4 = (ImageView)this.findViewById(R.id.img_hints_used);
        imageView5 = (ImageView)this.findViewById(R.id.img_time);
        button = (Button)this.findViewById(R.id.playgame);
        imageButton2 = (ImageButton)this.findViewById(R.id.settings_btn);
        final Typeface createFromAsset = Typeface.createFromAsset(this.getAssets(), "fonts/GothamRounded.otf");
        int height = this.getWindowManager().getDefaultDisplay().getHeight();
        int bottomMargin;
        int topMargin;
        // Screen height picks the margins. At 1920 px bottom is 68 and top is 48; at 2400 px
        // bottom is 120 and top is 80.
        if (height <= 2000){
            bottomMargin = height / 28;
            topMargin = height / 40;
        }else {
            bottomMargin = height / 20;
            topMargin = height / 30;
        }

        // A quarter of the bottom margin with integer division: 68 gives 17 and 120 gives 30. It
        // spaces the four stat rows.
        final int rowMargin = bottomMargin / 2 / 2;
        ((ViewGroup.MarginLayoutParams)button.getLayoutParams()).bottomMargin = bottomMargin;
        ((ViewGroup.MarginLayoutParams)button.getLayoutParams()).topMargin = topMargin;
        ((ViewGroup.MarginLayoutParams)this.findViewById(R.id.time_data).getLayoutParams()).topMargin = rowMargin;
        ((ViewGroup.MarginLayoutParams)this.findViewById(R.id.hint_data).getLayoutParams()).topMargin = rowMargin;
        ((ViewGroup.MarginLayoutParams)this.findViewById(R.id.word_data).getLayoutParams()).topMargin = rowMargin;
        ((ViewGroup.MarginLayoutParams)this.findViewById(R.id.grid_data).getLayoutParams()).topMargin = rowMargin;
        final int a = ContextCompat.getColor(this, R.color.black);
        final int a2 = ContextCompat.getColor(this, R.color.white);
        final int a3 = ContextCompat.getColor(this, R.color.blue);
        final int a4 = ContextCompat.getColor(this, R.color.blue_dark);
        // Night mode uses a black page and title box, a night stripe and white text. Day mode uses
        // a white page, a blue title box and a dark-blue separator and well-done text.
        if (nightMode) {
            view.setBackgroundColor(a);
            textView.setTextColor(a2);
            textView.setTypeface(createFromAsset);
            // This second call replaces the plain typeface with its bold style.
            textView.setTypeface(createFromAsset, Typeface.BOLD);
            textView.setTextSize(40.0f);
            findViewById.setBackgroundColor(a);
            findViewById2.setBackgroundColor(ContextCompat.getColor(this, R.color.stripe_n));
            viewById.setTextColor(a2);
            textView2.setTextColor(a2);
            textView3.setTextColor(a2);
            textView4.setTextColor(a2);
            textView5.setTextColor(a2);
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.reward_icon));
            imageButton2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.settings_icon_big));
            imageButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.home_icon_big));
            button.setTextColor(a2);
            button.setBackgroundResource(R.drawable.play_btn_rect_n);
            ((TextView)this.findViewById(R.id.hints_left)).setTextColor(a2);
            imageView2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_grid_size_n));
            imageView3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_word_count_n));
            imageView4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_hints_used_n));
            imageView5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_time_n));
        }
        else {
            view.setBackgroundColor(a2);
            // The title stays white in day mode as well, because it sits on the blue title box.
            textView.setTextColor(a2);
            textView.setTypeface(createFromAsset);
            textView.setTypeface(createFromAsset, Typeface.BOLD);
            textView.setTextSize(40.0f);
            findViewById.setBackgroundColor(a3);
            findViewById2.setBackgroundColor(a4);
            viewById.setTextColor(a4);
            textView2.setTextColor(a2);
            textView3.setTextColor(a2);
            textView4.setTextColor(a2);
            textView5.setTextColor(a2);
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.reward_icon));
            imageButton2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.settings_icon_big));
            imageButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.home_icon_big));
            // Only day mode sets the custom font on the play-again button.
            button.setTypeface(createFromAsset);
            button.setTextColor(a2);
            button.setBackgroundResource(R.drawable.play_btn_rect);
            ((TextView)this.findViewById(R.id.hints_left)).setTextColor(a2);
            imageView2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_grid_size));
            imageView3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_word_count));
            imageView4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_hints_used));
            imageView5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_time));
        }
        ((TextView)this.findViewById(R.id.well_done)).setText(this.resources.getString(R.string.well_done));
        ((TextView)this.findViewById(R.id.title)).setText(this.resources.getString(R.string.app_name));
        ((Button)this.findViewById(R.id.playgame)).setText(this.resources.getString(R.string.play_again));
        Log.i("Option", "type = 3");
        // A silent sign-in is attempted on every resume, and ResultSignInListener handles its
        // outcome.
        signInClient.silentSignIn().addOnCompleteListener(this, new ResultSignInListener(this));
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        rewardedVideoAd.destroy(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        rewardedVideoAd.pause(this);
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // ACTION_CANCEL matches neither branch, so a cancelled touch never calls releaseButton.
        final int action = motionEvent.getAction();
        // It returns false, so the click listener still receives the click.
        if (action == MotionEvent.ACTION_DOWN) {
            Prefs.pressButton(view);
        }
        if (action == MotionEvent.ACTION_UP) {
            Prefs.releaseButton(view);
        }
        return false;
    }
    
    /**
     * A duration of 0 dims the button to 0.3 at once, as onCreate and failed loads do, while 300
     * ms fades it after a tap on an unloaded ad. Both listeners are removed, so the button ignores
     * input until enableVideoButton runs.
     */
    public final void disableVideoButton(final long duration) {
        final RelativeLayout relativeLayout = (RelativeLayout)this.findViewById(R.id.video_btn);
        relativeLayout.setEnabled(false);
        relativeLayout.setClickable(false);
        // The fade starts from the view's alpha property and ends at the same 0.3 that
        // enableVideoButton fades up from.
        final Animation animation = new AlphaAnimation(relativeLayout.getAlpha(), 0.3f);
        animation.setDuration(duration);
        // Fill-after keeps the button at 0.3 after the fade, until enableVideoButton clears the
        // animation.
        animation.setFillAfter(true);
        relativeLayout.startAnimation(animation);
        relativeLayout.setOnClickListener(null);
        relativeLayout.setOnTouchListener(null);
    }
    
    /**
     * Called only from onRewardedVideoAdLoaded. It reattaches this activity as listener and fades
     * the button from 0.3 to full over 300 ms.
     */
    public final void enableVideoButton() {
        final View viewById = this.findViewById(R.id.video_btn);
        viewById.setOnClickListener(this);
        viewById.setOnTouchListener(this);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(300L);
        alphaAnimation.setFillAfter(true);
        // Removes the held 0.3 state of the disabling fade before the new fade starts.
        viewById.clearAnimation();
        viewById.setClickable(true);
        viewById.setEnabled(true);
        viewById.startAnimation(alphaAnimation);
    }
    
    public final boolean isRewardedVideoLoaded() {
        // A null ad object counts as not loaded, so isLoaded is never called on null.
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }
    
    /**
     * Signed in means an account is present from the last sign-in; no server check is made.
     */
    public final boolean isSignedIn() {
        Log.i("Option", "type = 2");
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }
    
    // Reads the rewarded ad unit id from the "Admob" node, then loads the rewarded video
    public void loadRewardedVideo() {
        (adConfigRef = FirebaseDatabase.getInstance().getReference().child("Admob")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(final DatabaseError databaseError) {
                Log.i("RewardVideo", "Failed to read value.", databaseError.toException());
            }
            
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                // The Rewarded_ID child of the Admob node supplies the ad unit id, read fresh on
                // every load.
                rewardedAdId = dataSnapshot.child("Rewarded_ID").value().toString();
                Log.i("RewardVideo", "Rewarded ID is = " + rewardedAdId);
                final Bundle bundle = new Bundle();
                // An npaMode of 1 adds the AdMob "npa" extra of "1", which asks for
                // non-personalised ads. Otherwise an empty extras bundle is attached.
                if (Consent.npaMode == 1) {
                    bundle.putString("npa", "1");
                }
                final AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                final AdRequest createAdRequest = requestBuilder.build();
                // Completion is reported through this activity's listener callbacks, either loaded
                // or failed to load.
                rewardedVideoAd.loadAd(rewardedAdId, createAdRequest);
            }
        });
    }
    
    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d("wordsearch", "onRewardedVideoAdLeftApplication ResultActivity");
    }
    
    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d("wordsearch", "onRewardedVideoAdLoaded ResultActivity");
        // The video button can be used only from here on, until a failed load disables it again.
        this.enableVideoButton();
    }
    
    @Override
    public void onRewarded(final RewardItem reward) {
        Log.d("wordsearch", "onRewarded ResultActivity");
        // Grants 3 hints on top of the stored count, defaulting to 10 as onCreate does, so a first
        // reward stores 13.
        Prefs.putInt(this, "hintsLeft", Prefs.getInt(this, "hintsLeft", 10) + 3);
        // Only marks the reward, and the coin animation waits for onRewardedVideoAdClosed.
        rewardEarned = true;
    }
    
    @Override
    public void onRewardedVideoAdOpened() {
    }
    
    @Override
    public void onRewardedVideoStarted() {
    }
    
    @Override
    public void onRewardedVideoAdFailedToLoad(final int errorCode) {
        Log.d("wordsearch", "onRewardedVideoAdFailedToLoad ResultActivity");
        // The button is dimmed only when it is found in the current layout.
        if (this.findViewById(R.id.video_btn) != null) {
            this.disableVideoButton(0L);
        }
        // Retries loading the rewarded video after five seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000L);
                    ResultActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ResultActivity.this.loadRewardedVideo();
                        }
                    });
                } catch (InterruptedException ignored) {
                }
            }
        }).start();
    }
    
    @Override
    public void onBackPressed() {
        // Back returns code 2 and finishes, just like the home button.
        this.setResult(2);
        this.finish();
    }
}
