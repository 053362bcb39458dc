// Stand-in for the consent SDK's component of one form config (R8 placed it under this name): n provides its web controller.
package androidx.appcompat.widget;

import consent.ConsentComponents;
import consent.ControllerProvider;
import consent.FormConfig;
import consent.FormWebController;

public final class j4_2 {
    public final ControllerProvider n;

    public j4_2(ConsentComponents components, FormConfig config) {
        FormWebController controller = new FormWebController();
        this.n = () -> controller;
    }
}
