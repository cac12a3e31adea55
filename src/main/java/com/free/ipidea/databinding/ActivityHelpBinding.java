/*
 * Inflates the help screen without a parent and looks up its one list, leaving the adapter and
 * layout manager to the activity; no listeners are set here.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/** Binding of activity_help.xml, written by hand in the form view binding generates. */
public final class ActivityHelpBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView helpRecycler;

    private ActivityHelpBinding(View root) {
        rootView = root;
        // The field is null if the layout has no view with this id.
        helpRecycler = root.findViewById(R.id.help_recycler);
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        return new ActivityHelpBinding(inflater.inflate(R.layout.activity_help, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
