// Stand-in for the consent SDK's configure-form task (R8 placed it under this name): j the application, p the web controller, q the stored infos.
package android.support.v4.media;

public final class b_2 {
    public Object j;
    public Object p;
    public Object q;
}
