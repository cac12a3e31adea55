package com.free.ipidea.databinding;

import android.view.View;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * Lookup helper shared by the hand-written activity bindings: finds a required child view and
 * fails the same way generated ViewBinding code does when it is missing.
 */
final class ActivityBindingViews {
    private ActivityBindingViews() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    static <T extends View> T require(@NonNull View root, @IdRes int id) {
        View view = root.findViewById(id);
        if (view == null) {
            String name;
            try {
                name = root.getResources().getResourceName(id);
            } catch (RuntimeException e) {
                name = String.valueOf(id);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return (T) view;
    }
}
