package com.zentaria.myschool;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each shown snackbar reachable, as a device's screen does in practice: Material's manager holds
 * a snackbar queued behind another only weakly, and a collection in the test JVM before the looper
 * runs would drop it unseen. AppTestSupport empties the list before each test.
 */
@Implements(BaseTransientBottomBar.class)
public class ShadowBaseTransientBottomBar {

    static final List<Object> SHOWN = new ArrayList<>();

    @RealObject
    private BaseTransientBottomBar<?> bar;

    @Implementation
    protected void show() {
        SHOWN.add(bar);
        reflector(BarReflector.class, bar).show();
    }

    @ForType(BaseTransientBottomBar.class)
    interface BarReflector {
        @Direct
        void show();
    }
}
