// Stand-in for the consent SDK's ConsentInformation: ads may be requested once consent is not required (1) or obtained (3).
package consent;

public final class ConsentInfo {
    public int consentStatus;

    public boolean canRequestAds() {
        return this.consentStatus == 1 || this.consentStatus == 3;
    }
}
