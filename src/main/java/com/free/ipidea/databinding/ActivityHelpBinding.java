package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/**
 * Hand-written equivalent of the generated binding for res/layout/activity_help.xml.
 */
public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView helpRecycler;

    private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView helpRecycler) {
        this.rootView = rootView;
        this.helpRecycler = helpRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_help, null, false));
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View root) {
        return new ActivityHelpBinding((LinearLayout) root,
                ActivityBindingViews.<RecyclerView>require(root, R.id.help_recycler));
    }
}
