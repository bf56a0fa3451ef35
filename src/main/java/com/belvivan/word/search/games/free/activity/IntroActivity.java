/*
 * Runs the game's start menu. onCreate starts ads, analytics, push and Google sign-in setup, plus
 * a background thread that picks the language, loads its data and sounds, then posts the button
 * setup back to the main thread. onResume sizes and colors the menu for the screen height and
 * night mode, then tries a silent sign-in. Achievements and leaderboards share one sign-in path: a
 * tap without an account, or a failed screen request, sets a pending flag and starts sign-in with
 * request code 9001. onActivityResult then gives the account to initClients, which opens the
 * waiting screen. Offline taps get a sliding banner that NoConnectionAnimRunnable and
 * RemoveViewOnAnimationEnd later remove.
 */
package com.belvivan.word.search.games.free.activity;

import android.accounts.Account;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.belvivan.word.search.games.free.R;
import com.wang.avi.AVLoadingIndicatorView;

import d.b.b.b.d.k;
import d.b.b.b.d.m.n.o;
import d.b.b.b.d.m.n.r;
import d.b.b.b.h.s;
import d.b.b.b.i.a.bb;
import d.b.b.b.i.a.d0;
import d.b.b.b.i.a.em2;
import d.b.b.b.i.a.gm2;
import d.b.b.b.i.a.hb;
import d.b.b.b.i.a.jm2;
import d.b.b.b.i.a.p;
import d.b.b.b.i.a.rk;
import d.b.b.b.i.a.wj2;
import d.b.b.b.i.j.e_2;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import app.ui.listeners.IntroAdsListener;
import app.ui.listeners.IntroButtonsRunnable;
import app.ui.listeners.IntroTextUpdater;
import app.ui.listeners.IntroSignInListener;
import app.storage.WordSearchDbHelper;
import app.dialogs.HelpDialog;
import app.game.SoundLoader;
import app.game.SoundPlayer;
import prefs.Prefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Acts as the touch and click listener for its own menu buttons: onTouch draws the pressed state
 * and always returns false, so the same tap still reaches onClick.
 */
