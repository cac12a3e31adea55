/*
 * Inflates the line fragment into the given parent's layout params and finds its line list and
 * search field; adapters and text watching are left to the fragment.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/** Binding of fragment_line.xml, written by hand in the form view binding generates. */
public final class FragmentLineBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView lineRecycler;
    public final EditText lineSearchEdit;

    private FragmentLineBinding(View root) {
        rootView = root;
        lineRecycler = root.findViewById(R.id.line_recycler);
        lineSearchEdit = root.findViewById(R.id.line_search_edit);
    }

    public static FragmentLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach false, the usual case for a fragment, adding the root is left to the
        // fragment manager; attach true adds it to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_line, parent, false);
        if (attach) parent.addView(root);
        return new FragmentLineBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
