// Stand-in for the consent SDK's JavaScript bridge to the form page: with no page, it keeps the last call.
package consent;

public final class FormBridge {
    public String lastCall;

    public void invoke(String function, String argument) {
        this.lastCall = function + "(" + argument + ")";
    }
}
