// Stand-in for the outside analytics SDK's start-up callback (no registry serves that SDK).
package analytics;

public interface StartupListener {
    void onSdkReady();
}
