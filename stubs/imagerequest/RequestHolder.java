// Stand-in for Glide's request holder: requestManager is the object it asks to refresh.
package imagerequest;

public final class RequestHolder {
    public Object requestManager;
}
