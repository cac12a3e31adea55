package com.free.ipidea.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** Binding of layout_toolbar.xml, whose root is the Toolbar (bound as given: includes rename its id). */
public final class LayoutToolbarBinding implements ViewBinding {
    public final Toolbar toolbar;

    private LayoutToolbarBinding(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Casts the root to Toolbar and looks up no child id, so an include that renames the id still
     * binds; any other root type throws ClassCastException.
     */
    public static LayoutToolbarBinding bind(View root) {
        return new LayoutToolbarBinding((Toolbar) root);
    }

    @Override
    public View getRoot() {
        return toolbar;
    }
}
