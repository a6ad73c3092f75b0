/*
 * Shows a vertical list built from getData() under a toolbar with an up arrow, plus a description
 * text that getData() fills in. onCreate finds tvDesc, sets up the toolbar, reads the "index"
 * extra, fills the list, then shows the banner.
 */
package com.brivetec.home.company_26;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brivetec.home.company_26.adapter.MenuTextDetailAdapter;
import com.brivetec.home.company_26.components.BaseActivity;
import com.brivetec.home.company_26.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class MenuTextDetailActivity extends BaseActivity {
    public Toolbar toolbar;
    TextView tvDesc;
    private MenuTextDetailAdapter adapter;
    /**
     * Read from the "index" extra with 1 as the fallback; getData() returns the same single item
     * whatever its value.
     */
    private int index = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_menu_text_detail);
        // tvDesc must be found before setupRecyclerView(), because getData() writes the
        // description into it.
        tvDesc = findViewById(R.id.tvDesc);
        setupNavigation();

        index = getIntent().getIntExtra("index", 1);
        setupRecyclerView();
        setupBanner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in setupNavigation() closes this screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The click listener is empty, so tapping a row does nothing.
        adapter = new MenuTextDetailAdapter(this, (view, index, data) -> {
        });
        recyclerView.setAdapter(adapter);
        // Runs getData(), which also sets tvDesc as a side effect.
        adapter.setItems(getData());
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private List<HomeModel> getData() {
        final List<HomeModel> data = new ArrayList<>();
        data.add(new HomeModel(R.drawable.home));
        tvDesc.setText("SSSS ROLL");
        return data;
    }
}
