package androidx.lifecycle;

import androidx.annotation.NonNull;

/**
 * The app's process-lifecycle observer (a project class in this package): remembers whether the
 * current start is the process's first (cold) one, and holds whether the launcher icon may be
 * changed when the app goes to the background.
 */
public final class ApplicationLifecycleObserver implements DefaultLifecycleObserver {
    public static final ApplicationLifecycleObserver SINGLETON = new ApplicationLifecycleObserver();

    private static volatile boolean coldLaunch = true;
    private volatile boolean canChangeIcon = true;

    private ApplicationLifecycleObserver() {
    }

    public static boolean isColdLaunch() {
        return coldLaunch;
    }

    public boolean getCanChangeIcon() {
        return canChangeIcon;
    }

    public void setCanChangeIcon(boolean canChangeIcon) {
        this.canChangeIcon = canChangeIcon;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        coldLaunch = false;
    }
}
