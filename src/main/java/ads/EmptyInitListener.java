/*
 * Lets every screen pass a listener to ads SDK initialisation. The kind only tags the instance;
 * neither it nor the status is read.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialisation listener of the ads SDK for every screen (kind names the screen); no screen waits
 * for initialisation, so it does nothing.
 */
public final class EmptyInitListener implements OnInitializationCompleteListener {
    public final int kind;

    public EmptyInitListener(int kind) {
        this.kind = kind;
    }

    /**
     * The status is ignored, so success and failure of initialisation look the same here.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
