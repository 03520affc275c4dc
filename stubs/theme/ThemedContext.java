package theme;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** Adapter: a context with its own theme, the real appcompat ContextThemeWrapper. */
public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
