/*
 * Plays the home entries that are not ads as a timed slideshow in a ViewPager that ignores touch,
 * so pages change only from code. A CountDownTimer ticks every intervalPerImage ms; each tick
 * advances currentPage, shows it as a percentage on seekBar and moves the pager. Play/pause starts
 * or cancels that timer, dragging the bar jumps to the matching page, and next/previous shift
 * currentPage by 5% of the page count and move only the bar. currentPage is the shared position
 * that ticks, drags and buttons all update, and the timer is cancelled in onPause and
 * onBackPressed.
 */
package com.brivetec.home.company_26;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.brivetec.home.company_26.adapter.SlideShowAdapter;
import com.brivetec.home.company_26.components.BaseActivity;
import com.brivetec.home.company_26.components.DepthPageTransformer;
import com.brivetec.home.company_26.components.ViewPagerScroller;
import com.brivetec.home.company_26.components.ZoomOutPageTransformer;
import com.brivetec.home.company_26.fragment.FragmentSlideShow;
import com.brivetec.home.company_26.model.HomeModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SlideShowActivity extends BaseActivity {
    ViewPager viewPager;
    ProgressBar progressBar;
    CountDownTimer countDownTimer;
    ImageButton btnPlay, btnNext, btnPrevious;
    SeekBar seekBar;
    /**
     * Milliseconds per slide: the tick interval and, times totalPage, the length of a full timer.
     */
    private int intervalPerImage = 150;
    /**
     * When false, playback stops after the last page; when true it wraps to the start and keeps
     * going.
     */
    private boolean autoRepeat = false;
    /**
     * True while a timer is meant to run; onPause cancels the timer but leaves this set, so
     * onResume restarts it.
     */
    private boolean isPlay = false;
    private int counter = 1;
    private int position = 1;
    private long resumeFromMillis = 0;
    private int totalPage = 0;
    int index = 0;
    private int animationSlideStyle = 1;
    private int jumpValue = 1;
    /**
     * True only while the user holds the seek bar; ticks are skipped meanwhile and bar changes
     * drive the pager instead.
     */
    private Boolean onDrag = false;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);

        final ImageView closeBtn = findViewById(R.id.closeBtn);
        btnPlay = findViewById(R.id.btnPlay);
        seekBar = findViewById(R.id.seekBar);
        btnNext = findViewById(R.id.btnNext);
        btnPrevious = findViewById(R.id.btnPrevious);


        position = getIntent().getIntExtra("index", 1);

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isPlay) {

                    // Pausing needs an existing timer; before the first play this tap does
                    // nothing.
                    if (countDownTimer != null) {
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.play_button));
                        isPlay = false;
                        countDownTimer.cancel();
                    }

                } else {

                    // A bar left at 100 is set back to 0 before playing again.
                    if (seekBar.getProgress() == 100) {
                        seekBar.setProgress(0);
                    }

                    btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.pause_button));

                    if (resumeFromMillis < 1) {
                        // A full run: 20 pages at 150 ms gives a 3000 ms timer with 20 ticks.
                        setupTimer(totalPage * intervalPerImage);
                    } else {
                        setupTimer(resumeFromMillis - intervalPerImage);

                    }
                }
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (onDrag) {
                    // Scales 0 to 100 to a page: progress 50 with 20 pages gives page 10. Progress
                    // 100 gives totalPage, one past the last index, which ViewPager clamps to the
                    // last page.
                    currentPage = (int) (((double) progress / 100) * totalPage);
                    onSeekBarValueChange(currentPage);
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onDrag = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onDrag = false;
            }


        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The double step is truncated back to int: 20 pages add 1, but fewer than 20 give
                // a step below 1 that leaves currentPage unchanged. There is no upper bound; the
                // next tick wraps any value at or beyond totalPage to 0.
                currentPage += totalPage * 0.05;

                // With no pages, 0.0/0 is NaN, which casts to 0. onDrag is false here, so this
                // only moves the bar. The pager catches up on the next tick from currentPage.
                seekBar.setProgress((int) (((double) currentPage / totalPage) * 100));
            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double step = totalPage * 0.05;

                // Clamps at 0. The subtraction also truncates, so with 10 pages the 0.5 step takes
                // page 3 to 2, a whole page back.
                if (currentPage < step) {
                    currentPage = 0;
                } else {
                    currentPage -= step;
                }

                seekBar.setProgress((int) (((double) currentPage / totalPage) * 100));
            }
        });


        // The title is optional; without the extra the layout's own text stays.
        if (getIntent().getStringExtra("title") != null) {
            final TextView tvTitle = findViewById(R.id.tvTitle);
            tvTitle.setText(getIntent().getStringExtra("title"));
        }

        closeBtn.setOnClickListener(v -> onBackPressed());
        setupViewPager();

        setupBanner();
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    int currentPage = 0;


    private void onSeekBarValueChange(int value) {

        Log.e("onSeekBarValueChange", "Value " + value);

        viewPager.setCurrentItem(value);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPlay) {
            setupTimer(resumeFromMillis - intervalPerImage);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // Consuming every touch blocks swiping, so only the timer, bar and buttons change the
        // page.
        viewPager.setOnTouchListener((v, event) -> true);
        // Swap in a custom scroller through reflection
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, new ViewPagerScroller(viewPager.getContext()));

        } catch (final Exception e) {
            // If the field cannot be found or set, the default scroller stays and the error is
            // only logged.
            Log.e("TAG", "error of change scroller ", e);
        }
        // Style 2 zooms out and style 3 adds depth; style 1, the initial value, uses no
        // transformer.
        if (animationSlideStyle == 2) {
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        } else if (animationSlideStyle == 3) {
            viewPager.setPageTransformer(true, new DepthPageTransformer());
        }

        progressBar = findViewById(R.id.progressBar);

        final List<FragmentSlideShow> fragments = new ArrayList<>();
        final List<HomeModel> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // Each slide gets its position and whether depth styling applies.
            fragments.add(FragmentSlideShow.newInstance(data.get(i), i, animationSlideStyle == 3));
        }

        final SlideShowAdapter adapter = new SlideShowAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // Every later progress and page calculation divides or multiplies by this count.
        totalPage = fragments.size();
    }

    private void setupTimer(final long futureDuration) {
        isPlay = true;

        // Cancelling any previous timer keeps a single timer ticking.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(futureDuration, intervalPerImage) {

            @Override
            public void onTick(final long millisUntilFinished) {

                if (onDrag) {
                    return;
                }

                // Past the last page: wrap currentPage to 0, then either restart the bar or stop
                // and show the play icon.
                if (currentPage >= totalPage) {
                    currentPage = 0;
                    if (autoRepeat) {
                        seekBar.setProgress(0);
                    } else {
                        isPlay = false;
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.play_button));

                        countDownTimer.cancel();
                    }
                } else {
                    ++currentPage;
                    // Page 5 of 20 shows 25 on the bar.
                    seekBar.setProgress((int) (((double) currentPage / totalPage) * 100));

                    onSeekBarValueChange(currentPage);

                }
            }

            @Override
            public void onFinish() {
                // Only reached when the timer runs out without being cancelled. A full-length
                // timer then continues playback. With no pages it would last 0 ms and finish at
                // once, so none is started.
                if (totalPage > 0) {
                    setupTimer(totalPage * intervalPerImage);
                }

            }
        }.start();
    }

    /**
     * The slides: the non-ad entries of the home list.
     */
    private List<HomeModel> getData() {
        final List<HomeModel> data = new ArrayList<>();
        for (final HomeModel model : new HomeModel().getHomeData()) {
            if (!model.isAds()) {
                data.add(model);
            }
        }
        return data;
    }

    @Override
    public void onBackPressed() {
        // Stops ticks so they no longer move views of a closing screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onBackPressed();
    }
}
