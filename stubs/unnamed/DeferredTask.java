// Stand-in for a Material internal (a view-updating task that posts a follow-up; not served under this name).
package unnamed;

public class DeferredTask {
    public Object handler;
}
