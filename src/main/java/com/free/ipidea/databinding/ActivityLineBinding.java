/*
 * Inflates the line screen and keeps its search field, fast-line text, recent list,
 * pull-to-refresh wrapper and full line list as fields. Only lookups happen here; the activity
 * wires adapters, refreshing and searching itself.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/** Binding of activity_line.xml, written by hand in the form view binding generates. */
public final class ActivityLineBinding implements ViewBinding {
    private final View rootView;
    public final EditText lineSearchEdit;
    public final TextView fastText;
    public final RecyclerView recentRecycler;
    public final SwipeRefreshLayout lineRefresh;
    public final RecyclerView lineRecycler;

    private ActivityLineBinding(View root) {
        rootView = root;
        lineSearchEdit = root.findViewById(R.id.line_search_edit);
        fastText = root.findViewById(R.id.fast_text);
        recentRecycler = root.findViewById(R.id.recent_recycler);
        // The SwipeRefreshLayout.init extension can set this wrapper's spinner to the theme colour
        // and attach the refresh callback.
        lineRefresh = root.findViewById(R.id.line_refresh);
        lineRecycler = root.findViewById(R.id.line_recycler);
    }

    public static ActivityLineBinding inflate(LayoutInflater inflater) {
        return new ActivityLineBinding(inflater.inflate(R.layout.activity_line, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
