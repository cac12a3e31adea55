package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.data.bindadapter.CustomBindAdapter;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.activity.MainActivity;

/**
 * Hand-written equivalent of the generated data binding for res/layout/activity_main.xml.
 * my_text calls toMy, line_layout calls toLine (plain onClick), connect_off_on_img calls
 * toConnect through CustomBindAdapter's noRepeatClick (500 ms double-tap guard).
 */
public final class ActivityMainBinding implements ViewBinding, OnClickListener.Listener {
    private static final int SOURCE_TO_MY = 1;
    private static final int SOURCE_TO_LINE = 2;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView myText;
    @NonNull
    public final LinearLayout lineLayout;
    @NonNull
    public final ImageView lineNameImg;
    @NonNull
    public final TextView lineNameText;
    @NonNull
    public final Chronometer chronTime;
    @NonNull
    public final ImageView connectCircelImg;
    @NonNull
    public final ImageView connectOffOnImg;
    @NonNull
    public final TextView connectStatusText;
    @NonNull
    public final TextView upValueText;
    @NonNull
    public final TextView downValueText;

    @Nullable
    protected MainActivity.ProxyClick mClick;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView myText,
            @NonNull LinearLayout lineLayout, @NonNull ImageView lineNameImg,
            @NonNull TextView lineNameText, @NonNull Chronometer chronTime,
            @NonNull ImageView connectCircelImg, @NonNull ImageView connectOffOnImg,
            @NonNull TextView connectStatusText, @NonNull TextView upValueText,
            @NonNull TextView downValueText) {
        this.rootView = rootView;
        this.myText = myText;
        this.lineLayout = lineLayout;
        this.lineNameImg = lineNameImg;
        this.lineNameText = lineNameText;
        this.chronTime = chronTime;
        this.connectCircelImg = connectCircelImg;
        this.connectOffOnImg = connectOffOnImg;
        this.connectStatusText = connectStatusText;
        this.upValueText = upValueText;
        this.downValueText = downValueText;
    }

    public void setClick(@Nullable MainActivity.ProxyClick click) {
        this.mClick = click;
    }

    @Nullable
    public MainActivity.ProxyClick getClick() {
        return mClick;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View root) {
        final ActivityMainBinding binding = new ActivityMainBinding((LinearLayout) root,
                ActivityBindingViews.<TextView>require(root, R.id.my_text),
                ActivityBindingViews.<LinearLayout>require(root, R.id.line_layout),
                ActivityBindingViews.<ImageView>require(root, R.id.line_name_img),
                ActivityBindingViews.<TextView>require(root, R.id.line_name_text),
                ActivityBindingViews.<Chronometer>require(root, R.id.chron_time),
                ActivityBindingViews.<ImageView>require(root, R.id.connect_circel_img),
                ActivityBindingViews.<ImageView>require(root, R.id.connect_off_on_img),
                ActivityBindingViews.<TextView>require(root, R.id.connect_status_text),
                ActivityBindingViews.<TextView>require(root, R.id.up_value_text),
                ActivityBindingViews.<TextView>require(root, R.id.down_value_text));
        binding.myText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_MY));
        binding.lineLayout.setOnClickListener(new OnClickListener(binding, SOURCE_TO_LINE));
        CustomBindAdapter.setOnClick(binding.connectOffOnImg, () -> {
            MainActivity.ProxyClick click = binding.mClick;
            if (click != null) {
                click.toConnect();
            }
            return kotlin.Unit.INSTANCE;
        });
        return binding;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MainActivity.ProxyClick click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case SOURCE_TO_MY:
                click.toMy();
                break;
            case SOURCE_TO_LINE:
                click.toLine();
                break;
            default:
                break;
        }
    }
}
