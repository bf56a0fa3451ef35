/*
 * Builds a three-page help carousel in a dialog. Three inflated page views go into a
 * HelpPagerAdapter, the adapter drives a ViewPager, and a PageIndicatorView follows the pager. The
 * public pages list is shared with HelpPageChangeListener, which reads the first page from it
 * whenever the user returns there. Page one is started through HelpPageStarter 300 ms after
 * creation.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.help.HelpPage1;
import com.belvivan.word.search.games.free.help.HelpPage2;
import com.belvivan.word.search.games.free.help.HelpPage3;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.ArrayList;
import java.util.List;

import app.help.HelpPageStarter;
import app.help.HelpPagerAdapter;
import app.game.SoundPlayer;
import prefs.Prefs;

public class HelpDialog extends Dialog implements View.OnClickListener {
    /**
     * Filled in onCreate in page order. Index 0 must stay the HelpPage1 view, because both this
     * class and the change listener cast it.
     */
    public List<View> pages = new ArrayList();
    public Context context;
    public HelpDialog(Context context) {
        super(context);
        this.context = context;
    }
    public void onBackPressed() {
        dismiss();
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.help_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.LanguageDialogAnimation;
        HelpPagerAdapter adapter = new HelpPagerAdapter();
        LayoutInflater inflater = getLayoutInflater();
        // Each help layout's root must be the matching HelpPage class, or the cast throws
        // ClassCastException.
        View view = (HelpPage1) inflater.inflate(R.layout.help_page_1, null);
        pages.add(view);
        view = (HelpPage2) inflater.inflate(R.layout.help_page_2, null);
        pages.add(view);
        view = (HelpPage3) inflater.inflate(R.layout.help_page_3, null);
        pages.add(view);

        // Replaces whatever the adapter held with these pages and reports the change before the
        // pager is given the adapter.
        adapter.views.clear();
        if (pages != null && !pages.isEmpty()) {
            adapter.views.addAll(pages);
        }
        adapter.notifyDataSetChanged();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setAnimationType(AnimationType.FILL);
        pageIndicatorView.setStrokeWidth(1);
        if (Prefs.getBoolean(context, "nightModeOn", false)) {
            pageIndicatorView.setSelectedColor(ContextCompat.getColor(context, R.color.stripe_n));
            pageIndicatorView.setUnselectedColor(ContextCompat.getColor(context, R.color.stripe_n));
            findViewById(R.id.dialog_inner).setBackgroundResource(R.drawable.dialog_bg_n);
        } else {
            pageIndicatorView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
            pageIndicatorView.setUnselectedColor(ContextCompat.getColor(context, R.color.white));
            findViewById(R.id.dialog_inner).setBackgroundResource(R.drawable.dialog_bg);
        }
        // The listener is added after the adapter is set, so the first page's start comes from the
        // post below rather than from onPageSelected.
        HelpPageChangeListener pageChangeListener = new HelpPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageIndicatorView.setViewPager(viewPager);
        HelpPage1 page = (HelpPage1) pages.get(0);
        // Page one is started 300 ms later, on the looper of the thread running onCreate.
        new Handler().postDelayed(new HelpPageStarter(page), 300);
    }
    public void onClick(View v) {
        SoundPlayer.play(context, R.raw.click);
    }
}
