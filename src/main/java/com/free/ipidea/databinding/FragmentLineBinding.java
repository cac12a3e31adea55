package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/**
 * Hand-written equivalent of the generated view binding for res/layout/fragment_line.xml: the
 * search box (line_search_edit) and the list of lines (line_recycler).
 */
public final class FragmentLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView lineRecycler;
    @NonNull
    public final EditText lineSearchEdit;

    private FragmentLineBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lineRecycler,
            @NonNull EditText lineSearchEdit) {
        this.rootView = rootView;
        this.lineRecycler = lineRecycler;
        this.lineSearchEdit = lineSearchEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLineBinding bind(@NonNull View rootView) {
        return new FragmentLineBinding((LinearLayout) rootView,
                requireView(rootView, R.id.line_recycler),
                requireView(rootView, R.id.line_search_edit));
    }

    /** Finds a required view, failing like generated binding code when it is missing. */
    @NonNull
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(@NonNull View rootView, @IdRes int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            String name;
            try {
                name = rootView.getResources().getResourceName(id);
            } catch (RuntimeException e) {
                name = String.valueOf(id);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return (T) view;
    }
}