public class IntroActivity extends Activity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Set in onCreate and used by onClick to log the More button event.
     */
    public FirebaseAnalytics analytics;
    public Resources resources;
    /**
     * Points at the Admob child of the database root; onCreate reads it once through
     * IntroAdsListener.
     */
    public DatabaseReference adConfigRef;
    public String bannerId;

    public GoogleSignInClient signInClient;

    /**
     * True while the achievements screen waits for a sign-in; initClients clears it and opens the
     * screen, and a failed sign-in in onActivityResult clears it without opening anything.
     */
    public boolean achievementsPendingSignIn;
    /**
     * Null until an account is known; onClick or initClients sets it, and showAchievements
     * dereferences it, so it must be set before that call.
     */
    public AchievementsClient achievementsClient;
    /**
     * Leaderboards counterpart of achievementsPendingSignIn, with the same clearing rules.
     */
    public boolean leaderboardsPendingSignIn;
    public LeaderboardsClient leaderboardsClient;

    public BaseAdView adView;

    /**
     * Only request code 9001, the sign-in started by onClick or a failed show call, is handled;
     * results for the 5001 screens fall through unhandled. getResult throws ApiException when
     * sign-in failed or was cancelled, which leads to the catch below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                initClients(task.getResult(ApiException.class));

            } catch (ApiException e) {
                // On an API failure both clients and both pending screens are cleared, so nothing
                // keeps a client from an earlier account or opens after a later sign-in.
                achievementsClient = null;
                leaderboardsClient = null;
                achievementsPendingSignIn = false;
                leaderboardsPendingSignIn = false;
            }
        }
    }


    /**
     * Sets up the mobile ads SDK, analytics, push notifications and the Google sign-in client,
     * and loads the language data in the background.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean nightModeOn;

        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_intro);
        nightModeOn = Prefs.getBoolean(this, "nightModeOn", false);
        AVLoadingIndicatorView avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
        // The indicator color follows the night mode preference, which defaults to the day color
        // when it was never stored.
        int iColor = ContextCompat.getColor(this, nightModeOn ? R.color.text_color_n : R.color.secondary_color_dark);
        avi.setIndicatorColor(iColor);

        // The listener body is empty, so the end of ad initialization triggers nothing in this
        // activity.
        final OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };
        // Mobile ads SDK initialization
        em2 mobileAdsInitializerState;
        mobileAdsInitializerState = em2.f();
        // The branch is chosen under a lock on the shared b object. If d_4 is already set, the
        // listener is only queued; if e is set, a() is called. Otherwise d_4 is set before the
        // setup steps, so a second call made meanwhile takes the first branch instead of repeating
        // setup.
        synchronized (mobileAdsInitializerState.b) {
            if (mobileAdsInitializerState.d_4) {
                em2.f().a.add(listener);
            } else if (mobileAdsInitializerState.e) {
                mobileAdsInitializerState.a();
            } else {
                mobileAdsInitializerState.d_4 = true;
                em2.f().a.add(listener);
                try {
                    if (bb.b == null) {
                        bb.b = new bb();
                    }
                    bb.b.a(this, null);
                    mobileAdsInitializerState.e(this);
                    mobileAdsInitializerState.c.s1(mobileAdsInitializerState.new a_2(null));
                    mobileAdsInitializerState.c.C4(new hb());
                    mobileAdsInitializerState.c.initialize();
                    mobileAdsInitializerState.c.B6(null, ObjectWrapper.wrap(new Runnable() {
                        @Override
                        public void run() {
                            mobileAdsInitializerState.b(IntroActivity.this);
                        }
                    }));
                    d0.a(this);
                    p<Boolean> flag = d0.G2;
                    if (!wj2.j.f.a(flag).booleanValue() && !mobileAdsInitializerState.c().endsWith("0")) {
                        k.a3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAdsInitializerState.h = new jm2(mobileAdsInitializerState);
                        rk.b.post(new gm2(mobileAdsInitializerState, listener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException during this setup is only logged, so onCreate goes on with
                    // analytics, push and sign-in.
                    k.Q2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        analytics = FirebaseAnalytics.getInstance(this);

        adConfigRef = FirebaseDatabase.getInstance().getReference().child("Admob");
        adConfigRef.addListenerForSingleValueEvent(new IntroAdsListener(this));
        // Language and data loading run off the main thread, so onCreate returns without waiting
        // for them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A language is derived only while none is stored, which is normally the first
                // run; afterwards the stored choice wins over the device locale.
                if (Prefs.getString(IntroActivity.this,
                        IntroActivity.this.getResources().getString(R.string.pref_key_language), null) == null) {
                    Configuration configuration = IntroActivity.this.getResources().getConfiguration();
                    // API 24 and later read the first locale of the configured list; older
                    // versions read the single legacy locale field.
                    String langCode = Build.VERSION.SDK_INT >= 24 ? IntroActivity.this.getResources().getConfiguration().getLocales().get(0).getLanguage()
                            : configuration.locale.getLanguage();
                    //check if this language is supported
                    String[] languageCodes = IntroActivity.this.getResources().getStringArray(R.array.language_codes);
                    boolean exists = false;
                    for (String code : languageCodes) {
                        if (code.equals(langCode)) {
                            exists = true;
                            break;
                        }
                    }
                    // For example, a device language whose code is not in language_codes stores en
                    // instead.
                    if (!exists) {
                        langCode = "en";
                    }

                    Prefs.putString(IntroActivity.this,
                            IntroActivity.this.getResources().getString(R.string.pref_key_language), langCode);
                    // The text update is posted to the UI thread because this worker thread may
                    // not touch views.
                    runOnUiThread(new IntroTextUpdater(IntroActivity.this));
                }
                // The button setup is posted only after loadLanguage returns, so it runs after the
                // language data is in place; sounds load on their own thread in parallel.
                WordSearchDbHelper loader = new WordSearchDbHelper(IntroActivity.this);
                loader.loadLanguage();
                loader.close();
                new Thread(new SoundLoader(IntroActivity.this)).start();
                new Handler(Looper.getMainLooper()).post(new IntroButtonsRunnable(IntroActivity.this));
            }
        }).start();

        // Push notification setup
        OneSignal.logCatLevel = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.visualLogLevel = OneSignal.LOG_LEVEL.NONE;
        OneSignal.Builder builder = new OneSignal.Builder(IntroActivity.this, null);
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;
        OneSignal.mInitBuilder = builder;


        // The context is taken out of the builder and the field cleared before init, so the stored
        // builder no longer holds a reference to the activity.
        Context context = builder.mContext;
        builder.mContext = null;
        // Any Throwable, including the NullPointerException from a missing metaData bundle, is
        // printed and swallowed so onCreate continues to the sign-in setup.
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            String googleProjectNumber = bundle.getString("onesignal_google_project_number");
            // Values longer than four characters lose their first four; for example abcd1234
            // becomes 1234, while a value of four characters or fewer is passed on unchanged.
            if (googleProjectNumber != null && googleProjectNumber.length() > 4) {
                googleProjectNumber = googleProjectNumber.substring(4);
            }
            String oneSignalAppId = bundle.getString("onesignal_app_id");

             // The stored builder is read again so its opened and received handlers reach init.
             builder = OneSignal.mInitBuilder;
            OneSignal.init(context, googleProjectNumber, oneSignalAppId, builder.mNotificationOpenedHandler, builder.mNotificationReceivedHandler);
        } catch (Throwable exception) {
            exception.printStackTrace();
        }

        // Create the Google sign-in client
        GoogleSignInOptions gso = GoogleSignInOptions.r;
        // The method fails fast with a NullPointerException if the base options are absent.
        if (gso == null) {
            throw new NullPointerException("null reference");
        }
        // Every field of the base options is copied into locals so that a new options object can
        // be built with an adjusted scope set.
        HashSet scopes = new HashSet( gso.d_4 );
        boolean isId = gso.g;
        boolean isRequestIdToken = gso.h;
        boolean isRequestServerAuthCode = gso.f;
        String serverClientId = gso.i;
        Account account = gso.e;
        String hostedDomain = gso.j;
            Map<Integer, d.b.b.b.b.a.d.c.a_2> cAPIMap = GoogleSignInOptions.c1( gso.k_3 );
        String accessData = gso.l;

        // When the set holds both p and o, o is dropped, so only p remains.
        if (scopes.contains(GoogleSignInOptions.p)) {
            if (scopes.contains(GoogleSignInOptions.o)) {
                scopes.remove(GoogleSignInOptions.o);
            }
        }
        // A server auth code request adds n when there is no account or when the set still holds
        // scopes.
        if (isRequestServerAuthCode && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.n);
        }
        // The client built from these options serves both the silent sign-in in onResume and every
        // sign-in intent started with code 9001.
        gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, isRequestServerAuthCode, isId, isRequestIdToken, serverClientId, hostedDomain, cAPIMap, accessData);
        signInClient = new GoogleSignInClient(this, gso);
    }

    /**
     * Sizes and colors the menu for the screen height and night mode, then tries a silent sign-in.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume already runs on the UI thread, so the text refresh runs at once, on every
        // resume.
        runOnUiThread(new IntroTextUpdater(this));
        boolean nightModeOn = Prefs.getBoolean(this, "nightModeOn", false);
        View decorView = getWindow().getDecorView();
        ImageView title = (ImageView) findViewById(R.id.title);
        Button playButton = (Button) findViewById(R.id.play);
        Button configButton = (Button) findViewById(R.id.config_btn);
        Button moreButton = (Button) findViewById(R.id.more_btn);
        ImageButton rateButton = (ImageButton) findViewById(R.id.rate_btn);
        ImageButton helpButton = (ImageButton) findViewById(R.id.help_btn);
        ImageButton achievementsButton = (ImageButton) findViewById(R.id.achievements_btn);
        ImageButton leaderboardsButton = (ImageButton) findViewById(R.id.leaderboards_btn);
        // The sizes derive from the screen height. For example, at 1920 the title padding is 240
        // and 120, the icon padding is 60, and the text size starts at 96 with a small size of 30.
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        int titleTopPadding = screenHeight / 8;
        int titleBottomPadding = titleTopPadding / 2;
        int textSize = screenHeight / 20;
        int iconBottomPadding = titleBottomPadding / 2;
        int smallTextSize = iconBottomPadding / 2;
        int topMargin;
        // Up to 500 keeps textSize at height/20 with margin -5. Up to 800 uses the icon padding
        // (700 gives 21) with margin -15. Taller screens use the small size (1920 gives 30) with
        // margin -30.
        if (screenHeight <= 500) {
            topMargin = -5;
        } else if (screenHeight <= 800) {
            topMargin = -15;
            textSize = iconBottomPadding;
        } else {
            topMargin = -30;
            textSize = smallTextSize;
        }
        Log.i("screen Height", screenHeight + "marging = " + topMargin);
        title.setPadding(0, titleTopPadding, 0, titleBottomPadding);
        rateButton.setPadding(0, 0, 0, iconBottomPadding);
        helpButton.setPadding(0, 0, 0, iconBottomPadding);
        playButton.setTextSize(textSize);
        configButton.setTextSize(textSize);
        moreButton.setTextSize(textSize);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Log.i("TAG", "width        = " + size.x);
        Log.i("TAG", "height       = " + size.y);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Log.i("TAG", "widthPixels  = " + metrics.widthPixels);
        Log.i("TAG", "heightPixels = " + metrics.heightPixels);
        Log.i("TAG", "densityDpi   = " + metrics.densityDpi);
        Log.i("TAG", "xdpi         = " + metrics.xdpi);
        Log.i("TAG", "ydpi         = " + metrics.ydpi);

        // The night or day background bitmap is tiled in both directions over the window instead
        // of being stretched.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), nightModeOn ? R.drawable.bg_n : R.drawable.bg);
        BitmapDrawable background = new BitmapDrawable(bitmap);
        background.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        decorView.setBackgroundDrawable(background);
        title.setImageResource(R.drawable.word_search_free_logo);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/GothamRounded.otf");

        // The second call applies bold on the same font; every menu button also gets the negative
        // top padding chosen from the screen height.
        playButton.setTypeface(typeface);
        playButton.setTypeface(typeface, Typeface.BOLD);
        playButton.setPadding(0, topMargin, 0, 0);
        playButton.setTextColor(ContextCompat.getColor(this, nightModeOn ? R.color.gray_dark : R.color.button_text));
        playButton.setBackgroundResource(nightModeOn ? R.drawable.btn_gray : R.drawable.btn_green);

        configButton.setTypeface(typeface);
        configButton.setTypeface(typeface, Typeface.BOLD);
        configButton.setPadding(0, topMargin, 0, 0);
        configButton.setTextColor(ContextCompat.getColor(this, nightModeOn ? R.color.gray_dark : R.color.orange));
        configButton.setBackgroundResource(nightModeOn ? R.drawable.btn_gray : R.drawable.btn_orange);

        moreButton.setTypeface(typeface);
        moreButton.setTypeface(typeface, Typeface.BOLD);
        moreButton.setPadding(0, topMargin, 0, 0);
        moreButton.setTextColor(ContextCompat.getColor(this, nightModeOn ? R.color.gray_dark : R.color.red_dark));
        moreButton.setBackgroundResource(nightModeOn ? R.drawable.btn_gray : R.drawable.btn_red);

        rateButton.setImageResource(R.drawable.like);
        helpButton.setImageResource(R.drawable.help);
        leaderboardsButton.setImageResource(nightModeOn ? R.drawable.leaderboards_icon_n : R.drawable.leaderboards_icon);
        achievementsButton.setImageResource(nightModeOn ? R.drawable.achievements_icon_n : R.drawable.achievements_icon);

        // The listener is bound to this activity, so the Tasks library drops it when the activity
        // stops; a silent sign-in is attempted on every resume.
        signInClient.silentSignIn().addOnCompleteListener(this, new IntroSignInListener(this));
    }

    /**
     * Builds both clients from the given account, then opens whichever screen was waiting for that
     * sign-in.
     */
    public final void initClients(GoogleSignInAccount account) {
        achievementsClient = Games.getAchievementsClient(this, account);
        leaderboardsClient = Games.getLeaderboardsClient(this, account);

        // Each flag is cleared before its screen opens. If the show method fails, its failure
        // listener sets the flag again and restarts sign-in, and that new state is not undone
        // here.
        if (achievementsPendingSignIn) {
            achievementsPendingSignIn = false;
            showAchievements();
        }
        if (leaderboardsPendingSignIn) {
            leaderboardsPendingSignIn = false;
            showLeaderboards();
        }
    }

    /**
     * Requests the achievements screen through achievementsClient, which must be non-null. On
     * success the result is cast to an Intent and started with code 5001; on failure the pending
     * flag is set and sign-in starts with code 9001.
     */
    public void showAchievements() {
        d.b.b.b.d.m.d_2 achievementsApi = (d.b.b.b.i.j.k) achievementsClient;
        o remoteCall = d.b.b.b.i.j.h.a;
        r.a_2 result = new r.a_2(null);
        result.a = new e_2(remoteCall);
        r call = result.a();
        Task<Object> task = achievementsApi.e( 0, call);

        // Opens the returned intent
        OnSuccessListener<Object> successListener = new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = (Intent) o;
                startActivityForResult(intent, 5001);
            }
        }; 
          // Both listeners run on the main thread, so startActivityForResult is called from there.
          Executor executor = TaskExecutors.MAIN_THREAD;
          task.addOnSuccessListener(executor, successListener); 
          // A failure, such as an account that must sign in again, starts sign-in; the screen
          // then opens through initClients.
          task.addOnFailureListener(executor, new OnFailureListener() {

              @Override
              public void onFailure(Exception e) {
                  achievementsPendingSignIn = true;
                  startActivityForResult(signInClient.getSignInIntent(), 9001);
              } } ); 
    }

    /**
     * Same flow as showAchievements, using leaderboardsClient, which must be set before this call.
     */
    public void showLeaderboards() {
        Task<Object> task = leaderboardsClient.f(s.a);

        // Opens the returned intent
        OnSuccessListener<Object> successListener = new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = (Intent) o;
                startActivityForResult(intent, 5001);
            }
        }; 
          Executor executor = TaskExecutors.MAIN_THREAD;
          task.addOnSuccessListener(executor, successListener);
          // A failure sets the leaderboards flag and starts sign-in, so initClients reopens this
          // screen after the user signs in.
          task.addOnFailureListener(executor, new OnFailureListener() {

              @Override
              public void onFailure(Exception e) {
                  leaderboardsPendingSignIn = true;
                  startActivityForResult(signInClient.getSignInIntent(), 9001);
              } } ); 

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * This is callback from OnTouchListener and is called for every touch action inside of the registered view.
     * We handle only ACTION_DOWN and ACTION_UP events.
     * 
     * When user press a button we set it's button shadow so it looks like button depressed. 
     * When user release a button we release button shadow. 
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking strips the pointer index bits and leaves the plain action code.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        // The five menu buttons share one press and release handling; the help and rate buttons
        // get no pressed look here.
        switch (v.getId()) {
            case R.id.more_btn:
                if (action == MotionEvent.ACTION_DOWN) {
                    Prefs.pressButton(v);
                }
                if (action == MotionEvent.ACTION_UP) {
                    Prefs.releaseButton(v);
                }
                break;
            case R.id.play:
                if (action == MotionEvent.ACTION_DOWN) {
                    Prefs.pressButton(v);
                }
                if (action == MotionEvent.ACTION_UP) {
                    Prefs.releaseButton(v);
                }
                break;
            case R.id.config_btn:
                if (action == MotionEvent.ACTION_DOWN) {
                    Prefs.pressButton(v);
                }
                if (action == MotionEvent.ACTION_UP) {
                    Prefs.releaseButton(v);
                }
                break;
            case R.id.achievements_btn:

                if (action == MotionEvent.ACTION_DOWN) {
                    Prefs.pressButton(v);
                }
                if (action == MotionEvent.ACTION_UP) {
                    Prefs.releaseButton(v);
                }
                break;


            case R.id.leaderboards_btn:

                if (action == MotionEvent.ACTION_DOWN) {
                    Prefs.pressButton(v);
                }
                if (action == MotionEvent.ACTION_UP) {
                    Prefs.releaseButton(v);
                }
                break;


            default:
                break;
        }
        
        // Returning false leaves the event unconsumed, so the view still processes it and calls
        // onClick on release.
        return false;
    }

    /**
     * This is callback from OnClickListener and is called when user click on a button 
     */
    public void onClick(View  v) {
        // The click sound plays before the switch, including for ids that no branch handles.
        SoundPlayer.play(this, R.raw.click);
        switch (v.getId()) {
            case R.id.help_btn:
                HelpDialog helpDialog = new HelpDialog(IntroActivity.this);
                // The dialog is only shown while the activity is not finishing.
                if (!isFinishing()) {
                    helpDialog.show();
                }
                break;
            case R.id.play:
                Intent difficulityIntent = new Intent(this, DifficultyActivity.class);
                startActivity(difficulityIntent);
                overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
                break;
            case R.id.more_btn:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example-Studio")));

                // After the store page is started, the event Action is logged with action_type set
                // to More_btn.
                Bundle bundle = new Bundle();
                bundle.putString("action_type", "More_btn");
				analytics.logEvent("Action", bundle);

                break;
            case R.id.config_btn:
                Intent intentOpenSettings = new Intent(this, ConfigActivity.class);
                startActivity(intentOpenSettings);
                overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
                break;
            case R.id.achievements_btn: // попытаться подключиться
                // An offline tap only shows the banner and leaves the sign-in state untouched.
                if ( isNetworkAvailable(this) == false) {
                    showNoConnectionMessage(this);
                } else {
                    // The tap clears declined_to_sign_in, so an earlier refusal to sign in no
                    // longer applies from here on.
                    Prefs.putBoolean( this, "declined_to_sign_in", false );

                    // Without a signed-in account, the flag is set and sign-in starts, and the
                    // screen opens later through initClients; with an account, a fresh client is
                    // built on every tap.
                    if (GoogleSignIn.getLastSignedInAccount(this) == null) {
                        achievementsPendingSignIn = true;
                        startActivityForResult(signInClient.getSignInIntent(), 9001);
                    } else {
                        achievementsClient = Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this));
                        showAchievements();
                    }
                }
                break;
            case R.id.leaderboards_btn: // попытаться подключиться
                if ( isNetworkAvailable(this) == false) {
                    showNoConnectionMessage(this);
                } else {
                    Prefs.putBoolean( this,
                            "declined_to_sign_in", false );


                    // Same path as achievements, using the leaderboards flag and client.
                    if (GoogleSignIn.getLastSignedInAccount(this) == null) {
                        leaderboardsPendingSignIn = true;
                        startActivityForResult(signInClient.getSignInIntent(), 9001);
                    } else {
                        leaderboardsClient = Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this));
                        showLeaderboards();
                    }
                }
                break;
            case R.id.rate_btn: {
                final String mARKETURI = "market://details?id=";
                final String wEBURI = "https://play.google.com/store/apps/details?id=";
                Intent openAppPlayStor;

                String packageName = getPackageName();
                // The market URI is tried first; if no app can handle it, the web store page for
                // the same package opens instead.
                try {
                    openAppPlayStor = new Intent(Intent.ACTION_VIEW, Uri.parse(mARKETURI + packageName));
                    startActivity(openAppPlayStor);

                } catch (ActivityNotFoundException anfe) {
                    openAppPlayStor = new Intent(Intent.ACTION_VIEW, Uri.parse(wEBURI + packageName));
                    startActivity(openAppPlayStor);
                }
                // The flag is set on every tap, even when only the web page opened.
                Prefs.putBoolean( this, "dont_show_rate_dialog_again", true );
                break;
            }

        }
    }

    /**
     * Slides a no-connection banner into the activity's root RelativeLayout, which must exist, and
     * schedules its removal 2000 ms later.
     */
    public static void showNoConnectionMessage(Activity activity) {
        final RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.root);
        // A view tagged no_connection means a banner is already showing, so repeated taps during
        // its lifetime add no second banner.
        if (layout.findViewWithTag("no_connection") != null) {
            return;
        }
        final TextView view = new TextView(activity);
        view.setTag("no_connection");
        view.setTypeface(Typeface.DEFAULT_BOLD);
        // getDimension already returns pixels, so the size is applied with the raw pixel unit.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.no_connection_text_size));
        int textColor = ContextCompat.getColor(activity, Prefs.getBoolean(activity, "nightModeOn", false)
                ? R.color.text_color_n : R.color.stripe);
        view.setTextColor(textColor);
        view.setText(Prefs.getResources(activity).getString(R.string.no_connection));
        view.setBackgroundResource(R.drawable.no_connection);
        view.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(R.dimen.no_connection_height));
        view.setLayoutParams(params);
        view.setVisibility(View.GONE);
        final Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.no_conn_down);
        layout.addView(view);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(myAnim);
        // new Handler() binds to the calling thread's looper, so this method must run on a looper
        // thread. After 2000 ms, NoConnectionAnimRunnable slides the banner out and removes it.
        new Handler().postDelayed(new NoConnectionAnimRunnable(activity, layout, view), 2000);
    }

    /**
     * Returns true exactly when getActiveNetworkInfo gives a non-null value; the connected state
     * of that network is not checked.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null);
    }

    /**
     * Builds a 200 ms fade from 0 to 1 together with a scale from 0 to 1, sharing one
     * accelerate-decelerate interpolator. The pivot's Y is the top edge, and its X is a fraction
     * of the view's own width: 0.5 grows from the top center, 1.0 from the top right corner.
     */
    public AnimationSet createScaleFadeAnimation(float pivotX) {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(200);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF,
                pivotX, ScaleAnimation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        return set;
    }
}
