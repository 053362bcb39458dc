// Stand-in for WorkManager's WorkSpec: a stored piece of work and whether its constraints hold now.
package workspec;

public final class WorkSpecEntry {
    public final String id;
    /**
     * WorkManager's WorkSpec stores a Constraints object, not whether it holds; here a fixed flag
     * set at construction answers that.
     */
    public final boolean constraintsMet;

    public WorkSpecEntry(String id, boolean constraintsMet) {
        this.id = id;
        this.constraintsMet = constraintsMet;
    }
}
