// Stand-in for the consent SDK's component of one form config (R8 renamed it): webControllerProvider provides its web controller.
package consent;

public final class FormComponent {
    public final ControllerProvider webControllerProvider;

    public FormComponent(ConsentComponents components, FormConfig config) {
        FormWebController controller = new FormWebController();
        this.webControllerProvider = () -> controller;
    }
}
