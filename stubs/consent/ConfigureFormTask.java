// Stand-in for the consent SDK's configure-form task (R8 renamed it): the application, the web controller and the stored infos.
package consent;

public final class ConfigureFormTask {
    public Object application;
    public Object webController;
    public Object storedInfos;
}
