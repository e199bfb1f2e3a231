// Replacement for com.github.florent37:viewanimator (not served here): its listener types.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
