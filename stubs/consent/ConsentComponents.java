// Stand-in for the consent SDK's app-wide components: its consent info and its form loader.
package consent;

import android.content.Context;

public final class ConsentComponents {
    public static ConsentComponents instance;
    public final ControllerProvider consentInfoProvider;
    public final ControllerProvider formLoaderProvider;

    public ConsentComponents() {
        ConsentInfo info = new ConsentInfo();
        FormLoader loader = new FormLoader(this);
        this.consentInfoProvider = () -> info;
        this.formLoaderProvider = () -> loader;
    }

    public static synchronized ConsentComponents of(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }
}
