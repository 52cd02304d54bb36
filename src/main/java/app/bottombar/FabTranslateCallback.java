/*
 * Floating action button callback: when a is invoked, it sets the button's horizontal translation
 * to the value the bottom bar's A returns for the position captured at construction. It then hands
 * the button's n an empty callback with true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslateCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomBar;
    public final int position;

    public FabTranslateCallback(BottomAppBar bottomAppBar, int i) {
        this.bottomBar = bottomAppBar;
        this.position = i;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
    public final void a(FloatingActionButton floatingActionButton) {
        BottomAppBar bottomAppBar = this.bottomBar;
        floatingActionButton.setTranslationX(bottomAppBar.A(this.position));
        // The anonymous callback overrides only b, and leaves its body empty.
        floatingActionButton.n(new FloatingActionButton.a_2() {
            @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
            public final void b() {
                // Nothing else to do here.
            }
        }, true);
    }
}
