/*
 * Shows a swipeable set of photo fragments picked by the "index" intent extra, with a start
 * button, a page counter and previous/next/reload controls. onCreate wires the controls, reads the
 * extra, then builds the pager from getData() and sets up the toolbar. Page 0 acts as a start
 * page: the scroll listener hides the counter and controls there and shows them on every later
 * page. The button listeners read the viewPager field only when clicked, so they work even though
 * it is assigned later in setupViewPager().
 */
package com.brivetec.home.company_26;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.brivetec.home.company_26.adapter.FragmentPagerAdapter;
import com.brivetec.home.company_26.components.BaseActivity;
import com.brivetec.home.company_26.fragment.Menu2PhotoFragment;
import com.brivetec.home.company_26.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class Menu2DetailActivity extends BaseActivity {
    public Toolbar toolbar;
    ViewPager viewPager;
    TextView tvCount;
    TextView tvBegin;
    RelativeLayout rlController;
    ImageView ivNext, ivPrevious, ivReload;
    /**
     * Chooses what getData() returns; the "index" extra overrides it, with 1 as the fallback when
     * the extra is absent.
     */
    private int index = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_menu2_detail);

        setupBanner();

        tvCount = findViewById(R.id.tvCount);
        tvBegin = findViewById(R.id.tvBegin);
        rlController = findViewById(R.id.rlController);
        ivNext = findViewById(R.id.ivNext);
        ivPrevious = findViewById(R.id.ivPrevious);
        ivReload = findViewById(R.id.ivReload);
        // Jumps past the start page. With a single page, ViewPager clamps item 1 to 0, so nothing
        // moves.
        tvBegin.setOnClickListener(v -> {
            if (viewPager.getAdapter().getCount() > 0) {
                viewPager.setCurrentItem(1);
            }
        });
        // Returns to the start page without animation.
        ivReload.setOnClickListener(v -> viewPager.setCurrentItem(0, false));
        ivPrevious.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));

        ivNext.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));

        // Must be read before setupViewPager(), because getData() switches on it.
        index = getIntent().getIntExtra("index", 1);
        setupViewPager();
        setupNavigation();
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        final List<Menu2PhotoFragment> fragments = new ArrayList<>();
        for (final HomeModel image : getData()) {
            fragments.add(new Menu2PhotoFragment(image));
        }
        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost page in view, so the start-page layout shows only while
                // page 0 is at the left edge.
                if (position != 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvBegin.setVisibility(View.GONE);
                    rlController.setVisibility(View.VISIBLE);
                } else {

                    tvCount.setVisibility(View.GONE);
                    tvBegin.setVisibility(View.VISIBLE);
                    rlController.setVisibility(View.GONE);

                }
                // The start page is not counted: with 4 fragments the counter runs from 1/3 to
                // 3/3.
                int total = fragments.size() - 1;
                tvCount.setText(position + "/" + total);

                // Hides next on the last page: with 4 fragments, position 3 gives 3 + 1 >= 4.
                ivNext.setVisibility(position + 1 >= fragments.size() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in setupNavigation(), closes this screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private List<HomeModel> getData() {
        final List<HomeModel> data = new ArrayList<>();
        // Index 1 loads an asset path and index 2 a drawable; any other value yields an empty list
        // and so an empty pager.
        switch (index) {
            case 1:
                data.add(new HomeModel("images/screenshot_001.webp"));
                break;
            case 2:
                data.add(new HomeModel(R.drawable.home));
                break;
        }
        return data;
    }
}
