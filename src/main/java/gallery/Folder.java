/*
 * Plain data holder for one media folder in the picker; two folders are equal when their names
 * match.
 */
package gallery;

public final class Folder {
    public int bucketId;
    public int count;
    public String name;
    public String path;
    public int thumbId;
    public int thumbTime;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Folder) {
            return this.name.equals(((Folder) obj).name);
        }
        return false;
    }
}
