// Stand-in for the consent SDK's form loader: no form is ever stored, so formConfig stays empty.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final AtomicReference<FormConfig> formConfig = new AtomicReference<>();
    public final ControllerProvider handleProvider;

    public FormLoader(ConsentComponents components) {
        this.handleProvider = () -> {
            FormHandle handle = new FormHandle(null, null);
            handle.components = components;
            return handle;
        };
    }
}
