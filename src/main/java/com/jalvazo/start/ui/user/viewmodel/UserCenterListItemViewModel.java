/*
 * Holds the bindable state of one user-center list row: icon, tips flag, text, des, desImage and
 * an Intent in action. Each is an observable holder, so bound views refresh whenever a value is
 * set.
 */
package com.jalvazo.start.ui.user.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

public class UserCenterListItemViewModel {
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableBoolean hasTips = new ObservableBoolean();
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<String> des = new ObservableField<>();
    public final ObservableField<Drawable> desImage = new ObservableField<>();
    public final ObservableField<Intent> action = new ObservableField<>();

}
