/*
 * Tutorial pager shown before play: the prev and next buttons step the ViewPager within pages 0 to
 * 5, and start works only after page 5 has been reached. Start writes the showIntro preference,
 * disables itself and launches ScreenViewActivity through ActivityNav. Back is disabled.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.ui.ActivityNav;
import app.ui.ContextHolder;
import app.ui.GameDataStore;
import app.ui.NotifyHelper;


public class IntroActivity extends AppCompatActivity {

    public ViewPager introPager;
    public ActivityNav exitGuard = ActivityNav.getInstance();
    /**
     * Becomes true the first time onPageScrolled reports position 5 and is never reset, so going
     * back to earlier pages keeps start usable.
     */
    public boolean canStart = false;


    public Button startButton;
    /**
     * Dims prev on page 0 and next on page 5 to 0.4 alpha. Both button handlers call it after
     * moving, and it needs the buttons already found.
     */
    public final void updateNavButtons() {
        if (introPager.getCurrentItem() == 0)
            prevButton.setAlpha(0.4f);
        else
            prevButton.setAlpha(1.0f);

        if (introPager.getCurrentItem() == 5)
            nextButton.setAlpha(0.4f);
        else
            nextButton.setAlpha(1.0f);
    }
    public Button prevButton;
    public Button nextButton;

    @Override
    public void onBackPressed() {
        /* 백버튼 비활성화 */
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        Context context = getApplicationContext();

        introPager = findViewById(R.id.introViewPager);
        ContextHolder adapter = new ContextHolder(context);
        introPager.setAdapter(adapter);
        final GameDataStore gameState = GameDataStore.instance();
        final NotifyHelper messageHelper = NotifyHelper.getInstance();

        startButton = findViewById(R.id.btnStartGame);
        prevButton = findViewById(R.id.btnPrev);
        nextButton = findViewById(R.id.btnNext);

        // Runs after the three findViewById calls it depends on, to dim prev for the initial page
        // 0.
        updateNavButtons();
        prevButton.setOnClickListener((view) -> {
            // At either end the empty statement leaves the page as is, so stepping never goes
            // below 0 or above 5.
            if(introPager.getCurrentItem() == 0)
                ;
            else
                introPager.setCurrentItem(introPager.getCurrentItem()-1);
            updateNavButtons();
        });
        nextButton.setOnClickListener((view) -> {
            if(introPager.getCurrentItem() == 5)
                ;
            else
                introPager.setCurrentItem(introPager.getCurrentItem()+1);
            updateNavButtons();
        });

        startButton.setOnClickListener((view) -> {
            if (canStart){
                // Disabling and relabeling the button before the launch keeps repeated taps from
                // starting ScreenViewActivity more than once.
                startButton.setEnabled(false);
                startButton.setAlpha(0.5f);
                startButton.setText(R.string.now_loading);
                gameState.putBooleanPref(context, "showIntro", true);
                ActivityNav.getInstance().launchActivity(ScreenViewActivity.class, context, this);
            } else{
                messageHelper.showNotifyDanger(IntroActivity.this, R.string.cannot_skip_intro);
            }
        });
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires while dragging and while settling, so reaching page 5 by
                // swipe or by next both unlock start and raise its alpha to full.
                if (position == 5){
                    startButton.setAlpha(1.0f);
                    canStart = true;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // 페이지 변경 리스너 등록
        introPager.addOnPageChangeListener(pageListener);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        exitGuard.applyImmersive(hasFocus, this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!exitGuard.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
