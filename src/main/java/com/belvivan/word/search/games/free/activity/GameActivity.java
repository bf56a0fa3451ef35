package com.belvivan.word.search.games.free.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Path;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.game.WSLayout;

import app.dialogs.HelpDialog;
import app.dialogs.LanguageDialog;
import app.dialogs.TimeUpDialog;
import app.game.Direction;
import app.game.SoundPlayer;
import app.game.TileRevealer;
import app.game.WordEntry;
import app.game.WordListAdapter;
import app.game.core.main.base.ui.consent.Consent;
import app.storage.WordSearchDbHelper;
import app.ui.game.WordCard;
import app.ui.listeners.CardAnimationEndListener;
import app.ui.listeners.GameAdsListener;
import app.ui.listeners.GameCountdownTimer;
import app.ui.listeners.HintEarnedListener;
import app.ui.listeners.PathAnimationUpdater;
import prefs.Prefs;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The game screen. The grid and the word list are built for the saved level and language; the
 * tiles fade in, then TileRevealer attaches the controls and calls onGameReady, which starts the
 * clock. The grid reports found words here, and a won game goes on to ResultActivity.
 */
public class GameActivity extends Activity
        implements WSLayout.Listener, View.OnTouchListener, View.OnClickListener, RewardedVideoAdListener {

    /**
     * The grid's layoutListener: TileRevealer reads the activity back from it.
     */
    public static class ActivityRef implements WSLayout.Listener {
        public final GameActivity activity;

        public ActivityRef(GameActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * By level, from the easiest (stored difficulty 8) through 0 to 7: the tile reveal speed.
     */
    public static final int[] FILL_SPEEDS = {5, 6, 8, 10, 12, 14, 16, 18, 20};

    public WSLayout wordGrid;
    public char[][] letters;
    public List<WordEntry> words;
    public int foundCount;
    public int columns;
    public int gridSize;
    public WordListAdapter wordListAdapter;
    public TextView previewText;
    public Chronometer timerView;
    public int timerColor;
    public CountDownTimer countDownTimer;
    public boolean timeLimited;
    public boolean blinkOn;
    /**
     * Timed games: what is left of the countdown.
     */
    public long timeRemaining;
    /**
     * Untimed games: the time counted up to the last pause.
     */
    public long elapsed;
    /**
     * True from onGameReady until the game is won or the time is up.
     */
    public boolean clockRunning;
    /**
     * The clock was running when the screen was paused: it goes on when the screen comes back.
     */
    public boolean paused;
    public int hintsUsed;
    public Intent resultIntent;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public String bannerId;
    public String interstitialId;
    public RewardedVideoAd rewardedAd;
    public boolean rewardEarned;
    /**
     * The rewarded video was started from the time-up dialog: its reward is more time, not hints.
     */
    public boolean timeUpVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        int difficulty = Prefs.getInt(this, "selectedDifficulty", 2);
        // The easiest level is stored as 8, the others as 0 to 7
        int level = difficulty == 8 ? 0 : difficulty + 1;
        gridSize = 6 + level;
        columns = gridSize;
        timeLimited = !Prefs.getString(this, "time_mode", "no_time_limit").equals("no_time_limit");
        // Words read east and south on the three easiest levels, also along the two forward
        // diagonals on the next three, and every way on the three hardest
        Direction[] directions = Direction.values();
        if (level < 3) {
            directions = new Direction[]{Direction.EAST, Direction.SOUTH};
        } else if (level < 6) {
            directions = new Direction[]{Direction.EAST, Direction.SOUTH, Direction.SOUTH_EAST, Direction.NORTH_EAST};
        }
        wordGrid = (WSLayout) findViewById(R.id.grid);
        // Input waits for TileRevealer, which enables these once its listeners are attached
        wordGrid.setEnabled(false);
        findViewById(R.id.toolbar).setEnabled(false);
        findViewById(R.id.bottom_panel).setEnabled(false);
        wordGrid.columns = columns;
        wordGrid.fillLetterSpeed = FILL_SPEEDS[level];
        wordGrid.layoutListener = new ActivityRef(this);
        timerView = (Chronometer) findViewById(R.id.timer);
        buildPuzzle(directions);
        wordListAdapter = new WordListAdapter(this, words);
        wordListAdapter.textSize = getResources().getDimension(R.dimen.word_text_size);
        ((GridView) findViewById(R.id.word_list)).setAdapter(wordListAdapter);
        if (timeLimited) {
            // 20 seconds for each word
            timeRemaining = words.size() * 20000L;
            timerView.setText(String.format("%02d:%02d", timeRemaining / 60000, timeRemaining / 1000 % 60));
        }
        FirebaseDatabase.getInstance().getReference().child("Admob").addListenerForSingleValueEvent(new GameAdsListener(this));
    }

    /**
     * Fills the grid from the word database: words of the saved language that fit, in random
     * order, each placed at a random spot along one of the given directions where every cell is
     * empty or already holds its letter, until there are gridSize - 1. The other cells get letters
     * of the placed words. Then one tile per cell is added to the grid, tagged with its reveal
     * step (row + column, so the tiles come in as a wave from the top left).
     */
    public void buildPuzzle(Direction[] directions) {
        WordSearchDbHelper dbHelper = new WordSearchDbHelper(this);
        dbHelper.loadLanguage();
        Locale locale = new Locale(dbHelper.language);
        Cursor cursor = dbHelper.database.rawQuery(
                "SELECT word FROM words WHERE language = ? AND length(word) <= ? ORDER BY RANDOM()",
                new String[]{dbHelper.language, String.valueOf(gridSize)});
        Random random = new Random();
        letters = new char[gridSize][gridSize];
        words = new ArrayList<WordEntry>();
        StringBuilder used = new StringBuilder();
        while (words.size() < gridSize - 1 && cursor.moveToNext()) {
            String word = cursor.getString(0).toUpperCase(locale);
            // WordEntry.equals also matches a word inside another or reversed, which the grid
            // could not tell apart
            if (words.contains(new WordEntry(word, -1, -1, null, this))) continue;
            for (int attempt = 0; attempt < 100; attempt++) {
                WordEntry entry = new WordEntry(word, random.nextInt(gridSize), random.nextInt(gridSize),
                        directions[random.nextInt(directions.length)], this);
                if (!fits(entry)) continue;
                for (int i = 0; i < word.length(); i++) {
                    letters[entry.y + i * WSLayout.stepY(entry.direction)][entry.x + i * WSLayout.stepX(entry.direction)] = word.charAt(i);
                }
                words.add(entry);
                used.append(word);
                break;
            }
        }
        cursor.close();
        dbHelper.close();
        Collections.sort(words);
        float letterSize = getResources().getDisplayMetrics().widthPixels / gridSize * 0.5f;
        List<View> tiles = new ArrayList<View>();
        for (int row = 0; row < gridSize; row++) {
            for (int column = 0; column < gridSize; column++) {
                if (letters[row][column] == 0) {
                    letters[row][column] = used.charAt(random.nextInt(used.length()));
                }
                TextView tile = (TextView) LayoutInflater.from(this).inflate(R.layout.grid_tile, wordGrid, false);
                tile.setText(String.valueOf(letters[row][column]));
                tile.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterSize);
                tile.setTag(Integer.valueOf(row + column));
                wordGrid.addView(tile);
                tiles.add(tile);
            }
        }
        for (WordEntry entry : words) {
            entry.view = wordGrid.getChildAt(entry.y * gridSize + entry.x);
        }
        // The last tile in the list has the last reveal step, as TileRevealer needs
        wordGrid.post(new TileRevealer(wordGrid, tiles));
    }

    /**
     * True when the word stays inside the grid and each of its cells is empty or holds its letter.
     */
    public boolean fits(WordEntry entry) {
        for (int i = 0; i < entry.word.length(); i++) {
            int x = entry.x + i * WSLayout.stepX(entry.direction);
            int y = entry.y + i * WSLayout.stepY(entry.direction);
            if (x < 0 || y < 0 || x >= gridSize || y >= gridSize) return false;
            if (letters[y][x] != 0 && letters[y][x] != entry.word.charAt(i)) return false;
        }
        return true;
    }

    /**
     * Called by TileRevealer once the controls are attached: hides the preview cover, loads the
     * rewarded video and starts the clock.
     */
    public void onGameReady() {
        findViewById(R.id.cover).startAnimation(AnimationUtils.loadAnimation(this, R.anim.preview_cover_down));
        loadRewardedVideo();
        startClock();
    }

    /**
     * Timed games count down what is left; untimed games count up from the time counted so far.
     */
    public void startClock() {
        clockRunning = true;
        if (timeLimited) {
            countDownTimer = new GameCountdownTimer(this, timeRemaining, 1000);
            countDownTimer.start();
        } else {
            timerView.setBase(SystemClock.elapsedRealtime() - elapsed);
            timerView.start();
        }
    }

    public void stopClock() {
        if (timeLimited) {
            countDownTimer.cancel();
        } else {
            elapsed = SystemClock.elapsedRealtime() - timerView.getBase();
            timerView.stop();
        }
    }

    /**
     * Called by the grid after it marked a word found: the word's card pops up over the grid.
     * selected marks a found word whose card was shown.
     */
    public void onWordFound() {
        for (WordEntry entry : words) {
            if (entry.found && !entry.selected) {
                entry.selected = true;
                WordCard card = new WordCard(this, entry);
                card.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                card.setTextSize(30);
                card.setPadding(24, 8, 24, 8);
                card.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                animateCard(card, findViewById(R.id.card_layer), 300);
            }
        }
        // GridTouchListener finishes the game once all are found
        if (foundCount == words.size()) {
            clockRunning = false;
        }
    }

    /**
     * The first call adds the card to the layer and pops it in; CardAnimationEndListener calls
     * again when that ends, and the second call fades the card out over ms and removes it.
     */
    public void animateCard(final WordCard card, View view, long ms) {
        final ViewGroup layer = (ViewGroup) view;
        if (card.getParent() == null) {
            layer.addView(card);
            ScaleAnimation pop = new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            pop.setDuration(ms);
            pop.setAnimationListener(new CardAnimationEndListener(this, card, view));
            card.startAnimation(pop);
        } else {
            AlphaAnimation fade = new AlphaAnimation(1f, 0f);
            fade.setStartOffset(600);
            fade.setDuration(ms);
            fade.setFillAfter(true);
            card.startAnimation(fade);
            layer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layer.removeView(card);
                }
            }, 600 + ms);
        }
    }

    /**
     * Called by GameCountdownTimer when the time is up: the dialog offers more time after a
     * video, a new grid of the same level, or home; back finishes too.
     */
    public void onTimeUp() {
        clockRunning = false;
        SoundPlayer.play(this, R.raw.time_is_up);
        final TimeUpDialog dialog = new TimeUpDialog(this, rewardedAd.isLoaded());
        dialog.listener = new LanguageDialog.LanguageListener() {
            @Override
            public void onLanguageSelected(String name) {
                dialog.dismiss();
                if (name.startsWith("play_video")) {
                    timeUpVideo = true;
                    rewardedAd.show();
                } else if (name.startsWith("retry")) {
                    newGame();
                } else {
                    finish();
                }
            }
        };
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The hint shows the first letter of the first unfound word not hinted yet: its tile pulses
     * until the word is found (the tag counts the hinted words on the tile). With no hints left,
     * a rewarded video earns three.
     */
    public void useHint() {
        int hintsLeft = Prefs.getInt(this, "hintsLeft", 10);
        if (hintsLeft == 0) {
            if (rewardedAd.isLoaded()) {
                rewardedAd.show();
            }
            return;
        }
        for (WordEntry entry : words) {
            if (entry.found || entry.hinted) continue;
            entry.hinted = true;
            entry.animating = true;
            Integer tag = (Integer) entry.view.getTag();
            entry.view.setTag(Integer.valueOf(tag == null ? 1 : tag + 1));
            ScaleAnimation pulse = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(500);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            entry.view.startAnimation(pulse);
            Prefs.putInt(this, "hintsLeft", hintsLeft - 1);
            hintsUsed++;
            ((TextView) findViewById(R.id.hints_left)).setText(String.valueOf(hintsLeft - 1));
            SoundPlayer.play(this, R.raw.hint);
            return;
        }
    }

    public void newGame() {
        startActivity(new Intent(this, GameActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }

    public static void loadInterstitial(GameActivity a) {
        Bundle extras = new Bundle();
        // ask for non-personalized ads
        if (Consent.npaMode == 1) {
            extras.putString("npa", "1");
        }
        a.interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    public static boolean isInterstitialReady(GameActivity a) {
        return a.interstitialAd != null && a.interstitialAd.isLoaded();
    }

    /**
     * Reads the rewarded ad unit id from the "Admob" node, then loads the rewarded video.
     */
    public void loadRewardedVideo() {
        FirebaseDatabase.getInstance().getReference().child("Admob").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Bundle extras = new Bundle();
                if (Consent.npaMode == 1) {
                    extras.putString("npa", "1");
                }
                rewardedAd.loadAd(snapshot.child("Rewarded_ID").value().toString(),
                        new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.i("RewardVideo", "Failed to read value.", databaseError.toException());
            }
        });
    }

    /**
     * Night mode, the word list's columns and the labels follow the settings each time the screen
     * comes back.
     */
    public void applySettings() {
        boolean nightMode = Prefs.getBoolean(this, "nightModeOn", false);
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, nightMode ? R.color.app_bg_n : R.color.stripe));
        int barColor = ContextCompat.getColor(this, nightMode ? R.color.secondary_color_n : R.color.blue);
        findViewById(R.id.toolbar).setBackgroundColor(barColor);
        findViewById(R.id.bottom_panel).setBackgroundColor(barColor);
        findViewById(R.id.cover).setBackgroundColor(ContextCompat.getColor(this, nightMode ? R.color.diff_btn_up_n : R.color.blue_dark));
        wordGrid.setBackgroundColor(ContextCompat.getColor(this, nightMode ? R.color.secondary_color_n : R.color.white));
        int letterColor = ContextCompat.getColor(this, nightMode ? R.color.text_color_n : R.color.blue_dark);
        for (int i = 0; i < wordGrid.getChildCount(); i++) {
            ((TextView) wordGrid.getChildAt(i)).setTextColor(letterColor);
        }
        timerColor = ContextCompat.getColor(this, nightMode ? R.color.text_color_n : R.color.white);
        if (timerView.getCurrentTextColor() != ContextCompat.getColor(this, R.color.red)) {
            timerView.setTextColor(timerColor);
        }
        ((GridView) findViewById(R.id.word_list)).setNumColumns(Prefs.getInt(this, "num_cols", 2));
        wordListAdapter.nightMode = nightMode;
        wordListAdapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.hint_label)).setText(Prefs.getResources(this).getString(R.string.hint));
        ((TextView) findViewById(R.id.hints_left)).setText(String.valueOf(Prefs.getInt(this, "hintsLeft", 10)));
    }

    @Override
    public void onResume() {
        super.onResume();
        applySettings();
        if (rewardedAd != null) {
            rewardedAd.resume(this);
        }
        if (paused && !isFinishing()) {
            startClock();
        }
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rewardedAd != null) {
            rewardedAd.pause(this);
        }
        paused = clockRunning;
        if (paused) {
            stopClock();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardedAd != null) {
            rewardedAd.destroy(this);
        }
    }

    /**
     * Result codes of the result and pause screens: 1 starts a new game, 2 goes home. Whatever
     * the result screen returns ends this game.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            newGame();
        } else if (resultCode == 2 || requestCode == 1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onClick(findViewById(R.id.pause_btn));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Button shadow while pressed; false lets the click through
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Prefs.pressButton(v);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Prefs.releaseButton(v);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        SoundPlayer.play(this, R.raw.click);
        switch (v.getId()) {
            case R.id.hint_container:
                useHint();
                break;
            case R.id.pause_btn:
                startActivityForResult(new Intent(this, PauseActivity.class), 2);
                overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
                break;
            case R.id.settings_btn:
                startActivity(new Intent(this, ConfigActivity.class));
                overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
                break;
            case R.id.help_btn:
                HelpDialog helpDialog = new HelpDialog(this);
                if (!isFinishing()) {
                    helpDialog.show();
                }
                break;
        }
    }

    /**
     * Rewarded video closed: the next one loads. A video from the time-up dialog gives 20 seconds
     * for each word left, or the dialog again without the reward; a hint video's reward flies in
     * as a coin to the hint button (HintEarnedListener and the bounce follow).
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideo();
        if (timeUpVideo) {
            timeUpVideo = false;
            if (rewardEarned) {
                timeRemaining = (words.size() - foundCount) * 20000L;
                timerView.setTextColor(timerColor);
                timerView.setVisibility(View.VISIBLE);
                startClock();
            } else {
                onTimeUp();
            }
        } else if (rewardEarned) {
            View hint = findViewById(R.id.hint_container);
            hint.setEnabled(false);
            hint.setClickable(false);
            View coin = findViewById(R.id.coin);
            View layer = (View) coin.getParent();
            int[] origin = new int[2];
            int[] target = new int[2];
            layer.getLocationInWindow(origin);
            hint.getLocationInWindow(target);
            Path path = new Path();
            path.moveTo(layer.getWidth(), 0);
            path.cubicTo(layer.getWidth() * 0.2f, layer.getHeight() / 5f, layer.getWidth() * 0.1f, layer.getHeight() * 4 / 5f,
                    target[0] - origin[0] + (hint.getWidth() - coin.getLayoutParams().width) / 2f,
                    target[1] - origin[1] + (hint.getHeight() - coin.getLayoutParams().height) / 2f);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new PathAnimationUpdater(this, path, coin));
            animator.addListener(new HintEarnedListener(this));
            animator.setDuration(1200);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();
            coin.setVisibility(View.VISIBLE);
        }
        rewardEarned = false;
    }

    /**
     * The reward: three hints, unless the video was for more time.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        if (!timeUpVideo) {
            Prefs.putInt(this, "hintsLeft", Prefs.getInt(this, "hintsLeft", 10) + 3);
        }
        rewardEarned = true;
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }
}
