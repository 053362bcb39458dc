// Stand-in for the consent SDK's providers: zzb() gives the provided object.
package consent;

public interface ControllerProvider {
    Object zzb();
}
