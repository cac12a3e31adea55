package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/**
 * Hand-written equivalent of the generated binding for res/layout/activity_line.xml.
 */
public final class ActivityLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText lineSearchEdit;
    @NonNull
    public final TextView fastText;
    @NonNull
    public final RecyclerView recentRecycler;
    @NonNull
    public final SwipeRefreshLayout lineRefresh;
    @NonNull
    public final RecyclerView lineRecycler;

    private ActivityLineBinding(@NonNull LinearLayout rootView, @NonNull EditText lineSearchEdit,
            @NonNull TextView fastText, @NonNull RecyclerView recentRecycler,
            @NonNull SwipeRefreshLayout lineRefresh, @NonNull RecyclerView lineRecycler) {
        this.rootView = rootView;
        this.lineSearchEdit = lineSearchEdit;
        this.fastText = fastText;
        this.recentRecycler = recentRecycler;
        this.lineRefresh = lineRefresh;
        this.lineRecycler = lineRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_line, null, false));
    }

    @NonNull
    public static ActivityLineBinding bind(@NonNull View root) {
        return new ActivityLineBinding((LinearLayout) root,
                ActivityBindingViews.<EditText>require(root, R.id.line_search_edit),
                ActivityBindingViews.<TextView>require(root, R.id.fast_text),
                ActivityBindingViews.<RecyclerView>require(root, R.id.recent_recycler),
                ActivityBindingViews.<SwipeRefreshLayout>require(root, R.id.line_refresh),
                ActivityBindingViews.<RecyclerView>require(root, R.id.line_recycler));
    }
}
